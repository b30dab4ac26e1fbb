package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

/**
 * Binds the recent-search row's label.
 */
public class RecentSearchAdapter$RecentSearchViewHolder_ViewBinding implements Unbinder {
    public RecentSearchAdapter.RecentSearchViewHolder target;

    public RecentSearchAdapter$RecentSearchViewHolder_ViewBinding(RecentSearchAdapter.RecentSearchViewHolder target, View source) {
        this.target = target;

        target.tvRecent = Utils.castView(Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent'"), R.id.tv_recent, "field 'tvRecent'", TextView.class);
    }

    @Override
    public void unbind() {
        RecentSearchAdapter.RecentSearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecent = null;
    }
}
