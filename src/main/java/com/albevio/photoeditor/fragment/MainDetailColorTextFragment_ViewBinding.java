/*
 * Connects a MainDetailColorTextFragment to the views under an inflated root. The constructor
 * looks up each required view by resource id, casts it where needed, and stores it in the
 * fragment's fields. It also attaches debouncing click listeners that forward to the fragment's
 * handlers. Every clickable view is also kept in a field of this binding, so that unbind can later
 * detach its listener and drop the reference. Construct this object after the layout exists, and
 * call unbind once before the views are discarded; a second unbind throws.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind to undo
 * everything the constructor set up.
 */
public class MainDetailColorTextFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is what makes a
     * second unbind call fail.
     */
    public MainDetailColorTextFragment target;

    /**
     * The same view stored in target.ivColorSolid, kept here only so unbind can remove its click
     * listener.
     */
    public View solidColorView;

    /**
     * The same view stored in target.mViewSelectorStyleColor, held for listener removal in unbind.
     */
    public View selectorStyleView;

    /**
     * Apply and cancel have no fragment field; this binding is the only holder of these two
     * references.
     */
    public View applyView;

    public View cancelView;

    public View gradientColorView;

    public View paletteColorView;

    /**
     * Like the other three top-bar buttons, this view routes its clicks to onClickViewTop, so that
     * handler must tell the buttons apart by the View argument.
     */
    public View backView;

    /**
     * The eight gradient fields refer to the same views that later fill
     * target.listViewStyleGradient, in the same order.
     */
    public View styleGradient1View;

    public View styleGradient2View;

    public View styleGradient3View;

    public View styleGradient4View;

    public View styleGradient5View;

    public View styleGradient6View;

    public View styleGradient7View;

    public View styleGradient8View;

    /**
     * This view has a click handler but no fragment field.
     */
    public View addPaletteView;

    /**
     * The five colour fields refer to the same views that later fill target.mViewsPalette, in the
     * same order.
     */
    public View color1View;

    public View color2View;

    public View color3View;

    public View color4View;

    public View color5View;

    /**
     * Every id looked up here must exist under source, because findRequiredView throws
     * IllegalStateException for a missing view. castView likewise throws if the view is not of the
     * requested class. A layout change that drops or retypes any of these ids fails here, at bind
     * time.
     */
    public MainDetailColorTextFragment_ViewBinding(final MainDetailColorTextFragment target,
            View source) {
        this.target = target;

        // Reused for each view that needs both a stored reference and a listener, so the lookup is
        // done once per id.
        View view;
        // The quoted string is used only in the exception message when the view is missing or has
        // the wrong type.
        target.frColor = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.fr_color_text, "field 'frColor'"), R.id.fr_color_text, "field 'frColor'", FrameLayout.class);
        target.cvColorSolid = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cv_solid, "field 'cvColorSolid'"), R.id.cv_solid, "field 'cvColorSolid'", MaterialCardView.class);
        target.cvGradientColor = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cv_gradient, "field 'cvGradientColor'"), R.id.cv_gradient, "field 'cvGradientColor'", MaterialCardView.class);
        target.cvPaletteColor = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cv_palette, "field 'cvPaletteColor'"), R.id.cv_palette, "field 'cvPaletteColor'", MaterialCardView.class);
        target.tvTitleBottom = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title_bottom, "field 'tvTitleBottom'"), R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
        // One lookup serves both the ImageView field and the onClickViewTop listener, which is why
        // the description names both.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_solid_color, "field 'ivColorSolid' and method 'onClickViewTop'");
        target.ivColorSolid = butterknife.internal.Utils.castView(view, R.id.btn_solid_color, "field 'ivColorSolid'", ImageView.class);
        solidColorView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the reset posted
        // after the previous click has run on the main thread. It does this across all views bound
        // this way, so two fast taps on different buttons produce a single handler call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so onClickViewTop can branch on it. Five
                // views route here: solid, selector style, gradient, palette and back.
                target.onClickViewTop(v);
            }
        });
        // These two are stored as plain View with no cast and no listener, so any view type in the
        // layout satisfies them.
        target.mViewEditColor = butterknife.internal.Utils.findRequiredView(source, R.id.editColor, "field 'mViewEditColor'");
        target.mViewCustomPalette = butterknife.internal.Utils.findRequiredView(source, R.id.customPalette, "field 'mViewCustomPalette'");
        // Stored uncast as a View, unlike ivColorSolid, yet it still gets the shared top-bar click
        // handler.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_selector_style, "field 'mViewSelectorStyleColor' and method 'onClickViewTop'");
        target.mViewSelectorStyleColor = view;
        selectorStyleView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewTop(v);
            }
        });
        // onClickApply takes no argument, so the binding looks up this view only to attach the
        // listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
        applyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickApply();
            }
        });
        // Same pattern as apply: a listener with no argument and no fragment field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
        // Gradient, palette and back reach onClickViewTop through listeners only; the fragment
        // holds no direct field for them.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_gradient_color, "method 'onClickViewTop'");
        gradientColorView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewTop(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_palette_color, "method 'onClickViewTop'");
        paletteColorView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewTop(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewTop'");
        backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewTop(v);
            }
        });
        // Gradient styles 1 to 8 all call onClickStyleGradient with the clicked view. The handler
        // can find its position by looking the view up in listViewStyleGradient, which is filled
        // at the end of this constructor.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_1, "method 'onClickStyleGradient'");
        styleGradient1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_2, "method 'onClickStyleGradient'");
        styleGradient2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_3, "method 'onClickStyleGradient'");
        styleGradient3View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_4, "method 'onClickStyleGradient'");
        styleGradient4View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_5, "method 'onClickStyleGradient'");
        styleGradient5View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_6, "method 'onClickStyleGradient'");
        styleGradient6View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_7, "method 'onClickStyleGradient'");
        styleGradient7View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_8, "method 'onClickStyleGradient'");
        styleGradient8View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStyleGradient(v);
            }
        });
        // addCustomPalette is called without the view, since only one view triggers it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_add_palette, "method 'addCustomPalette'");
        addPaletteView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCustomPalette();
            }
        });
        // Swatches 1 to 5 share onClickStylePalette, which receives the clicked ImageView;
        // mViewsPalette lists the same views in id order.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_1, "method 'onClickStylePalette'");
        color1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_2, "method 'onClickStylePalette'");
        color2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_3, "method 'onClickStylePalette'");
        color3View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_4, "method 'onClickStylePalette'");
        color4View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_5, "method 'onClickStylePalette'");
        color5View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStylePalette(v);
            }
        });
        // Looks up the five swatch ids a second time to build the list. findRequiredView throws
        // rather than returning null, so listFilteringNull never removes anything here. The list
        // therefore holds exactly five views, with iv_color_1 at index 0 through iv_color_5 at
        // index 4.
        target.mViewsPalette = butterknife.internal.Utils.listFilteringNull(new ImageView[]{butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_1, "field 'mViewsPalette'"), R.id.iv_color_1, "field 'mViewsPalette'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_2, "field 'mViewsPalette'"), R.id.iv_color_2, "field 'mViewsPalette'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_3, "field 'mViewsPalette'"), R.id.iv_color_3, "field 'mViewsPalette'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_4, "field 'mViewsPalette'"), R.id.iv_color_4, "field 'mViewsPalette'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_color_5, "field 'mViewsPalette'"), R.id.iv_color_5, "field 'mViewsPalette'", ImageView.class)});
        // Built the same way: eight entries, with style_gradient_1 at index 0 through
        // style_gradient_8 at index 7, matching the views that carry onClickStyleGradient
        // listeners.
        target.listViewStyleGradient = butterknife.internal.Utils.listFilteringNull(new ImageView[]{butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_1, "field 'listViewStyleGradient'"), R.id.style_gradient_1, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_2, "field 'listViewStyleGradient'"), R.id.style_gradient_2, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_3, "field 'listViewStyleGradient'"), R.id.style_gradient_3, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_4, "field 'listViewStyleGradient'"), R.id.style_gradient_4, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_5, "field 'listViewStyleGradient'"), R.id.style_gradient_5, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_6, "field 'listViewStyleGradient'"), R.id.style_gradient_6, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_7, "field 'listViewStyleGradient'"), R.id.style_gradient_7, "field 'listViewStyleGradient'", ImageView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.style_gradient_8, "field 'listViewStyleGradient'"), R.id.style_gradient_8, "field 'listViewStyleGradient'", ImageView.class)});
        // Resolved through the root view's context, so it uses that context's theme and resources
        // rather than the fragment's.
        target.bgSelectStyle = androidx.core.content.ContextCompat.getDrawable(source.getContext(), R.drawable.bg_select_gradient_style);
    }

    /**
     * Declared final, so subclasses cannot change the teardown order.
     */
    @Override
    public final void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is set to null.
        MainDetailColorTextFragment target = this.target;
        // A second call, or a call on an already cleared binding, lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so that if a later line throws, a retry fails at the check
        // above instead of running a partial teardown twice.
        this.target = null;

        // Only the fragment fields that hold views are nulled; the fragment's handler methods can
        // no longer reach views through them after this point.
        target.frColor = null;
        target.cvColorSolid = null;
        target.cvGradientColor = null;
        target.cvPaletteColor = null;
        target.tvTitleBottom = null;
        target.ivColorSolid = null;
        target.mViewEditColor = null;
        target.mViewCustomPalette = null;
        target.mViewSelectorStyleColor = null;
        target.mViewsPalette = null;
        target.listViewStyleGradient = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // forwarding clicks to a fragment whose view fields are already null. Views without
        // listeners, such as mViewEditColor, need only the field clearing above.
        solidColorView.setOnClickListener(null);
        solidColorView = null;
        selectorStyleView.setOnClickListener(null);
        selectorStyleView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        gradientColorView.setOnClickListener(null);
        gradientColorView = null;
        paletteColorView.setOnClickListener(null);
        paletteColorView = null;
        backView.setOnClickListener(null);
        backView = null;
        styleGradient1View.setOnClickListener(null);
        styleGradient1View = null;
        styleGradient2View.setOnClickListener(null);
        styleGradient2View = null;
        styleGradient3View.setOnClickListener(null);
        styleGradient3View = null;
        styleGradient4View.setOnClickListener(null);
        styleGradient4View = null;
        styleGradient5View.setOnClickListener(null);
        styleGradient5View = null;
        styleGradient6View.setOnClickListener(null);
        styleGradient6View = null;
        styleGradient7View.setOnClickListener(null);
        styleGradient7View = null;
        styleGradient8View.setOnClickListener(null);
        styleGradient8View = null;
        // The add-palette view is detached like the others, even though the fragment has no field
        // for it.
        addPaletteView.setOnClickListener(null);
        addPaletteView = null;
        // The colour fields hold the same views as mViewsPalette, so after this both routes to
        // those swatches are gone.
        color1View.setOnClickListener(null);
        color1View = null;
        color2View.setOnClickListener(null);
        color2View = null;
        color3View.setOnClickListener(null);
        color3View = null;
        color4View.setOnClickListener(null);
        color4View = null;
        color5View.setOnClickListener(null);
        color5View = null;
    }
}
