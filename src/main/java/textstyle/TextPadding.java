/*
 * Holds left, top and right padding; there is no bottom field. clone returns an independent copy.
 */
package textstyle;

import androidx.annotation.NonNull;

public final class TextPadding implements Cloneable {
    public int left;
    public int top;
    public int right;

    @Override
    @NonNull
    public final TextPadding clone() {
        try {
            return (TextPadding) super.clone();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
