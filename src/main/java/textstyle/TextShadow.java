/*
 * Holds shadow color, offsets, opacity and size. TextItem.getShadow fills in the defaults, and
 * clone returns an independent copy.
 */
package textstyle;

public final class TextShadow implements Cloneable {
    public int color;
    public int offsetX;
    public int offsetY;
    public int opacity;
    public int size;

    @Override
    public final TextShadow clone() {
        try {
            return (TextShadow) super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new RuntimeException(exception);
        }
    }
}
