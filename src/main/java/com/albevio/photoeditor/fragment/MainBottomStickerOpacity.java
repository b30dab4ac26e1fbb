/*
 * Opacity panel for the selected sticker. The seekbar is set from the sticker's alpha when the
 * panel opens, and SeekbarChangeListener applies the user's drags back to the sticker.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;
import editor.EditorController;
import sticker.AlphaSticker;
import sticker.StickerItem;

public class MainBottomStickerOpacity extends FragmentWithBottomApply {


    @BindView(R.id.seekbar)
    SeekbarView seekbarView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_sticker_opacity;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.lbl_opacity);
    }

    @Override
    public final void onClickApply() {

    }

    @Override
    public final void onClickCancel() {

    }


    @Override
    public final void initViews(View view) {
        super.initViews(view);
        // 255 is the starting value when no AlphaSticker is selected, because syncProgress leaves
        // the bar alone when given null.
        this.seekbarView.setProgress(255);
        // the seekbar shows the alpha of the sticker selected when the panel opens
        StickerItem current = EditorController.getInstance().host.stickerView.getCurrentSticker();
        syncProgress(this, current instanceof AlphaSticker ? (AlphaSticker) current : null);
        // The listener is attached after the bar is set, so these programmatic updates never reach
        // it.
        this.seekbarView.setOnSeekBarChangeListener(new SeekbarChangeListener());
    }

    /**
     * Null, as passed for an absent or non-alpha sticker, leaves the current progress unchanged.
     */
    public static void syncProgress(MainBottomStickerOpacity sticker2Fragment, AlphaSticker alphaSticker) {
        if (alphaSticker != null) {
            sticker2Fragment.seekbarView.setProgress(alphaSticker.alpha);
        }
    }
}
