package com.albevio.photoeditor.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import g2.d_2;

/**
 * Binds a sticker row's thumbnail, pro badge and progress bar to the holder.
 */
public class AdapterStickerItem$StickerItemViewHolder_ViewBinding implements Unbinder {
    public AdapterStickerItem.StickerItemViewHolder target;

    public AdapterStickerItem$StickerItemViewHolder_ViewBinding(AdapterStickerItem.StickerItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = d_2.b(source, "field 'ivThumbGroup'", R.id.iv_thumb);
        target.ivThumbGroup = d_2.a(view, R.id.iv_thumb, "field 'ivThumbGroup'", ImageView.class);
        view = d_2.b(source, "field 'ivPro'", R.id.iv_pro);
        target.ivPro = d_2.a(view, R.id.iv_pro, "field 'ivPro'", ImageView.class);
        view = d_2.b(source, "field 'progressBar'", R.id.progress);
        target.progressBar = d_2.a(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        AdapterStickerItem.StickerItemViewHolder target = this.target;
        // unbind may run only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's bitmap field is not cleared here.
        target.ivThumbGroup = null;
        target.ivPro = null;
        target.progressBar = null;
    }
}
