package com.albevio.addtextphoto.ui.otherappopen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import g2.d_2;

/**
 * Binds ivFull and the btn_add_text click to the activity, and unbind reverses both.
 */
public class OpenAppFromOtherActivity_ViewBinding implements Unbinder {
    public OpenAppFromOtherActivity target;

    public View source;

    public OpenAppFromOtherActivity_ViewBinding(OpenAppFromOtherActivity target,
            View source) {
        this.target = target;

        View view;
        target.ivFull = d_2.a(d_2.b(source, "field 'ivFull'", R.id.iv_full), R.id.iv_full, "field 'ivFull'", ImageView.class);
        view = d_2.b(source, "method 'onClick'", R.id.btn_add_text);
        this.source = view;
        view.setOnClickListener(new ClickListener(target));
    }

    @Override
    public final void unbind() {
        OpenAppFromOtherActivity target = this.target;
        // unbind may run only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFull = null;
        this.source.setOnClickListener(null);
        this.source = null;
    }
}
