package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import g2.b_2;
import g2.d_2;

public class GradientColorView_ViewBinding implements Unbinder {
  public GradientColorView target;

  /**
   * Kept so unbind can detach the click listeners, which hold their own reference to target.
   */
  public View btnBackView;

  public View rootView;

  public GradientColorView_ViewBinding(GradientColorView target, View source) {
    this.target = target;

    View view;
    target.rvItems = d_2.a(d_2.b(source, "field 'rvItems'", R.id.rv_item_gradient), R.id.rv_item_gradient, "field 'rvItems'", RecyclerView.class);
    view = d_2.b(source, "field 'btnBack' and method 'onBack'", R.id.btn_back_gradient);
    target.btnBack = d_2.a(view, R.id.btn_back_gradient, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The listener keeps the target it captured here, so only removing it in unbind stops the
    // callback.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onBack();
      }
    });
    // The root gets a no-op handler; being clickable, it keeps taps from passing through the
    // panel.
    view = d_2.b(source, "method 'onFakeView'", R.id.root_view_gradient);
    rootView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onFakeView();
      }
    });
  }

  @Override
  public final void unbind() {
    GradientColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
