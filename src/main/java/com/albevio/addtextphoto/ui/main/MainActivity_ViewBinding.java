/*
 * Connects MainActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, stores some of them, cast to their types, in fields of the activity, and
 * attaches click listeners that forward to the activity's onClickView or onNavItemClick handlers.
 * Every view with a listener is also kept in a field of this binder, whether or not the activity
 * holds it, so that unbind can detach the listener later. The constructor must run first. unbind
 * may then run once, after which the activity fields, listeners and binder fields are null.
 */
package com.albevio.addtextphoto.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.customview.ItemNav;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value here is how a second unbind
   * call is detected.
   */
  public MainActivity target;

  /**
   * Each view field below holds a view that has a click listener, and is used only by unbind to
   * remove that listener. Some of these views are also held by activity fields, such as
   * itemRestore; others are reachable only from here.
   */
  public View viewItemNavRestore;

  public View viewIvPro;

  public View viewItemNavChangeLanguage;

  public View viewItemNavProVersion;

  public View viewCvCreateText;

  public View viewBtnShop;

  public View viewCvMyCreative;

  public View viewCvGallery;

  public View viewBtnPhotoEditor;

  public View viewBtnMoreApp;

  public View viewIvShowMenu;

  public View viewTvMore;

  public View viewTvUpdate;

  public View viewCvBackground;

  public View viewBtnCamera;

  public View viewCvRateApp;

  public View viewItemNavFeedback;

  public View viewItemNavManagePackage;

  public View viewItemNavShareApp;

  public View viewItemNavPrivacyApp;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A reused local for views that get both a field and a listener, so the same lookup serves
    // both steps.
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a DrawerLayout. The quoted description names the field in either error message.
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlScrollMain = Utils.castView(Utils.findRequiredView(source, R.id.rl_scroll, "field 'rlScrollMain'"), R.id.rl_scroll, "field 'rlScrollMain'", RecyclerView.class);
    target.ivTopThumb = Utils.castView(Utils.findRequiredView(source, R.id.iv_top_thumb, "field 'ivTopThumb'"), R.id.iv_top_thumb, "field 'ivTopThumb'", ImageView.class);
    // The description names both the field and the handler method, so a missing view reports every
    // place that depends on it.
    view = Utils.findRequiredView(source, R.id.item_nav_restore, "field 'itemRestore' and method 'onClickView'");
    target.itemRestore = Utils.castView(view, R.id.item_nav_restore, "field 'itemRestore'", ItemNav.class);
    viewItemNavRestore = view;
    // DebouncingOnClickListener suppresses extra clicks that arrive in quick succession, so a
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro' and method 'onClickView'");
    target.ivPro = Utils.castView(view, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    viewIvPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The native ad container is only stored; it gets no listener, so it has no matching binder
    // field.
    target.adNativeContainer = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_container_native, "field 'adNativeContainer'"), R.id.ad_view_container_native, "field 'adNativeContainer'", NativeContainerWithPlaceholder.class);
    view = Utils.findRequiredView(source, R.id.item_nav_change_language, "field 'itemLanguage' and method 'onNavItemClick'");
    target.itemLanguage = Utils.castView(view, R.id.item_nav_change_language, "field 'itemLanguage'", ItemNav.class);
    viewItemNavChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nav_pro_version, "field 'itemNavPro' and method 'onNavItemClick'");
    target.itemNavPro = Utils.castView(view, R.id.item_nav_pro_version, "field 'itemNavPro'", ItemNav.class);
    viewItemNavProVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavItemClick(v);
      }
    });
    // Views from here on are bound only for clicks. The activity gets no field for them, so the
    // handler must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.cv_create_text, "method 'onClickView'");
    viewCvCreateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onClickView'");
    viewBtnShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_my_creative, "method 'onClickView'");
    viewCvMyCreative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_gallery, "method 'onClickView'");
    viewCvGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_editor, "method 'onClickView'");
    viewBtnPhotoEditor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_app, "method 'onClickView'");
    viewBtnMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_menu, "method 'onClickView'");
    viewIvShowMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickView'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClickView'");
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_background, "method 'onClickView'");
    viewCvBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClickView'");
    viewBtnCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_rate_app, "method 'onClickView'");
    viewCvRateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The remaining drawer items share onNavItemClick with itemLanguage and itemNavPro. As with
    // onClickView, the handler receives the clicked view and must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.item_nav_feedback, "method 'onNavItemClick'");
    viewItemNavFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nav_manage_package, "method 'onNavItemClick'");
    viewItemNavManagePackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nav_share_app, "method 'onNavItemClick'");
    viewItemNavShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nav_privacy_app, "method 'onNavItemClick'");
    viewItemNavPrivacyApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavItemClick(v);
      }
    });

    // A string resource is read once from the source view's context. It is not a view, so unbind
    // leaves it in place.
    target.lblVersion = source.getContext().getResources().getString(R.string.lbl_verison);
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of calling methods on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields assigned in the constructor are cleared; lblVersion keeps its string.
    target.drawerLayout = null;
    target.tvVersion = null;
    target.rlScrollMain = null;
    target.ivTopThumb = null;
    target.itemRestore = null;
    target.ivPro = null;
    target.adNativeContainer = null;
    target.itemLanguage = null;
    target.itemNavPro = null;

    // Each anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity reachable. The binder's own reference is then dropped too.
    viewItemNavRestore.setOnClickListener(null);
    viewItemNavRestore = null;
    viewIvPro.setOnClickListener(null);
    viewIvPro = null;
    viewItemNavChangeLanguage.setOnClickListener(null);
    viewItemNavChangeLanguage = null;
    viewItemNavProVersion.setOnClickListener(null);
    viewItemNavProVersion = null;
    viewCvCreateText.setOnClickListener(null);
    viewCvCreateText = null;
    viewBtnShop.setOnClickListener(null);
    viewBtnShop = null;
    viewCvMyCreative.setOnClickListener(null);
    viewCvMyCreative = null;
    viewCvGallery.setOnClickListener(null);
    viewCvGallery = null;
    viewBtnPhotoEditor.setOnClickListener(null);
    viewBtnPhotoEditor = null;
    viewBtnMoreApp.setOnClickListener(null);
    viewBtnMoreApp = null;
    viewIvShowMenu.setOnClickListener(null);
    viewIvShowMenu = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewCvBackground.setOnClickListener(null);
    viewCvBackground = null;
    viewBtnCamera.setOnClickListener(null);
    viewBtnCamera = null;
    viewCvRateApp.setOnClickListener(null);
    viewCvRateApp = null;
    viewItemNavFeedback.setOnClickListener(null);
    viewItemNavFeedback = null;
    viewItemNavManagePackage.setOnClickListener(null);
    viewItemNavManagePackage = null;
    viewItemNavShareApp.setOnClickListener(null);
    viewItemNavShareApp = null;
    viewItemNavPrivacyApp.setOnClickListener(null);
    viewItemNavPrivacyApp = null;
  }
}
