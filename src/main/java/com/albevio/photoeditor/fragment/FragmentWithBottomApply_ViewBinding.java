/*
 * Connects FragmentWithBottomApply to its layout. It finds the title TextView and both bottom
 * buttons, and Utils.findRequiredView makes binding fail if any of them is missing. Each button
 * gets its own debounced listener, and both listeners forward to onClickBottomMenu. unbind
 * reverses this and can succeed only once.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class FragmentWithBottomApply_ViewBinding implements Unbinder {

    public FragmentWithBottomApply target;

    public View applyView;

    public View cancelView;

    public FragmentWithBottomApply_ViewBinding(final FragmentWithBottomApply target, View view) {
        this.target = target;

        View clickView;
        // castView also checks that the found view really is a TextView before it is stored in the
        // fragment field.
        target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_bottom, "field 'tvTitle'"), R.id.tv_title_bottom, "field 'tvTitle'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.btn_apply, "method 'onClickBottomMenu'");
        applyView = clickView;
        clickView.setOnClickListener(new ApplyClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClickBottomMenu'");
        cancelView = clickView;
        clickView.setOnClickListener(new CancelClickListener(target));
    }

    @Override
    public void unbind() {
        FragmentWithBottomApply target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listeners drops their references to the fragment, and the view fields are
        // cleared so the views are released too.
        applyView.setOnClickListener(null);
        applyView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
