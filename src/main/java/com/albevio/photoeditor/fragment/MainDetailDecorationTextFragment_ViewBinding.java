package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import binding.ViewFinder;

/**
 * Wires the three buttons to onClick and into listTV. The parent binding handles the inherited
 * views.
 */
public class MainDetailDecorationTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
    public MainDetailDecorationTextFragment target;

    public View noneView;
    public View underlineView;
    public View strikeView;

    public MainDetailDecorationTextFragment_ViewBinding(final MainDetailDecorationTextFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each button gets its own listener, but all of them call the same onClick, which switches
        // on the view id.
        view = ViewFinder.findRequiredView(source, "method 'onClick'", R.id.btn_none);
        noneView = view;
        view.setOnClickListener(new DecorationNoneClickListener(target));
        view = ViewFinder.findRequiredView(source, "method 'onClick'", R.id.btn_underline);
        underlineView = view;
        view.setOnClickListener(new DecorationUnderlineClickListener(target));
        view = ViewFinder.findRequiredView(source, "method 'onClick'", R.id.btn_strikethought);
        strikeView = view;
        view.setOnClickListener(new DecorationStrikeClickListener(target));
        // The same three views are bound again as TextViews, in the order the fragment indexes
        // them.
        target.listTV = ViewFinder.listOf(new TextView[]{
                ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'listTV'", R.id.btn_none),
                        R.id.btn_none, "field 'listTV'", TextView.class),
                ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'listTV'", R.id.btn_underline),
                        R.id.btn_underline, "field 'listTV'", TextView.class),
                ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'listTV'", R.id.btn_strikethought),
                        R.id.btn_strikethought, "field 'listTV'", TextView.class)});
    }

    @Override
    public final void unbind() {
        MainDetailDecorationTextFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is dropped first, so any later unbind hits the check above.
        this.target = null;

        target.listTV = null;

        noneView.setOnClickListener(null);
        noneView = null;
        underlineView.setOnClickListener(null);
        underlineView = null;
        strikeView.setOnClickListener(null);
        strikeView = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
    }
}
