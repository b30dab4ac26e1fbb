/*
 * Butter Knife style binding for the color-word dialog: the constructor looks up and casts the two
 * view fields and wires the iv_advantage_color button, and unbind releases them.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainColorWordDialogFragment_ViewBinding implements Unbinder {
  public MainColorWordDialogFragment target;

  public View advantageColorView;

  public MainColorWordDialogFragment_ViewBinding(final MainColorWordDialogFragment target,
      View source) {
    this.target = target;

    target.tvSelection = Utils.castView(Utils.findRequiredView(source, R.id.tv_selection, "field 'tvSelection'"), R.id.tv_selection, "field 'tvSelection'", TextView.class);
    target.rcColor = Utils.castView(Utils.findRequiredView(source, R.id.rc_color, "field 'rcColor'"), R.id.rc_color, "field 'rcColor'", RecyclerView.class);
    // This view is bound only for its click, so it is kept here rather than on the fragment, ready
    // to be detached in unbind.
    advantageColorView = Utils.findRequiredView(source, R.id.iv_advantage_color, "method 'onClickView'");
    advantageColorView.setOnClickListener(new ClickViewListener(target));
  }

  @Override
  public final void unbind() {
    MainColorWordDialogFragment target = this.target;
    // A second unbind fails fast here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelection = null;
    target.rcColor = null;

    advantageColorView.setOnClickListener(null);
    advantageColorView = null;
  }
}
