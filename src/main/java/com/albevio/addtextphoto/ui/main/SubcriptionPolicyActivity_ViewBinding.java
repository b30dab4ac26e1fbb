/*
 * Binds the policy activity's views. It looks up the toolbar and the restore-purchase label in the
 * given root view and gives the label a debounced click listener; unbind clears both.
 */
package com.albevio.addtextphoto.ui.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class SubcriptionPolicyActivity_ViewBinding implements Unbinder {
  public SubcriptionPolicyActivity target;

  public View restorePurchaseView;

  public SubcriptionPolicyActivity_ViewBinding(final SubcriptionPolicyActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so a layout without this view
    // fails at bind time.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_policy, "field 'toolbar'"), R.id.toolbar_policy, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_restore_purchase, "method 'onClickView'");
    restorePurchaseView = view;
    view.setOnClickListener(new ViewClickListener(target));
  }

  @Override
  public final void unbind() {
    SubcriptionPolicyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.toolbar = null;

    restorePurchaseView.setOnClickListener(null);
    restorePurchaseView = null;
  }
}
