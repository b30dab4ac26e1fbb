/*
 * Attaches a ColorViewHolder to its item layout through ButterKnife helpers. It finds the root and
 * swatch views by id with type checks and loads the selection background drawable. unbind drops
 * the two view references.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ColorAdapter$ColorViewHolder_ViewBinding implements Unbinder
{
    public ColorAdapter.ColorViewHolder target;

    public ColorAdapter$ColorViewHolder_ViewBinding(ColorAdapter.ColorViewHolder target, View source)
    {
        this.target = target;

        // Throws when the layout lacks root_view or iv_color, or holds a view of another type
        // there.
        target.rootView = Utils.findRequiredViewAsType(Utils.findRequiredView(source,
                R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.ivColor = Utils.findRequiredViewAsType(Utils.findRequiredView(source,
                R.id.iv_color, "field 'ivColor'"), R.id.iv_color, "field 'ivColor'", ImageView.class);
        Context context = source.getContext();
        // Loaded once for each holder, and every time this holder is selected it reuses that same
        // Drawable.
        target.bgSelected = ContextCompat.getDrawable(context, R.drawable.bg_color_selected);
    }

    @Override
    public final void unbind()
    {
        // A second unbind throws IllegalStateException because target is already null; bgSelected
        // is not cleared.
        ColorAdapter.ColorViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.ivColor = null;
    }
}
