/*
 * Binds QuotesFragment's RecyclerView from the fragment's root view and clears it again on unbind,
 * which may run only once.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

public class QuotesFragment_ViewBinding implements Unbinder {
    public QuotesFragment target;

    public QuotesFragment_ViewBinding(QuotesFragment target, View source) {
        this.target = target;

        // Throws if rc_quotes is absent or is not a RecyclerView.
        target.rcQuotes = Utils.castView(Utils.findRequiredView(source, R.id.rc_quotes,
                "field 'rcQuotes'"), R.id.rc_quotes, "field 'rcQuotes'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        QuotesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcQuotes = null;
    }
}
