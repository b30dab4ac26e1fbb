/*
 * Binds the store activity's views, click handlers and resources in the constructor and releases
 * them in unbind. Each required view is looked up by id in the source view and cast to its field
 * type. Every clickable view routes to the activity's single onClickView. Views with listeners are
 * also kept on this object so unbind can detach them. Colors, drawables and strings are read once
 * and stay on the activity after unbind.
 */
package com.albevio.addtextphoto.ui.store;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

public class StorePremiumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  public StorePremiumActivity target;

  /**
   * Each view* field holds a view whose click listener this binding installed, kept only so unbind
   * can remove that listener.
   */
  public View viewBtnContinue;

  public View viewOption1Year;

  public View viewOptionOneTime;

  public View viewOption1Month;

  public View viewClose;

  public View viewRestorePurchase;

  public View viewPrivacy;

  public StorePremiumActivity_ViewBinding(final StorePremiumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws it
    // when the view has another type; the quoted description only feeds those error messages.
    target.tvMoreYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_more_info_1_year, "field 'tvMoreYear'"), R.id.tv_more_info_1_year, "field 'tvMoreYear'", TextView.class);
    target.tvAfterFree = Utils.castView(Utils.findRequiredView(source, R.id.tv_after_free, "field 'tvAfterFree'"), R.id.tv_after_free, "field 'tvAfterFree'", TextView.class);
    target.tvPrice1Year = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_year, "field 'tvPrice1Year'"), R.id.tv_price_1_year, "field 'tvPrice1Year'", TextView.class);
    target.tvPriceOneTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_one_time, "field 'tvPriceOneTime'"), R.id.tv_price_one_time, "field 'tvPriceOneTime'", TextView.class);
    target.tvPrice1Month = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_month, "field 'tvPrice1Month'"), R.id.tv_price_1_month, "field 'tvPrice1Month'", TextView.class);
    target.tvSave = Utils.castView(Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvNote = Utils.castView(Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'", TextView.class);
    // The continue button is both the btnBuy field and a click target, so one lookup serves both
    // and the description names both.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnBuy' and method 'onClickView'");
    target.btnBuy = Utils.castView(view, R.id.btn_continue, "field 'btnBuy'", Button.class);
    this.viewBtnContinue = view;
    // The debouncing listener drops a click that arrives before the main thread posts its
    // re-enable, so a quick double tap calls onClickView once. Its flag is shared by all such
    // listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // All seven click targets end in the same onClickView, so the passed view is the only thing
    // that tells the sources apart.
    view = Utils.findRequiredView(source, R.id.rl_option_1_year, "method 'onClickView'");
    this.viewOption1Year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option_one_time, "method 'onClickView'");
    this.viewOptionOneTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option_1_month, "method 'onClickView'");
    this.viewOption1Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    this.viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore_purchase, "method 'onClickView'");
    this.viewRestorePurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickView'");
    this.viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The three option lists share one order: 1 month, 1 year, one-time. Index 0 in listRLOption,
    // listCBOption and listTV all belong to the monthly option, so keep them aligned when adding
    // an option. These layouts are the same ones registered for clicks above.
    target.listRLOption = Utils.listFilteringNull(new RelativeLayout[]{
        Utils.castView(Utils.findRequiredView(source, R.id.rl_option_1_month, "field 'listRLOption'"), R.id.rl_option_1_month, "field 'listRLOption'", RelativeLayout.class),
        Utils.castView(Utils.findRequiredView(source, R.id.rl_option_1_year, "field 'listRLOption'"), R.id.rl_option_1_year, "field 'listRLOption'", RelativeLayout.class),
        Utils.castView(Utils.findRequiredView(source, R.id.rl_option_one_time, "field 'listRLOption'"), R.id.rl_option_one_time, "field 'listRLOption'", RelativeLayout.class)});
    target.listCBOption = Utils.listFilteringNull(new CheckBox[]{
        Utils.castView(Utils.findRequiredView(source, R.id.cb_option_1_month, "field 'listCBOption'"), R.id.cb_option_1_month, "field 'listCBOption'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.cb_option_1_year, "field 'listCBOption'"), R.id.cb_option_1_year, "field 'listCBOption'", CheckBox.class),
        Utils.castView(Utils.findRequiredView(source, R.id.cb_option_one_time, "field 'listCBOption'"), R.id.cb_option_one_time, "field 'listCBOption'", CheckBox.class)});
    // listTV holds the same price views already bound to tvPrice1Month, tvPrice1Year and
    // tvPriceOneTime, so text set through either path lands in one view.
    target.listTV = Utils.listFilteringNull(new TextView[]{
        Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_month, "field 'listTV'"), R.id.tv_price_1_month, "field 'listTV'", TextView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_year, "field 'listTV'"), R.id.tv_price_1_year, "field 'listTV'", TextView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.tv_price_one_time, "field 'listTV'"), R.id.tv_price_one_time, "field 'listTV'", TextView.class)});
    // Colors and drawables are resolved through the source view's context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources r = context.getResources();
    target.colorSelected = ContextCompat.getColor(context, R.color.black_x);
    target.colorUnSelected = ContextCompat.getColor(context, R.color.gray_xxx);
    target.drawableSelected = ContextCompat.getDrawable(context, R.drawable.bg_item_selected);
    target.drawableUnSeleced = ContextCompat.getDrawable(context, R.drawable.bg_item_un_selected);
    target.buttonSaveSelected = ContextCompat.getDrawable(context, R.drawable.bg_button_save_selected);
    target.buttonSaveUnSelected = ContextCompat.getDrawable(context, R.drawable.bg_button_save_un_selected);

    // These labels are the pieces the price observers concatenate, e.g. month + ": " + price for
    // the monthly line.
    target.month = r.getString(R.string.lbl_1_month);
    target.oneTime = r.getString(R.string.lbl_onetime);
    target.year = r.getString(R.string.lbl_1_year);
    target.or = r.getString(R.string.lbl_or);
    target.afterFree = r.getString(R.string.lbl_after_free);
    target.txtPerMonth = r.getString(R.string.lbl_per_month);
    target.txtPerYear = r.getString(R.string.lbl_per_year);
    target.txtNote = r.getString(R.string.lbl_note);
    target.cancelAnyTime = r.getString(R.string.lbl_cancel_any_time);
  }

  /**
   * A second call throws IllegalStateException because target is cleared first; resource fields
   * such as colors and strings are left on the activity.
   */
  @Override
  public final void unbind() {
    StorePremiumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // must expect null.
    target.tvMoreYear = null;
    target.tvAfterFree = null;
    target.tvPrice1Year = null;
    target.tvPriceOneTime = null;
    target.tvPrice1Month = null;
    target.tvSave = null;
    target.tvNote = null;
    target.btnBuy = null;
    target.listRLOption = null;
    target.listCBOption = null;
    target.listTV = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would keep the activity reachable from its views.
    this.viewBtnContinue.setOnClickListener(null);
    this.viewBtnContinue = null;
    this.viewOption1Year.setOnClickListener(null);
    this.viewOption1Year = null;
    this.viewOptionOneTime.setOnClickListener(null);
    this.viewOptionOneTime = null;
    this.viewOption1Month.setOnClickListener(null);
    this.viewOption1Month = null;
    this.viewClose.setOnClickListener(null);
    this.viewClose = null;
    this.viewRestorePurchase.setOnClickListener(null);
    this.viewRestorePurchase = null;
    this.viewPrivacy.setOnClickListener(null);
    this.viewPrivacy = null;
  }
}
