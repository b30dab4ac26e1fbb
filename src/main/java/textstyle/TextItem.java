/*
 * Holds the full styling state of one text layer in the editor. The constructor sets defaults,
 * appends the item to the shared EditorSessionHolder list and makes it the current item, so
 * creating an item always changes the session. getShadow creates a default shadow lazily from the
 * layout and caches it. clearStyles and setSelected reset the bold, italic, underline and
 * selection flags.
 */
package textstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.photoeditor.ColorTextType;
import com.albevio.photoeditor.model.AlignText;

import java.util.List;

import border.BorderDrawable;
import editor.EditorSessionHolder;

/**
 * TextItem for UI
 */
public final class TextItem {
    public String text;
    public BorderDrawable layout;

    public GradientItem gradient;

    public TextPadding padding;
    public PaletteItem fillPalette;

    public TextShadow shadow;
    public boolean selected;

    public StyledTextBuilder styledText;
    public PaletteItem strokePalette;

    // Font
    public Typeface typeface;

    /**
     * Left null by the constructor; the constructor resets the plain bold and italic fields
     * declared further down instead.
     */
    public BoldItalicFlags styleFlags;
    public GlowOutlineFlags effects;

    // Alignment
    public AlignText horizontalAlign = AlignText.CENTER;
    public AlignText verticalAlign = AlignText.CENTER;

    public ColorTextType colorType;
    public FontItem font;

    public int scale;

    public float boxWidth;
    public float boxHeight;
    public int shadowRadius;

    public int fillColor;
    public int strokeColor;
    public int outlineWidth;
    public int rotation;
    public int skewX;
    public TextOffset offset;
    public TextItem(Context context) {
        colorType = ColorTextType.TYPE_SOLID;
        fillColor = Color.WHITE;
        strokeColor = Color.WHITE;
        // The asset must exist, because createFromAsset throws when the font file cannot be
        // loaded.
        Typeface defaultTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Regular.ttf");
        this.typeface = defaultTypeface;
        this.scale = 1;
        this.boxWidth = 35.0F;
        this.boxHeight = 35.0F;
        this.shadowRadius = 0;
        this.outlineWidth = 0;
        this.rotation = 0;
        this.skewX = 0;
        this.spacing = 0;
        this.italic = false;
        this.bold = false;
        this.selected = false;
        this.underlined = false;
        // Every construction appends here, so even a temporary TextItem becomes part of the
        // session.
        List list = EditorSessionHolder.getInstance().textItems;
        list.add(this);

        // The newly added item becomes the current one.
        EditorSessionHolder editorSessionHolder = EditorSessionHolder.getInstance();
        // For example, with two items already present, the new third item gets index 2.
        editorSessionHolder.currentIndex = EditorSessionHolder.getInstance().textItems.size() - 1;

        }

    public boolean italic;
    public boolean bold;
    public int spacing;

    public final TextShadow getShadow() {
        TextShadow result;
        if (this.shadow != null) {
            result = this.shadow;
        } else {
            // layout must be set before the first call that finds no shadow; the default offsets
            // come from its borderWidth and spacing.
            BorderDrawable layout = this.layout;
            int offsetX = layout.borderWidth;
            int offsetY = layout.spacing;
            int color = Color.WHITE;
            int size = 38;
            int opacity = 30;
            TextShadow newShadow = new TextShadow();
            newShadow.color = color;
            newShadow.size = size;
            newShadow.opacity = opacity;
            newShadow.offsetX = offsetX;
            newShadow.offsetY = offsetY;
            result = newShadow;
            // The new shadow is cached, so later calls return the same instance and edits to it
            // persist.
            this.shadow = newShadow;
        }

        return result;
    }

    /**
     * Passing false does nothing. Passing true clears italic, bold, underline and the selection
     * flag.
     */
    public final void clearStyles(boolean clear) {
        if (clear) {
            this.italic = false;
            this.bold = false;
            this.setSelected(false);
            this.underlined = false;
        }

    }

    public boolean underlined;
    public final void setSelected(boolean selected) {
        this.selected = selected;
        // The call passes false, so selecting leaves the styles untouched. Because
        // clearStyles(true) calls setSelected(false), and false skips this line, the two methods
        // never recurse.
        if (selected) this.clearStyles(false);

    }
}
