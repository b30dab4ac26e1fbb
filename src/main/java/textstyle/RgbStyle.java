/*
 * Holds color, opacity and size as ints, all zero until set. clone returns an independent
 * field-by-field copy.
 */
package textstyle;

import androidx.annotation.NonNull;

public final class RgbStyle implements Cloneable {
    public int color;
    public int opacity;
    public int size;

    @Override
    @NonNull
    public final RgbStyle clone() {
        try {
            return (RgbStyle) super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new RuntimeException(exception);
        }
    }
}
