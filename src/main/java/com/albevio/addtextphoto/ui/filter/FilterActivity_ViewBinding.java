/*
 * Connects a FilterActivity to its inflated layout: the constructor looks up each required view by
 * id, casts it into the activity's fields, and attaches click listeners to the apply and cancel
 * buttons. unbind reverses this once, nulling the fields and detaching the listeners, and throws
 * IllegalStateException if called again.
 */
package com.albevio.addtextphoto.ui.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.widget.SeekbarView;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public FilterActivity target;

  /**
   * Kept so unbind can detach the listener from the apply button.
   */
  public View applyView;

  public View cancelView;

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout, and
    // castView throws when the view is of another type.
    target.mPhotoEditorView =
        Utils.castView(
            Utils.findRequiredView(source, R.id.photo_editor_view, "field 'mPhotoEditorView'"),
            R.id.photo_editor_view, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.seekbarView =
        Utils.castView(
            Utils.findRequiredView(source, R.id.seekbar_param, "field 'seekbarView'"),
            R.id.seekbar_param, "field 'seekbarView'", SeekbarView.class);
    target.tvAdjust =
        Utils.castView(
            Utils.findRequiredView(source, R.id.tv_adjust, "field 'tvAdjust'"),
            R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
    target.tvValue =
        Utils.castView(
            Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue'"),
            R.id.tv_value, "field 'tvValue'", TextView.class);
    // Declared as a plain View, so no cast is needed.
    target.viewAdjust = Utils.findRequiredView(source, R.id.ll_adjust, "field 'viewAdjust'");
    target.tvTitleBottom =
        Utils.castView(
            Utils.findRequiredView(source, R.id.tv_title_bottom, "field 'tvTitleBottom'"),
            R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
    target.mRvFilters =
        Utils.castView(
            Utils.findRequiredView(source, R.id.rvFilterView, "field 'mRvFilters'"),
            R.id.rvFilterView, "field 'mRvFilters'", RecyclerView.class);
    // Both buttons call onClickBottomMenu, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickBottomMenu'");
    applyView = view;
    view.setOnClickListener(new ApplyClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickBottomMenu'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
  }

  @Override
  public final void unbind() {
    FilterActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the exception above.
    this.target = null;

    target.mPhotoEditorView = null;
    target.seekbarView = null;
    target.tvAdjust = null;
    target.tvValue = null;
    target.viewAdjust = null;
    target.tvTitleBottom = null;
    target.mRvFilters = null;

    // Detaching the listeners drops their references to the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
