/*
 * Wires OpenAppFromOtherActivity's image view and add-text click handler to its layout, and clears
 * both on unbind.
 */
package com.albevio.addtextphoto.ui.otherappopen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class OpenAppFromOtherActivity_ViewBinding implements Unbinder {
    public OpenAppFromOtherActivity target;

    public View source;

    public OpenAppFromOtherActivity_ViewBinding(OpenAppFromOtherActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout without iv_full fails at bind
        // time.
        target.ivFull = Utils.castView(Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull'"), R.id.iv_full, "field 'ivFull'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_text, "method 'onClick'");
        this.source = view;
        // source keeps the button so unbind can detach this listener.
        view.setOnClickListener(new ClickListener(target));
    }

    @Override
    public final void unbind() {
        OpenAppFromOtherActivity target = this.target;
        // Calling unbind a second time throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFull = null;
        this.source.setOnClickListener(null);
        this.source = null;
    }
}
