/*
 * Connects DetailPackageToBuyActivity to its inflated views. The constructor finds each required
 * view by id under the given root, casts it and stores it in the activity's fields. It also
 * resolves the two colors and two drawables from that root's context. The two cards get debouncing
 * click listeners that forward to the activity's onClick, and their views are kept here so unbind
 * can detach those listeners. unbind nulls the view fields it set and throws if called a second
 * time.
 */
package com.albevio.addtextphoto.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;

public class DetailPackageToBuyActivity_ViewBinding implements Unbinder {
  public DetailPackageToBuyActivity target;
  
  public View viewWatchAds;
  
  public View viewPro;
  
  /**
   * findRequiredView fails, with the given description naming the field and method, when an id is
   * missing from the layout. So every id here must exist in the inflated view.
   */
  public DetailPackageToBuyActivity_ViewBinding(final DetailPackageToBuyActivity target, View paramView) {
    this.target = target;
    target.ivThumb = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_thumb, "field 'ivThumb'"), R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    View clickableView = Utils.findRequiredView(paramView, R.id.cv_watch_ads, "field 'cvWatchAds' and method 'onClick'");
    target.cvWatchAds = Utils.castView(clickableView, R.id.cv_watch_ads, "field 'cvWatchAds'", CardView.class);
    // The View is kept here as well as in the activity field, since unbind clears the activity
    // field before it removes the listener.
    this.viewWatchAds = clickableView;
    clickableView.setOnClickListener(new WatchAdsClickListener(target));
    target.ivPreview = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'",ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_number_sticker, "field 'tvNumber'"), R.id.tv_number_sticker, "field 'tvNumber'", TextView.class);
    target.cvFree = Utils.castView(Utils.findRequiredView(paramView, R.id.cv_free, "field 'cvFree'"), R.id.cv_free, "field 'cvFree'", CardView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(paramView, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWatchAds = Utils.castView(Utils.findRequiredView(paramView, R.id.tv_watch_ads, "field 'tvWatchAds'"), R.id.tv_watch_ads, "field 'tvWatchAds'", TextView.class);
    target.ivDone = Utils.castView(Utils.findRequiredView(paramView, R.id.iv_done, "field 'ivDone'"), R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.cvImagePreview = Utils.castView(Utils.findRequiredView(paramView, R.id.cv_image, "field 'cvImagePreview'"), R.id.cv_image, "field 'cvImagePreview'", CardView.class);
    clickableView = Utils.findRequiredView(paramView, R.id.cv_get_pro, "field 'cvPro' and method 'onClick'");
    target.cvPro = Utils.castView(clickableView, R.id.cv_get_pro, "field 'cvPro'", CardView.class);
    this.viewPro = clickableView;
    clickableView.setOnClickListener(new ProClickListener(target));
    // Colors and drawables are resolved once, at bind time; colorWhite receives the transparent
    // system color.
    Context context = paramView.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.transparent);
    target.updatePro = ContextCompat.getDrawable(context, R.drawable.ic_updatepro);
    target.icViewAds = ContextCompat.getDrawable(context, R.drawable.ic_icunlock);
  }

  @Override
  public final void unbind() {
    // target is cleared first, so a repeated call finds null and throws IllegalStateException.
    // Only view fields are nulled, and the resolved colors and drawables stay on the activity.
    DetailPackageToBuyActivity boundTarget = target;
    if (boundTarget != null) {
      target = null;
      boundTarget.ivThumb = null;
      boundTarget.cvWatchAds = null;
      boundTarget.ivPreview = null;
      boundTarget.tvTitle = null;
      boundTarget.tvNumber = null;
      boundTarget.cvFree = null;
      boundTarget.toolbar = null;
      boundTarget.tvWatchAds = null;
      boundTarget.ivDone = null;
      boundTarget.cvImagePreview = null;
      boundTarget.cvPro = null;
      // Detaching the listeners stops these views from holding the activity through them.
      this.viewWatchAds.setOnClickListener(null);
      this.viewWatchAds = null;
      this.viewPro.setOnClickListener(null);
      this.viewPro = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
