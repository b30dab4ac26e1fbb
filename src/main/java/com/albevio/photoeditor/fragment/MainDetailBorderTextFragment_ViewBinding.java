/*
 * Binds the border panel's views and clicks after the base binding. Five view fields are looked up
 * and cast, and the alpha and background buttons get listeners that call onClickBg. The radius,
 * width and height buttons get listeners that call onClick and also fill listTV. unbind fails on a
 * second call, nulls every field and listener, then runs the base unbind.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainDetailBorderTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailBorderTextFragment target;

  public View backgroundView;

  public View alphaButton;

  public View radiusButton;

  public View widthButton;

  public View heightButton;

  public MainDetailBorderTextFragment_ViewBinding(final MainDetailBorderTextFragment target,
      View source) {
    // The base binding runs first, so base-class views exist before this class binds its own.
    super(target, source);

    this.target = target;

    target.llContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // btn_background is both a field and a click target, so one lookup serves both and the view is
    // kept in backgroundView to detach later.
    View view = Utils.findRequiredView(source, R.id.btn_background, "field 'llBackground' and method 'onClickBg'");
    target.llBackground =  Utils.castView(view, R.id.btn_background, "field 'llBackground'", LinearLayout.class);
    backgroundView = view;
    view.setOnClickListener(new BackgroundClickListener(target));
    target.tvBg =  Utils.castView(Utils.findRequiredView(source, R.id.tv_bg, "field 'tvBg'"), R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.ivColor =  Utils.castView(Utils.findRequiredView(source, R.id.iv_color, "field 'ivColor'"), R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvValuesAlphas =  Utils.castView(Utils.findRequiredView(source, R.id.tv_value_alpha, "field 'tvValuesAlphas'"), R.id.tv_value_alpha, "field 'tvValuesAlphas'", TextView.class);
    alphaButton = Utils.findRequiredView(source, R.id.btn_alpha, "method 'onClickBg'");
    alphaButton.setOnClickListener(new AlphaClickListener(target));
    radiusButton = Utils.findRequiredView(source, R.id.btn_radius, "method 'onClick'");
    radiusButton.setOnClickListener(new RadiusClickListener(target));
    widthButton = Utils.findRequiredView(source, R.id.btn_width, "method 'onClick'");
    widthButton.setOnClickListener(new WidthClickListener(target));
    heightButton = Utils.findRequiredView(source, R.id.btn_height, "method 'onClick'");
    heightButton.setOnClickListener(new HeightClickListener(target));
    // Order radius, width, height gives the indices 0, 1, 2 that the fragment highlights with
    // applyColorToTextViews.
    target.listTV = Utils.listFilteringNull(new TextView[]{Utils.castView(Utils.findRequiredView(source, R.id.btn_radius, "field 'listTV'"), R.id.btn_radius, "field 'listTV'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.btn_width, "field 'listTV'"), R.id.btn_width, "field 'listTV'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.btn_height, "field 'listTV'"), R.id.btn_height, "field 'listTV'", TextView.class)});
  }

  @Override
  public final void unbind() {
    MainDetailBorderTextFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.llBackground = null;
    target.tvBg = null;
    target.ivColor = null;
    target.tvValuesAlphas = null;
    target.listTV = null;

    // Detaching each listener drops its reference to the fragment before the view field is
    // cleared.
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

    // The base unbind runs last, reversing the constructor's order.
    super.unbind();
  }
}
