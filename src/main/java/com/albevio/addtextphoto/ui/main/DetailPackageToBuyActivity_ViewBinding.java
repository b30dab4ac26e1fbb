package com.albevio.addtextphoto.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import compat.ResourceCompat;
import viewbinder.ViewFinder;

/**
 * Binds views, click listeners, colors and drawables onto the activity; unbind releases views and
 * listeners.
 */
public class DetailPackageToBuyActivity_ViewBinding implements Unbinder {
  public DetailPackageToBuyActivity target;
  
  public View viewWatchAds;
  
  public View viewPro;
  
  public DetailPackageToBuyActivity_ViewBinding(final DetailPackageToBuyActivity target, View paramView) {
    this.target = target;
    // The quoted text names the field when the required view is absent from the layout.
    target.ivThumb = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'ivThumb'", R.id.iv_thumb), R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    View clickableView = ViewFinder.findRequiredView(paramView, "field 'cvWatchAds' and method 'onClick'", R.id.cv_watch_ads);
    target.cvWatchAds = ViewFinder.castView(clickableView, R.id.cv_watch_ads, "field 'cvWatchAds'", CardView.class);
    // Kept so unbind can detach the listener from this view.
    this.viewWatchAds = clickableView;
    clickableView.setOnClickListener(new WatchAdsClickListener(target));
    target.ivPreview = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'ivPreview'", R.id.iv_preview), R.id.iv_preview, "field 'ivPreview'",ImageView.class);
    target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'tvNumber'", R.id.tv_number_sticker), R.id.tv_number_sticker, "field 'tvNumber'", TextView.class);
    target.cvFree = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'cvFree'", R.id.cv_free), R.id.cv_free, "field 'cvFree'", CardView.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'toolbar'", R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWatchAds = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'tvWatchAds'", R.id.tv_watch_ads), R.id.tv_watch_ads, "field 'tvWatchAds'", TextView.class);
    target.ivDone = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'ivDone'", R.id.iv_done), R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.cvImagePreview = ViewFinder.castView(ViewFinder.findRequiredView(paramView, "field 'cvImagePreview'", R.id.cv_image), R.id.cv_image, "field 'cvImagePreview'", CardView.class);
    clickableView = ViewFinder.findRequiredView(paramView, "field 'cvPro' and method 'onClick'", R.id.cv_get_pro);
    target.cvPro = ViewFinder.castView(clickableView, R.id.cv_get_pro, "field 'cvPro'", CardView.class);
    this.viewPro = clickableView;
    // Both cards route to the activity's single onClick, which switches on the view id.
    clickableView.setOnClickListener(new ProClickListener(target));
    Context context = paramView.getContext();
    target.colorBlack = ResourceCompat.getColor(context, R.color.black);
    // colorWhite receives the platform transparent color, not white.
    target.colorWhite = ResourceCompat.getColor(context, android.R.color.transparent);
    target.updatePro = ResourceCompat.getDrawable(context, R.drawable.ic_updatepro);
    target.icViewAds = ResourceCompat.getDrawable(context, R.drawable.ic_icunlock);
  }

  @Override
  public final void unbind() {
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
      // Removing the listeners stops the views holding the activity through them.
      this.viewWatchAds.setOnClickListener(null);
      this.viewWatchAds = null;
      this.viewPro.setOnClickListener(null);
      this.viewPro = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
