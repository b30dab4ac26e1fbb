package com.albevio.addtextphoto.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

/**
 * Found by ButterKnife.bind(this) in NewSplashActivity.onCreate: binds the logo and the progress bar.
 */
public class NewSplashActivity_ViewBinding implements Unbinder {
  public NewSplashActivity target;

  public NewSplashActivity_ViewBinding(NewSplashActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    NewSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.progressBar = null;
  }
}
