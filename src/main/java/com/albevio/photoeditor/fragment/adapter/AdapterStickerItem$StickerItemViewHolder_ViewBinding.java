/*
 * Connects a StickerItemViewHolder to its row view by finding the thumbnail, the pro marker and
 * the progress bar by id and casting each to its widget type. unbind clears those three fields and
 * the binder's own target, and throws if called a second time.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import butterknife.internal.Utils;

public class AdapterStickerItem$StickerItemViewHolder_ViewBinding implements Unbinder {
    public AdapterStickerItem.StickerItemViewHolder target;

    /**
     * A missing id or a wrong widget type stops construction with an error that names the field.
     */
    public AdapterStickerItem$StickerItemViewHolder_ViewBinding(AdapterStickerItem.StickerItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumbGroup'");
        target.ivThumbGroup = Utils.castView(view, R.id.iv_thumb, "field 'ivThumbGroup'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'");
        target.ivPro = Utils.castView(view, R.id.iv_pro, "field 'ivPro'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = Utils.castView(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        AdapterStickerItem.StickerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumbGroup = null;
        target.ivPro = null;
        target.progressBar = null;
    }
}
