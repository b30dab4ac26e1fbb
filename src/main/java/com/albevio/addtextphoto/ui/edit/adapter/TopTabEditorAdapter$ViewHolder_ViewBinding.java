/*
 * Attaches a TopTabEditorAdapter.ViewHolder to the tab layout through ButterKnife helpers: the
 * constructor finds the group name text view by id with a type check, and unbind drops it.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class TopTabEditorAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public TopTabEditorAdapter.ViewHolder target;

    public TopTabEditorAdapter$ViewHolder_ViewBinding(TopTabEditorAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Throws when the layout has no tv_group_sticker_name or the view there is not a TextView.
        target.tvGroupName = Utils.findRequiredViewAsType(Utils.findRequiredView(source,
                R.id.tv_group_sticker_name, "field 'tvGroupName'"), R.id.tv_group_sticker_name, "field " +
                "'tvGroupName'", TextView.class);
    }

    @Override
    public final void unbind()
    {
        // A second unbind throws IllegalStateException because target is already null.
        TopTabEditorAdapter.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGroupName = null;
    }
}
