/*
 * Wires an ItemBackgroundViewHolder to its thumbnail layout. The constructor finds the background
 * image and the pro badge by id and casts both to ImageView. It then loads the square placeholder
 * drawable through the row's context. unbind clears both views and its own target, so it runs only
 * once, and it keeps the drawable field.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ItemBackgroundAdapter$ItemBackgroundViewHolder_ViewBinding implements Unbinder {
    public ItemBackgroundAdapter.ItemBackgroundViewHolder target;

    public ItemBackgroundAdapter$ItemBackgroundViewHolder_ViewBinding(ItemBackgroundAdapter.ItemBackgroundViewHolder target, View source) {
        this.target = target;

        target.ivBackground = Utils.castView(Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground'"), R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.ivPro = Utils.castView(Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'", ImageView.class);
        Context context = source.getContext();
        // ContextCompat.getDrawable works across platform levels, so the placeholder loads the
        // same way on each.
        target.drawable = ContextCompat.getDrawable(context, R.drawable.ic_place_holder_square);
    }

    @Override
    public void unbind() {
        ItemBackgroundAdapter.ItemBackgroundViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.ivPro = null;
    }
}
