/*
 * Wires a ColorViewHolder to its row layout. The constructor looks up the title label, the More
 * label and the nested list by id, casts each one to its widget type and stores it in the holder.
 * It then reads the color label text from the row's resources. unbind releases the three view
 * references, and it can do so only once; the string field is left as it is.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class BackgroundAdapter$ColorViewHolder_ViewBinding implements Unbinder {
    public BackgroundAdapter.ColorViewHolder target;

    public BackgroundAdapter$ColorViewHolder_ViewBinding(BackgroundAdapter.ColorViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'", TextView.class);
        target.rcItemImage = Utils.castView(Utils.findRequiredView(source, R.id.rc_item_image, "field 'rcItemImage'"), R.id.rc_item_image, "field 'rcItemImage'", RecyclerView.class);
        // Resources are reached through the row view's own context, since no separate context is
        // passed in.
        Context context = source.getContext();
        target.colors = context.getResources().getString(R.string.lbl_color);
    }

    @Override
    public void unbind() {
        BackgroundAdapter.ColorViewHolder target = this.target;
        // A second unbind call fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMore = null;
        target.rcItemImage = null;
    }
}
