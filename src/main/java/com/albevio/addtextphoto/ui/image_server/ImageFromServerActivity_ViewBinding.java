/*
 * Fills the activity's toolbar and banner container in the constructor and clears them in unbind.
 * The constructor must run after the layout is inflated, because each required lookup fails when
 * its id is missing from source.
 */
package com.albevio.addtextphoto.ui.image_server;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

/**
 * Fills ImageFromServerActivity's bound view fields from source by id. The quoted field names go
 * to Utils along with each id.
 */
public class ImageFromServerActivity_ViewBinding implements Unbinder {
  public ImageFromServerActivity target;

  public ImageFromServerActivity_ViewBinding(ImageFromServerActivity target, View source) {
    this.target = target;

    // castView fails when the found view is not of the expected type, and names the field in the
    // message.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adsView = Utils.castView(Utils.findRequiredView(source, R.id.layout_ads_bottom, "field 'adsView'"), R.id.layout_ads_bottom, "field 'adsView'", BannerContainerWithPlaceholder.class);
  }

  @Override
  public final void unbind() {
    ImageFromServerActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adsView = null;
  }
}
