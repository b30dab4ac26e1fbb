/*
 * Wires the activity's header for ButterKnife. It finds the Edit label, the title and the back
 * icon, stores them and attaches debounced click listeners. unbind undoes all of this.
 */
package com.albevio.addtextphoto.ui.puchased;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class PackagePuchasedActivity_ViewBinding implements Unbinder {
  public PackagePuchasedActivity target;

  public View editView;
  public View backView;

  public PackagePuchasedActivity_ViewBinding(PackagePuchasedActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted description if the layout lacks the id. The edit view
    // is both a field and a click target, while the back icon only gets a listener.
    View view = Utils.findRequiredView(source, R.id.etd_edit, "field 'tvEdit' and method 'onClickView'");
    target.tvEdit = Utils.castView(view, R.id.etd_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new EditClickListener(target));
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  @Override
  public final void unbind() {
    PackagePuchasedActivity target = this.target;
    // A second unbind throws. Clearing the listeners removes the views' references to the
    // activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvEdit = null;
    target.tvTitle = null;

    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
