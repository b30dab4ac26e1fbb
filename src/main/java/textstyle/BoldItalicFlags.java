/*
 * Mutable bold and italic flags. clone returns a field-by-field copy, so edits to the copy leave
 * the original unchanged.
 */
package textstyle;

import androidx.annotation.NonNull;

public final class BoldItalicFlags implements Cloneable {
    public boolean bold;
    public boolean italic;

    public BoldItalicFlags(boolean bold, boolean italic) {
        this.bold = bold;
        this.italic = italic;
    }

    @Override
    @NonNull
    public final BoldItalicFlags clone() {
        try {
            return (BoldItalicFlags) super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new RuntimeException(exception);
        }
    }
}
