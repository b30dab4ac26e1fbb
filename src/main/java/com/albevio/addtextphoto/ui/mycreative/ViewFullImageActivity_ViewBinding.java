package com.albevio.addtextphoto.ui.mycreative;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albevio.addtextphoto.R;

/**
 * Found by ButterKnife.bind(this) in ViewFullImageActivity.onCreate: binds the pager and sends the
 * four action buttons to onClickView and the back button to onClose.
 */
public class ViewFullImageActivity_ViewBinding implements Unbinder {
  public ViewFullImageActivity target;

  public View[] clickViews;

  public ViewFullImageActivity_ViewBinding(final ViewFullImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    int[] ids = {R.id.btn_edit, R.id.btn_delete, R.id.btn_share, R.id.btn_set_wallpaper, R.id.btn_back};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      boolean back = ids[i] == R.id.btn_back;
      View view = Utils.findRequiredView(source, ids[i], back ? "method 'onClose'" : "method 'onClickView'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          if (back) {
            target.onClose();
          } else {
            target.onClickView(v);
          }
        }
      });
    }
  }

  @Override
  public final void unbind() {
    ViewFullImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
