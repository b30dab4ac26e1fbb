/*
 * Wires an ItemBackgroundViewHolder to its row layout. The constructor resolves the title label,
 * the More label and the nested grid list by id and casts each one to its expected widget type
 * before storing it in the holder. unbind drops those three references and clears its own target,
 * so it can run only once.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class BackgroundAdapter$ItemBackgroundViewHolder_ViewBinding implements Unbinder {
    public BackgroundAdapter.ItemBackgroundViewHolder target;

    public BackgroundAdapter$ItemBackgroundViewHolder_ViewBinding(BackgroundAdapter.ItemBackgroundViewHolder target, View source) {
        this.target = target;

        // The quoted field description is the name the failure message uses when the id is missing
        // from the inflated layout or the view found there has the wrong type.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'", TextView.class);
        target.rcItemImage = Utils.castView(Utils.findRequiredView(source, R.id.rc_item_image, "field 'rcItemImage'"), R.id.rc_item_image, "field 'rcItemImage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BackgroundAdapter.ItemBackgroundViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMore = null;
        target.rcItemImage = null;
    }
}
