package com.albevio.addtextphoto.ui.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.widget.SeekbarView;

public class FilterActivity_ViewBinding implements Unbinder {
  public FilterActivity target;

  public View applyView;

  public View cancelView;

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout with the declared view type.
    target.mPhotoEditorView =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, "field 'mPhotoEditorView'", R.id.photo_editor_view),
            R.id.photo_editor_view, "field 'mPhotoEditorView'", PhotoEditorView.class);
    target.seekbarView =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, "field 'seekbarView'", R.id.seekbar_param),
            R.id.seekbar_param, "field 'seekbarView'", SeekbarView.class);
    target.tvAdjust =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, "field 'tvAdjust'", R.id.tv_adjust),
            R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
    target.tvValue =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, "field 'tvValue'", R.id.tv_value),
            R.id.tv_value, "field 'tvValue'", TextView.class);
    // viewAdjust is declared as a plain View, so no cast is needed.
    target.viewAdjust = ViewFinder.findRequiredView(source, "field 'viewAdjust'", R.id.ll_adjust);
    target.tvTitleBottom =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, "field 'tvTitleBottom'", R.id.tv_title_bottom),
            R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
    target.mRvFilters =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, "field 'mRvFilters'", R.id.rvFilterView),
            R.id.rvFilterView, "field 'mRvFilters'", RecyclerView.class);
    // Both buttons route to onClickBottomMenu, which tells them apart by view id.
    view = ViewFinder.findRequiredView(source, "method 'onClickBottomMenu'", R.id.btn_apply);
    // Kept so unbind can detach the listener.
    applyView = view;
    view.setOnClickListener(new ApplyClickListener(target));
    view = ViewFinder.findRequiredView(source, "method 'onClickBottomMenu'", R.id.btn_cancel);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
  }

  @Override
  public final void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws. target is cleared first, so it acts as the already-unbound flag.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoEditorView = null;
    target.seekbarView = null;
    target.tvAdjust = null;
    target.tvValue = null;
    target.viewAdjust = null;
    target.tvTitleBottom = null;
    target.mRvFilters = null;

    // Clearing the listeners stops the buttons from holding a reference to the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
