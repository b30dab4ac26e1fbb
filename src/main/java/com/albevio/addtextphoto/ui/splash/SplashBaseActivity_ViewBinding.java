/*
 * Binds the splash screen's progress bar and two text views onto SplashBaseActivity fields, and
 * nulls them again in unbind.
 */
package com.albevio.addtextphoto.ui.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class SplashBaseActivity_ViewBinding implements Unbinder {
  public SplashBaseActivity target;

  public SplashBaseActivity_ViewBinding(SplashBaseActivity target, View source) {
    this.target = target;
    // The progress bar is looked up with a plain findViewById, so a layout without this id leaves
    // progressLoading null instead of throwing; the two text views below are required and throw if
    // absent.
    target.progressLoading = Utils.castView(source.findViewById(R.id.progress), R.id.progress, "field 'progressLoading'", ProgressBar.class);
    target.tvLoadAds = Utils.castView(Utils.findRequiredView(source, R.id.tv_loading, "field 'tvLoadAds'"), R.id.tv_loading, "field 'tvLoadAds'", TextView.class);
    target.tvAlertShowAds = Utils.castView(Utils.findRequiredView(source, R.id.tv_action, "field 'tvAlertShowAds'"), R.id.tv_action, "field 'tvAlertShowAds'", TextView.class);
  }

  @Override
  public final void unbind() {
    SplashBaseActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoading = null;
    target.tvLoadAds = null;
    target.tvAlertShowAds = null;
  }
}
