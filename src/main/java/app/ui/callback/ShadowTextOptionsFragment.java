/*
 * Stroke panel that edits the text item's outline width and shadow radius live, while the item's
 * offset keeps the values to return to. loadSettings must run before any edit, since it creates
 * strokeState as a clone of that offset; each edit then writes both the live field and the clone.
 * Apply stores the clone as the new offset. Cancel copies the untouched offset back into
 * outlineWidth and shadowRadius and refreshes the host.
 */
package app.ui.callback;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.fragment.MainDetailShadowTextFragment;

import textstyle.TextItem;
import textstyle.TextOffset;
import editor.EditorController;
import editor.EditorSessionHolder;
import editor.EditorHost;

/**
 * Stroke options; edits go to a copy of the item's stroke until they are applied.
 */
public class ShadowTextOptionsFragment extends MainDetailShadowTextFragment {

    public TextOffset strokeState;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadSettings() {
        // An item without a saved offset starts at X −1 and Y 0, so the slider receives −1 as its
        // selection and the seek bar starts at 0.
        if (textSettings.offset == null) {
            TextOffset newOffset = new TextOffset();
            newOffset.offsetX = -1;
            newOffset.offsetY = 0;
            textSettings.offset = newOffset;
        }

        strokeState = textSettings.offset.clone();
        colorSlider.setSelectedColor(strokeState.offsetX);
        // The seek bar uses ten steps per radius unit: a stored value of 3 shows as 30.
        seekbarView.setProgress(strokeState.offsetY * 10);
    }

    @Override
    public void setColor(int style) {
        textSettings.outlineWidth = style;
        strokeState.offsetX = style;

        EditorController.getInstance().host.refresh();
    }

    @Override
    public void setShadowOffset(int offset) {
        // Integer division drops the remainder: progress 37 gives radius 3, so any value from 30
        // to 39 maps to 3.
        textSettings.shadowRadius = offset / 10;
        strokeState.offsetY = textSettings.shadowRadius;

        // At zero, the outline width is reset from strokeColor, while strokeState.offsetX keeps
        // its earlier value.
        if (offset == 0) {
            textSettings.outlineWidth = textSettings.strokeColor;
        }

        EditorController.getInstance().host.refresh();
    }

    @Override
    public void onClickApply() {
        // The clone becomes the item's offset itself, so any later edit in this panel also changes
        // the stored offset until loadSettings clones it again.
        textSettings.offset = strokeState;
    }

    @Override
    public void onClickCancel() {
        EditorHost frameView = EditorController.getInstance().host;
        TextItem textStyle = EditorSessionHolder.getInstance().getCurrentItem();

        // Reads the offset of the session's current item; a null offset there throws
        // NullPointerException.
        TextOffset previousState = textStyle.offset;
        textStyle.outlineWidth = previousState.offsetX;
        textStyle.shadowRadius = previousState.offsetY;

        frameView.refresh();
    }

    @Override
    public String getTitle() {
        return getString(R.string.lbl_stroke);
    }

}
