/*
 * Connects the brush panel's layout to MainDetailBrushModeFragment. It fills the container and the
 * tab list fields and reads the title string. Each of the three tab buttons gets its own debounced
 * listener, and every one forwards to the fragment's onClick. unbind reverses this: it clears the
 * fields and detaches the listeners before the parent binding unbinds.
 */
package com.albevio.photoeditor.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

public class MainDetailBrushModeFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses this to detect a second call.
   */
  public MainDetailBrushModeFragment target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  public View thicknessView;

  public View opacityView;

  public View brushColorView;

  public MainDetailBrushModeFragment_ViewBinding(final MainDetailBrushModeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without the
    // container fails at bind time.
    target.llContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_thickness, "method 'onClick'");
    this.thicknessView = view;
    // Each button gets a separate listener object, but all three call the same onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new ThicknessClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_opacity, "method 'onClick'");
    this.opacityView = view;
    view.setOnClickListener(new OpacityClickListener(target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_brush_color, "method 'onClick'");
    this.brushColorView = view;
    view.setOnClickListener(new BrushColorClickListener(target));
    // The same three buttons are bound a second time as TextViews. Their order here sets the
    // indexes the fragment uses to highlight the active tab.
    target.listTV = butterknife.internal.Utils.listFilteringNull(new TextView[]{butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_thickness, "field 'listTV'"), R.id.btn_thickness, "field 'listTV'", TextView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_opacity, "field 'listTV'"), R.id.btn_opacity, "field 'listTV'", TextView.class), butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_brush_color, "field 'listTV'"), R.id.btn_brush_color, "field 'listTV'", TextView.class)});
    Context context = source.getContext();
    target.lblBrush = context.getResources().getString(R.string.lbl_brush);
  }

  @Override
  public final void unbind() {
    MainDetailBrushModeFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.listTV = null;

    // Listeners are removed so the views stop holding the fragment through them.
    this.thicknessView.setOnClickListener(null);
    this.thicknessView = null;
    this.opacityView.setOnClickListener(null);
    this.opacityView = null;
    this.brushColorView.setOnClickListener(null);
    this.brushColorView = null;

    // The parent binding is unbound last, after this level's fields are cleared.
    super.unbind();
  }
}
