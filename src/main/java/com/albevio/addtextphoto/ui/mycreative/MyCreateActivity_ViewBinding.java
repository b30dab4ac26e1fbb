/*
 * Binds MyCreateActivity's views from its root view. The toolbar, photo grid, banner container and
 * empty view go into the activity's fields, and the create-image button gets a debounced click
 * listener that calls onClickView. unbind nulls those fields and removes the listener.
 */
package com.albevio.addtextphoto.ui.mycreative;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MyCreateActivity_ViewBinding implements Unbinder {
  public MyCreateActivity target;

  public View createImageView;

  public MyCreateActivity_ViewBinding(final MyCreateActivity target, View source) {
    this.target = target;

    // castView throws if the view found has a type other than the field's, and the message names
    // the field.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMyCreative = Utils.castView(Utils.findRequiredView(source, R.id.rv_my_creative, "field 'rvMyCreative'"), R.id.rv_my_creative, "field 'rvMyCreative'", RecyclerView.class);
    target.adsViewBanner = Utils.castView(Utils.findRequiredView(source, R.id.rl_bottom, "field 'adsViewBanner'"), R.id.rl_bottom, "field 'adsViewBanner'", BannerContainerWithPlaceholder.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_view_pro, "field 'emptyViewPRo'");
    target.emptyViewPRo = view;
    view = Utils.findRequiredView(source, R.id.iv_create_image, "method 'onClickView'");
    createImageView = view;
    // This ViewClickListener is the one in this package, which forwards to MyCreateActivity.
    view.setOnClickListener(new ViewClickListener(target));
  }

  @Override
  public final void unbind() {
    MyCreateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.toolbar = null;
    target.rvMyCreative = null;
    target.adsViewBanner = null;
    target.emptyViewPRo = null;

    createImageView.setOnClickListener(null);
    createImageView = null;
  }
}
