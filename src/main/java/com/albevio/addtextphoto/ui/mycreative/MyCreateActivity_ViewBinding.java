package com.albevio.addtextphoto.ui.mycreative;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;

import g2.d_2;

public class MyCreateActivity_ViewBinding implements Unbinder {
  public MyCreateActivity target;

  public View createImageView;

  public MyCreateActivity_ViewBinding(final MyCreateActivity target, View source) {
    this.target = target;

    target.toolbar = d_2.a(d_2.b(source, "field 'toolbar'", R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMyCreative = d_2.a(d_2.b(source, "field 'rvMyCreative'", R.id.rv_my_creative), R.id.rv_my_creative, "field 'rvMyCreative'", RecyclerView.class);
    target.adsViewBanner = d_2.a(d_2.b(source, "field 'adsViewBanner'", R.id.rl_bottom), R.id.rl_bottom, "field 'adsViewBanner'", BannerContainerWithPlaceholder.class);
    View view;
    view = d_2.b(source, "field 'emptyViewPRo'", R.id.empty_view_pro);
    target.emptyViewPRo = view;
    view = d_2.b(source, "method 'onClickView'", R.id.iv_create_image);
    createImageView = view;
    // The listener holds the activity until unbind detaches it.
    view.setOnClickListener(new ViewClickListener(target));
  }

  @Override
  public final void unbind() {
    MyCreateActivity target = this.target;
    // unbind may run once; a second call throws since target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All four bound fields are nulled so the activity keeps no view references.
    target.toolbar = null;
    target.rvMyCreative = null;
    target.adsViewBanner = null;
    target.emptyViewPRo = null;

    // Detaching the listener releases the activity reference it holds.
    createImageView.setOnClickListener(null);
    createImageView = null;
  }
}
