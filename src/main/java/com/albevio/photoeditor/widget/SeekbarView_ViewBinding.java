/*
 * Connects SeekbarView's seekBar and tvName fields to views found by id in a source view, and
 * unbind clears them again. Binding happens once, in the constructor. unbind may run only once,
 * because it nulls target.
 */
package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class SeekbarView_ViewBinding implements Unbinder {

    public SeekbarView target;

    public SeekbarView_ViewBinding(SeekbarView target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent, and castView fails if the view is not of the
        // given class; each error names the field.
        target.seekBar = Utils.castView(Utils.findRequiredView(source, R.id.sb1, "field 'seekBar'"), R.id.sb1, "field 'seekBar'", SeekBar.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public final void unbind() {
        SeekbarView target = this.target;
        // A second unbind call lands here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.seekBar = null;
        target.tvName = null;
    }
}
