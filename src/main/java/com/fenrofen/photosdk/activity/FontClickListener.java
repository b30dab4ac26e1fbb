/*
 * Handles clicks by an action code fixed at construction. Code 0 forwards to the album activity's
 * static handler. Any other code treats the target as the font manager fragment and applies the
 * font stored in the clicked view's tag. That font is loaded from bundled assets or from a
 * downloaded file, applied to the selected text sticker if there is one, and recorded on the
 * current editor item and in the font view model.
 */
package com.fenrofen.photosdk.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.utils.FileUtils;
import com.albevio.photoeditor.fragment.font.FontManagerFragment;

import editor.EditorHost;

import sticker.StickerView2;
import sticker.StickerItem;
import sticker.TextSticker;

import editor.EditorController;
import editor.EditorSessionHolder;

public final class FontClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FontClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                MyPhotoAlbumActivity.handleClick((MyPhotoAlbumActivity) obj, view);
                return;
            default:
                FontManagerFragment fragment = (FontManagerFragment) obj;
                int i = FontManagerFragment.DEFAULT_INDEX;
                fragment.getClass();
                FontItem fontItem = (FontItem) view.getTag();
                // A view without a FontItem tag only shows the generic error.
                if (fontItem == null) {
                    fragment.showMessage(R.string.some_error);
                    return;
                }
                // An empty zip file name means a bundled font, loaded from assets under fonts/
                // plus the regular file name. Otherwise the downloaded font file is used, and a
                // missing file gives null.
                Typeface typeface = TextUtils.isEmpty(fontItem.getZipFile()) ? Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/" + fontItem.getFiles().getRegular()) : fontItem.getPathFileFont(fragment.getActivity()) != null ? FileUtils.loadTypeface(fragment.getActivity(), fontItem.getPathFileFont(fragment.getActivity()).getAbsolutePath()) : null;
                // A null typeface shows the error and leaves the sticker, the current item and the
                // view model unchanged.
                if (typeface != null) {
                    EditTextOnPhotoActivity.currentFontId = fontItem.getId();
                    EditorHost editorHost = EditorController.getInstance().host;
                    editorHost.getClass();
                    StickerItem currentSticker = EditorSessionHolder.getInstance().currentSticker;
                    // Only a text sticker gets the typeface applied and redrawn. For any other
                    // selection, the font is still stored on the current item below.
                    if (currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.textView.setTypeface(typeface);
                        // The sticker's layout is recomputed before the view refreshes it and
                        // invalidates to redraw.
                        textSticker.updateLayout();
                        StickerView2 stickerView = editorHost.stickerView;
                        stickerView.refreshSticker(textSticker);
                        stickerView.invalidate();
                        EditorSessionHolder.getInstance().getCurrentItem().typeface = typeface;
                    }
                    EditorController.getInstance().host.getClass();
                    EditorSessionHolder.getInstance().getCurrentItem().font = fontItem;
                    fragment.fontViewModel.fontSelection.setValue(fragment.fontType);
                    return;
                }
                fragment.showMessage(R.string.some_error);
                return;
        }
    }
}
