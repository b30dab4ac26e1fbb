package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;

/**
 * Binds the views of the colour text screen to the fields and click handlers of
 * MainDetailColorTextFragment, as a ButterKnife Unbinder.
 */
public class MainDetailColorTextFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound. It is null after unbind, and unbind uses that to detect a
     * second call.
     */
    public MainDetailColorTextFragment target;

    /**
     * Each view that gets a click listener is kept in a field of its own so that unbind can remove
     * the listener later.
     */
    public View solidColorView;

    public View selectorStyleView;

    public View applyView;

    public View cancelView;

    public View gradientColorView;

    public View paletteColorView;

    public View backView;

    public View styleGradient1View;

    public View styleGradient2View;

    public View styleGradient3View;

    public View styleGradient4View;

    public View styleGradient5View;

    public View styleGradient6View;

    public View styleGradient7View;

    public View styleGradient8View;

    public View addPaletteView;

    public View color1View;

    public View color2View;

    public View color3View;

    public View color4View;

    public View color5View;

    /**
     * The target must not be null, since its fields are written straight away. Every id used below
     * must exist in the source layout.
     */
    public MainDetailColorTextFragment_ViewBinding(final MainDetailColorTextFragment target,
            View source) {
        this.target = target;

        // Reused for each clickable view in turn. Each value is copied into its own field before
        // the next lookup replaces it.
        View view;
        target.frColor = g2.d_2.a(g2.d_2.b(source, "field 'frColor'", R.id.fr_color_text), R.id.fr_color_text, "field 'frColor'", FrameLayout.class);
        target.cvColorSolid = g2.d_2.a(g2.d_2.b(source, "field 'cvColorSolid'", R.id.cv_solid), R.id.cv_solid, "field 'cvColorSolid'", MaterialCardView.class);
        target.cvGradientColor = g2.d_2.a(g2.d_2.b(source, "field 'cvGradientColor'", R.id.cv_gradient), R.id.cv_gradient, "field 'cvGradientColor'", MaterialCardView.class);
        target.cvPaletteColor = g2.d_2.a(g2.d_2.b(source, "field 'cvPaletteColor'", R.id.cv_palette), R.id.cv_palette, "field 'cvPaletteColor'", MaterialCardView.class);
        target.tvTitleBottom = g2.d_2.a(g2.d_2.b(source, "field 'tvTitleBottom'", R.id.tv_title_bottom), R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
        // This view is both stored as a typed field and given a click handler, so one lookup
        // serves both.
        view = g2.d_2.b(source, "field 'ivColorSolid' and method 'onClickViewTop'", R.id.btn_solid_color);
        target.ivColorSolid = g2.d_2.a(view, R.id.btn_solid_color, "field 'ivColorSolid'", ImageView.class);
        solidColorView = view;
        // Five views share onClickViewTop: solid, selector style, gradient, palette and back. The
        // handler receives the clicked view and must tell them apart from it.
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickViewTop(v);
            }
        });
        // Kept as plain View with no typed conversion, unlike the fields above.
        target.mViewEditColor = g2.d_2.b(source, "field 'mViewEditColor'", R.id.editColor);
        target.mViewCustomPalette = g2.d_2.b(source, "field 'mViewCustomPalette'", R.id.customPalette);
        view = g2.d_2.b(source, "field 'mViewSelectorStyleColor' and method 'onClickViewTop'", R.id.ll_selector_style);
        target.mViewSelectorStyleColor = view;
        selectorStyleView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickViewTop(v);
            }
        });
        // Apply and cancel call handlers that take no view, so the clicked view is not passed on.
        view = g2.d_2.b(source, "method 'onClickApply'", R.id.btn_apply);
        applyView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickApply();
            }
        });
        view = g2.d_2.b(source, "method 'onClickCancel'", R.id.btn_cancel);
        cancelView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickCancel();
            }
        });
        view = g2.d_2.b(source, "method 'onClickViewTop'", R.id.btn_gradient_color);
        gradientColorView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickViewTop(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickViewTop'", R.id.btn_palette_color);
        paletteColorView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickViewTop(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickViewTop'", R.id.iv_back);
        backView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickViewTop(v);
            }
        });
        // All eight gradient style views share one handler, which receives the clicked view. Its
        // position in listViewStyleGradient matches its id number minus one.
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_1);
        styleGradient1View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_2);
        styleGradient2View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_3);
        styleGradient3View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_4);
        styleGradient4View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_5);
        styleGradient5View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_6);
        styleGradient6View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_7);
        styleGradient7View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStyleGradient'", R.id.style_gradient_8);
        styleGradient8View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStyleGradient(v);
            }
        });
        // The add button calls a handler that takes no argument.
        view = g2.d_2.b(source, "method 'addCustomPalette'", R.id.cv_add_palette);
        addPaletteView = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.addCustomPalette();
            }
        });
        // The five palette swatches share one handler, which receives the clicked view. Each view
        // also ends up in mViewsPalette below.
        view = g2.d_2.b(source, "method 'onClickStylePalette'", R.id.iv_color_1);
        color1View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStylePalette'", R.id.iv_color_2);
        color2View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStylePalette'", R.id.iv_color_3);
        color3View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStylePalette'", R.id.iv_color_4);
        color4View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStylePalette(v);
            }
        });
        view = g2.d_2.b(source, "method 'onClickStylePalette'", R.id.iv_color_5);
        color5View = view;
        view.setOnClickListener(new g2.b_2() {
            @Override
            public void a(View v) {
                target.onClickStylePalette(v);
            }
        });
        // The array order follows the ids, so index i holds iv_color_(i+1): index 0 is iv_color_1
        // and index 4 is iv_color_5. These views were already given palette click listeners above;
        // this second lookup only fills the array.
        target.mViewsPalette = g2.d_2.c(new ImageView[]{g2.d_2.a(g2.d_2.b(source, "field 'mViewsPalette'", R.id.iv_color_1), R.id.iv_color_1, "field 'mViewsPalette'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'mViewsPalette'", R.id.iv_color_2), R.id.iv_color_2, "field 'mViewsPalette'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'mViewsPalette'", R.id.iv_color_3), R.id.iv_color_3, "field 'mViewsPalette'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'mViewsPalette'", R.id.iv_color_4), R.id.iv_color_4, "field 'mViewsPalette'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'mViewsPalette'", R.id.iv_color_5), R.id.iv_color_5, "field 'mViewsPalette'", ImageView.class)});
        // Same order rule as the palette array: index 0 is style_gradient_1 and index 7 is
        // style_gradient_8, eight entries in all.
        target.listViewStyleGradient = g2.d_2.c(new ImageView[]{g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_1), R.id.style_gradient_1, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_2), R.id.style_gradient_2, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_3), R.id.style_gradient_3, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_4), R.id.style_gradient_4, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_5), R.id.style_gradient_5, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_6), R.id.style_gradient_6, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_7), R.id.style_gradient_7, "field 'listViewStyleGradient'", ImageView.class), g2.d_2.a(g2.d_2.b(source, "field 'listViewStyleGradient'", R.id.style_gradient_8), R.id.style_gradient_8, "field 'listViewStyleGradient'", ImageView.class)});
        // Resolved through the layout's own context, so the drawable follows that context's theme
        // and configuration. The fragment field is not cleared again in unbind.
        target.bgSelectStyle = c0.b_2.getDrawable(source.getContext(), R.drawable.bg_select_gradient_style);
    }

    @Override
    public final void unbind() {
        MainDetailColorTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so even if a later step throws, a repeat
        // call still reports the bindings as already cleared.
        this.target = null;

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

        // The anonymous listeners capture the fragment, so a view that outlives the fragment would
        // keep it reachable until its listener is removed here. Every view given a listener in the
        // constructor must be released in this list.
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
        addPaletteView.setOnClickListener(null);
        addPaletteView = null;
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
