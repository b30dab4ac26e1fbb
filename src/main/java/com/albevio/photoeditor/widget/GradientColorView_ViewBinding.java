/*
 * Binds the list and back button of a GradientColorView and attaches debounced click listeners.
 * The back button calls onBack and the root view calls onFakeView. Both clicked views are kept in
 * fields so unbind can remove their listeners as well as nulling the target's fields.
 */
package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GradientColorView_ViewBinding implements Unbinder {
  public GradientColorView target;

  public View btnBackView;

  public View rootView;

  public GradientColorView_ViewBinding(GradientColorView target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.castView(Utils.findRequiredView(source, R.id.rv_item_gradient, "field 'rvItems'"), R.id.rv_item_gradient, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_gradient, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back_gradient, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so rapid taps run onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // root_view_gradient has no field on the target; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.root_view_gradient, "method 'onFakeView'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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

    // Removing the listeners stops the views from holding the target through these anonymous
    // classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
