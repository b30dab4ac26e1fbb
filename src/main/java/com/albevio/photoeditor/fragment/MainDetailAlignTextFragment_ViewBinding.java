/*
 * Binds the align panel's three buttons after the base binding. Each button gets its own
 * debouncing listener that calls onClick, and the same three views, cast to TextView, fill listTV.
 * unbind clears them, then calls the base unbind.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainDetailAlignTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailAlignTextFragment target;

  public View leftButton;

  public View centerButton;

  public View rightButton;

  public MainDetailAlignTextFragment_ViewBinding(final MainDetailAlignTextFragment target,
      View source) {
    // The base binding runs first, so base-class views are set before this class binds its own.
    super(target, source);

    this.target = target;

    leftButton = Utils.findRequiredView(source, R.id.btn_align_left, "method 'onClick'");
    leftButton.setOnClickListener(new AlignLeftClickListener(target));
    centerButton = Utils.findRequiredView(source, R.id.btn_align_center, "method 'onClick'");
    centerButton.setOnClickListener(new AlignCenterClickListener(target));
    rightButton = Utils.findRequiredView(source, R.id.btn_align_right, "method 'onClick'");
    rightButton.setOnClickListener(new AlignRightClickListener(target));
    // List order left, center, right must match the indices 0, 1, 2 that the fragment passes to
    // applyColorToTextViews.
    target.listTV = Utils.listFilteringNull(new TextView[]{Utils.castView(Utils.findRequiredView(source, R.id.btn_align_left, "field 'listTV'"), R.id.btn_align_left, "field 'listTV'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.btn_align_center, "field 'listTV'"), R.id.btn_align_center, "field 'listTV'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.btn_align_right, "field 'listTV'"), R.id.btn_align_right, "field 'listTV'", TextView.class)});
  }

  @Override
  public final void unbind() {
    MainDetailAlignTextFragment target = this.target;
    // Throws on a repeated unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTV = null;

    leftButton.setOnClickListener(null);
    leftButton = null;
    centerButton.setOnClickListener(null);
    centerButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;

    // The base unbind goes last, mirroring the constructor's order.
    super.unbind();
  }
}
