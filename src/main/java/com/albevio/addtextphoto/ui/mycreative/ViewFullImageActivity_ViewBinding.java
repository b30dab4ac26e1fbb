package com.albevio.addtextphoto.ui.mycreative;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albevio.addtextphoto.R;

/**
 * Found by ButterKnife.bind(this) in ViewFullImageActivity.onCreate: binds the pager, sends the
 * four action buttons to onClickView and the back button to onClose.
 */
public class ViewFullImageActivity_ViewBinding implements Unbinder {
  public ViewFullImageActivity target;

  public View viewBtnEdit;

  public View viewBtnDelete;

  public View viewBtnShare;

  public View viewBtnSetWallpaper;

  public View viewBtnBack;

  public ViewFullImageActivity_ViewBinding(final ViewFullImageActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickView'");
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickView'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickView'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wallpaper, "method 'onClickView'");
    viewBtnSetWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClose'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public final void unbind() {
    ViewFullImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;

    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnSetWallpaper.setOnClickListener(null);
    viewBtnSetWallpaper = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
