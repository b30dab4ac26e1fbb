/*
 * Links a StickerAdapter.ViewHolder to its item layout through ButterKnife helpers. The
 * constructor finds the thumbnail, pro badge and progress views by id and checks their types.
 * unbind drops all three references.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class StickerAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public StickerAdapter.ViewHolder target;

    public StickerAdapter$ViewHolder_ViewBinding(StickerAdapter.ViewHolder target, View source)
    {
        this.target = target;
        // Each lookup throws when the layout lacks the id or holds a view of another type.
        target.ivThumbGroup = Utils.findRequiredViewAsType(Utils.findRequiredView(source,
                R.id.iv_thumb, "field 'ivThumbGroup'"), R.id.iv_thumb, "field 'ivThumbGroup'", ImageView.class);
        target.ivPro = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 
                R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 
                R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind()
    {
        // unbind works once; a second call finds target null and throws IllegalStateException.
        StickerAdapter.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivThumbGroup = null;
        target.ivPro = null;
        target.progressBar = null;
    }
}
