package listener;

import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.addtextphoto.utils.SwitchingClickListener;
import com.albevio.photoeditor.widget.PaletteColorView;

/**
 * A long press on one of the user's own palettes offers to delete it; the delete itself is
 * SwitchingClickListener's palette branch.
 */
public final class PaletteLongClickListener implements View.OnLongClickListener {

    public final PaletteColorView paletteView;

    public PaletteLongClickListener(PaletteColorView paletteView) {
        this.paletteView = paletteView;
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof PaletteItem) || !((PaletteItem) tag).isCustom() || paletteView.selectionListener == null) {
            return false;
        }
        DialogHelper.showDeleteConfirmDialog(paletteView.getContext(),
                paletteView.getContext().getString(R.string.lbl_delete_palette_title),
                paletteView.getContext().getString(R.string.lbl_delete_palette_message),
                new SwitchingClickListener(1, paletteView.selectionListener, tag));
        return true;
    }
}
