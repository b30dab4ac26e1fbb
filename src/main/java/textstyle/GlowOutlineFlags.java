/*
 * Mutable glow and outline flags. clone returns a field-by-field copy, so edits to the copy leave
 * the original unchanged.
 */
package textstyle;

import androidx.annotation.NonNull;

public final class GlowOutlineFlags implements Cloneable {
    public boolean glow;
    public boolean outline;

    public GlowOutlineFlags(boolean glow, boolean outline) {
        this.glow = glow;
        this.outline = outline;
    }

    @Override
    @NonNull
    public final GlowOutlineFlags clone() {
        try {
            return (GlowOutlineFlags) super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new RuntimeException(exception);
        }
    }
}
