/*
 * Connects StickerGroupView's rcChildSticker field to the RecyclerView with that id inside the
 * source view, and unbind nulls it again. A second unbind throws, because the first one cleared
 * target.
 */
package com.albevio.photoeditor.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class StickerGroupView_ViewBinding implements Unbinder {

    public StickerGroupView target;

    public StickerGroupView_ViewBinding(StickerGroupView target, View source) {
        this.target = target;

        // Throws if the id is missing from source or if the view found is not a RecyclerView.
        target.rcChildSticker = Utils.castView(Utils.findRequiredView(source, R.id.rc_child_sticker, "field 'rcChildSticker'"),
                R.id.rc_child_sticker, "field 'rcChildSticker'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        StickerGroupView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field, so a repeat call hits the check above instead of touching the
        // view again.
        this.target = null;

        target.rcChildSticker = null;
    }
}
