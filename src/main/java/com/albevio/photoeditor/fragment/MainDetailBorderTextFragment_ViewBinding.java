package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import g2.d_2;

/**
 * Wires the border fragment's fields and its five option buttons. The parent binding runs first
 * and unbinds last.
 */
public class MainDetailBorderTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailBorderTextFragment target;

  public View backgroundView;

  public View alphaButton;

  public View radiusButton;

  public View widthButton;

  public View heightButton;

  public MainDetailBorderTextFragment_ViewBinding(final MainDetailBorderTextFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.llContainer = d_2.a(d_2.b(source, "field 'llContainer'", R.id.ll_container), R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // btn_background is looked up once and serves both as llBackground and as a click target for
    // onClickBg.
    View view = d_2.b(source, "field 'llBackground' and method 'onClickBg'", R.id.btn_background);
    target.llBackground =  d_2.a(view, R.id.btn_background, "field 'llBackground'", LinearLayout.class);
    backgroundView = view;
    view.setOnClickListener(new BackgroundClickListener(target));
    target.tvBg =  d_2.a(d_2.b(source, "field 'tvBg'", R.id.tv_bg), R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.ivColor =  d_2.a(d_2.b(source, "field 'ivColor'", R.id.iv_color), R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvValuesAlphas =  d_2.a(d_2.b(source, "field 'tvValuesAlphas'", R.id.tv_value_alpha), R.id.tv_value_alpha, "field 'tvValuesAlphas'", TextView.class);
    alphaButton = d_2.b(source, "method 'onClickBg'", R.id.btn_alpha);
    alphaButton.setOnClickListener(new AlphaClickListener(target));
    radiusButton = d_2.b(source, "method 'onClick'", R.id.btn_radius);
    radiusButton.setOnClickListener(new RadiusClickListener(target));
    widthButton = d_2.b(source, "method 'onClick'", R.id.btn_width);
    widthButton.setOnClickListener(new WidthClickListener(target));
    heightButton = d_2.b(source, "method 'onClick'", R.id.btn_height);
    heightButton.setOnClickListener(new HeightClickListener(target));
    // The order radius, width, height must match the indices 0, 1, 2 passed to
    // applyColorToTextViews.
    target.listTV = d_2.c(new TextView[]{d_2.a(d_2.b(source, "field 'listTV'", R.id.btn_radius), R.id.btn_radius, "field 'listTV'", TextView.class), d_2.a(d_2.b(source, "field 'listTV'", R.id.btn_width), R.id.btn_width, "field 'listTV'", TextView.class), d_2.a(d_2.b(source, "field 'listTV'", R.id.btn_height), R.id.btn_height, "field 'listTV'", TextView.class)});
  }

  @Override
  public final void unbind() {
    MainDetailBorderTextFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.llBackground = null;
    target.tvBg = null;
    target.ivColor = null;
    target.tvValuesAlphas = null;
    target.listTV = null;

    // Removing each listener drops the view's reference to the fragment.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    alphaButton.setOnClickListener(null);
    alphaButton = null;
    radiusButton.setOnClickListener(null);
    radiusButton = null;
    widthButton.setOnClickListener(null);
    widthButton = null;
    heightButton.setOnClickListener(null);
    heightButton = null;

    super.unbind();
  }
}
