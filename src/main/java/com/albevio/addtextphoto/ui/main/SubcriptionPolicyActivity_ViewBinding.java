package com.albevio.addtextphoto.ui.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import g2.d_2;

public class SubcriptionPolicyActivity_ViewBinding implements Unbinder {
  public SubcriptionPolicyActivity target;

  public View restorePurchaseView;

  public SubcriptionPolicyActivity_ViewBinding(final SubcriptionPolicyActivity target,
      View source) {
    this.target = target;

    target.toolbar = d_2.a(d_2.b(source, "field 'toolbar'", R.id.toolbar_policy), R.id.toolbar_policy, "field 'toolbar'", Toolbar.class);
    View view;
    view = d_2.b(source, "method 'onClickView'", R.id.tv_restore_purchase);
    restorePurchaseView = view;
    view.setOnClickListener(new ViewClickListener(target));
  }

  @Override
  public final void unbind() {
    SubcriptionPolicyActivity target = this.target;
    // Unbinding is one-shot: a second call throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;

    // Detaching the listener drops the ViewClickListener, which holds the activity, from the view.
    restorePurchaseView.setOnClickListener(null);
    restorePurchaseView = null;
  }
}
