/*
 * Builds the ButterKnife bindings for the decoration panel: after the parent binding, each of the
 * three buttons gets a debouncing listener that calls target.onClick, and target.listTV is filled
 * in the index order the fragment relies on. unbind undoes this in reverse and fails if called
 * twice.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainDetailDecorationTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
    public MainDetailDecorationTextFragment target;

    public View noneView;
    public View underlineView;
    public View strikeView;

    public MainDetailDecorationTextFragment_ViewBinding(final MainDetailDecorationTextFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_none, "method 'onClick'");
        noneView = view;
        view.setOnClickListener(new DecorationNoneClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_underline, "method 'onClick'");
        underlineView = view;
        view.setOnClickListener(new DecorationUnderlineClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_strikethought, "method 'onClick'");
        strikeView = view;
        view.setOnClickListener(new DecorationStrikeClickListener(target));
        // findRequiredView throws if an id is missing, so the filtered list holds all three views
        // in the order none, underline, strikethought.
        target.listTV = Utils.listFilteringNull(new TextView[]{
                Utils.castView(Utils.findRequiredView(source, R.id.btn_none, "field 'listTV'"),
                        R.id.btn_none, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.btn_underline, "field 'listTV'"),
                        R.id.btn_underline, "field 'listTV'", TextView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.btn_strikethought, "field 'listTV'"),
                        R.id.btn_strikethought, "field 'listTV'", TextView.class)});
    }

    @Override
    public final void unbind() {
        MainDetailDecorationTextFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.listTV = null;

        noneView.setOnClickListener(null);
        noneView = null;
        underlineView.setOnClickListener(null);
        underlineView = null;
        strikeView.setOnClickListener(null);
        strikeView = null;

        // The parent unbinding runs last, mirroring the constructor, which binds the parent first.
        super.unbind();
    }
}
