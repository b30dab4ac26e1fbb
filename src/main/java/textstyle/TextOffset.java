/*
 * Holds integer x and y offsets. clone copies both into a new, independent object.
 */
package textstyle;

import androidx.annotation.NonNull;

public final class TextOffset implements Cloneable {
    public int offsetX;
    public int offsetY;

    @Override
    @NonNull
    public final TextOffset clone() {
        try {
            return (TextOffset) super.clone();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
