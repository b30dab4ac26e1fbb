package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import g2.d_2;

/**
 * Wires the three align buttons to onClick and collects them into listTV.
 */
public class MainDetailAlignTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailAlignTextFragment target;

  public View leftButton;

  public View centerButton;

  public View rightButton;

  public MainDetailAlignTextFragment_ViewBinding(final MainDetailAlignTextFragment target,
      View source) {
    // The parent binding runs first here, and its unbind runs last below.
    super(target, source);

    this.target = target;

    leftButton = d_2.b(source, "method 'onClick'", R.id.btn_align_left);
    leftButton.setOnClickListener(new AlignLeftClickListener(target));
    centerButton = d_2.b(source, "method 'onClick'", R.id.btn_align_center);
    centerButton.setOnClickListener(new AlignCenterClickListener(target));
    rightButton = d_2.b(source, "method 'onClick'", R.id.btn_align_right);
    rightButton.setOnClickListener(new AlignRightClickListener(target));
    // The array order left, center, right must match the indices passed to applyColorToTextViews
    // in the fragment.
    target.listTV = d_2.c(new TextView[]{d_2.a(d_2.b(source, "field 'listTV'", R.id.btn_align_left), R.id.btn_align_left, "field 'listTV'", TextView.class), d_2.a(d_2.b(source, "field 'listTV'", R.id.btn_align_center), R.id.btn_align_center, "field 'listTV'", TextView.class), d_2.a(d_2.b(source, "field 'listTV'", R.id.btn_align_right), R.id.btn_align_right, "field 'listTV'", TextView.class)});
  }

  @Override
  public final void unbind() {
    MainDetailAlignTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTV = null;

    leftButton.setOnClickListener(null);
    leftButton = null;
    centerButton.setOnClickListener(null);
    centerButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;

    super.unbind();
  }
}
