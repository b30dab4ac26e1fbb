package com.albevio.addtextphoto.ui.edit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import compat.ResourceCompat;

import com.albevio.addtextphoto.R;

import binding.ViewFinder;

public class AdapterQuotes$QuotesViewHolder_ViewBinding implements Unbinder
{
    public AdapterQuotes.QuotesViewHolder target;

    /**
     * Fills the holder's views and colors from the inflated row; colors are resolved once per
     * holder.
     */
    public AdapterQuotes$QuotesViewHolder_ViewBinding(AdapterQuotes.QuotesViewHolder target, View source)
    {
        this.target = target;
        target.tvQuotes = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, 
                "field 'tvQuotes'", R.id.tv_quotes), R.id.tv_quotes, "field 'tvQuotes'", TextView.class);
        target.rootView = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, 
                "field 'rootView'", R.id.rootView), R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.ivPoint = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, 
                "field 'ivPoint'", R.id.point), R.id.point, "field 'ivPoint'", ImageView.class);
        Context context = source.getContext();
        target.colorWhite = ResourceCompat.getColor(context, R.color.white);
        target.colorGray = ResourceCompat.getColor(context, R.color.black);
    }

    @Override
    public final void unbind()
    {
        // A second unbind throws, because target is cleared on the first call.
        AdapterQuotes.QuotesViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only view fields are cleared; the color fields are primitives and keep their resolved
        // values.
        target.tvQuotes = null;
        target.rootView = null;
        target.ivPoint = null;
    }
}
