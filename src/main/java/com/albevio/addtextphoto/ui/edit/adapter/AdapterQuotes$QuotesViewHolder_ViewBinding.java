/*
 * Connects a QuotesViewHolder to its item layout through ButterKnife helpers. The constructor
 * finds the text, root and point views by id, checks their types, stores them on the holder and
 * reads its two colors. unbind later drops the view references.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterQuotes$QuotesViewHolder_ViewBinding implements Unbinder
{
    public AdapterQuotes.QuotesViewHolder target;

    public AdapterQuotes$QuotesViewHolder_ViewBinding(AdapterQuotes.QuotesViewHolder target, View source)
    {
        this.target = target;
        // Throws when the layout lacks the id or holds a view of a different type, so a wrong item
        // layout fails when the holder is created rather than when a row is bound.
        target.tvQuotes = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 
                R.id.tv_quotes, "field 'tvQuotes'"), R.id.tv_quotes, "field 'tvQuotes'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 
                R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.ivPoint = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 
                R.id.point, "field 'ivPoint'"), R.id.point, "field 'ivPoint'", ImageView.class);
        Context context = source.getContext();
        target.colorWhite = ContextCompat.getColor(context, R.color.white);
        // colorGray takes the black color resource, as the holder's @BindColor names it, so
        // unselected rows draw in black.
        target.colorGray = ContextCompat.getColor(context, R.color.black);
    }

    @Override
    public final void unbind()
    {
        // A second unbind finds target null and throws IllegalStateException; the two color ints
        // are left set, since only views are cleared.
        AdapterQuotes.QuotesViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvQuotes = null;
        target.rootView = null;
        target.ivPoint = null;
    }
}
