/*
 * Binds the after-saving screen's views to an AfterSavingActivity. The constructor finds two
 * fields and thirteen clickable views in the given root view. Each clickable view gets a
 * debouncing listener that forwards the tap to the activity's onClickBack or shareEachApp. The
 * clickable views are kept in fields so unbind can detach their listeners later. unbind clears
 * everything and may run only once.
 */
package com.albevio.addtextphoto.ui.result;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AfterSavingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null and uses that null to detect a
   * second call.
   */
  public AfterSavingActivity target;

  /**
   * Each view field keeps its clickable view so unbind can remove the listener; the fields stay
   * set until then.
   */
  public View viewClose;

  public View viewDone;

  public View viewRateApp;

  public View viewShowFull;

  public View viewSetWallpaper;

  public View viewShareFacebook;

  public View viewShareMessage;

  public View viewShareInstagram;

  public View viewShareTwitter;

  public View viewMore;

  public View viewReCreate;

  public View viewMyCreate;

  public View viewShareStory;

  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes
   * construction throw instead of leaving a null field.
   */
  public AfterSavingActivity_ViewBinding(final AfterSavingActivity target, View source) {
    this.target = target;

    View view;
    // The ad container must be a NativeContainerWithPlaceholder; a view of another type under this
    // id fails the cast with an exception.
    target.frAds = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_container_native, "field 'frAds'"), R.id.ad_view_container_native, "field 'frAds'", NativeContainerWithPlaceholder.class);
    target.ivPreview = Utils.castView(Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    // The first five clickable views, from close through set-wallpaper, all forward to onClickBack
    // with the tapped view as the only argument.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickBack'");
    viewClose = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickBack'");
    viewDone = view;
    view.setOnClickListener(new DoneClickListener(target));
    view = Utils.findRequiredView(source, R.id.cv_rate_app, "method 'onClickBack'");
    viewRateApp = view;
    view.setOnClickListener(new RateAppListener(target));
    view = Utils.findRequiredView(source, R.id.ll_show_full, "method 'onClickBack'");
    viewShowFull = view;
    view.setOnClickListener(new ShowFullListener(target));
    view = Utils.findRequiredView(source, R.id.cv_set_wallpaper, "method 'onClickBack'");
    viewSetWallpaper = view;
    view.setOnClickListener(new SetWallpaperListener(target));
    // The remaining eight views, from Facebook through story, forward to shareEachApp with the
    // tapped view, so one method serves every share, re-create and my-create button.
    view = Utils.findRequiredView(source, R.id.btn_share_facebook, "method 'shareEachApp'");
    viewShareFacebook = view;
    view.setOnClickListener(new FacebookShareListener(target));
    view = Utils.findRequiredView(source, R.id.btn_share_message, "method 'shareEachApp'");
    viewShareMessage = view;
    view.setOnClickListener(new MessageShareListener(target));
    view = Utils.findRequiredView(source, R.id.btn_share_instagram, "method 'shareEachApp'");
    viewShareInstagram = view;
    view.setOnClickListener(new InstagramShareListener(target));
    view = Utils.findRequiredView(source, R.id.btn_share_twitter, "method 'shareEachApp'");
    viewShareTwitter = view;
    view.setOnClickListener(new TwitterShareListener(target));
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'shareEachApp'");
    viewMore = view;
    view.setOnClickListener(new MoreShareListener(target));
    view = Utils.findRequiredView(source, R.id.btn_re_create, "method 'shareEachApp'");
    viewReCreate = view;
    view.setOnClickListener(new ReCreateListener(target));
    view = Utils.findRequiredView(source, R.id.btn_my_create, "method 'shareEachApp'");
    viewMyCreate = view;
    view.setOnClickListener(new MyCreateListener(target));
    view = Utils.findRequiredView(source, R.id.btn_share_story, "method 'shareEachApp'");
    viewShareStory = view;
    view.setOnClickListener(new StoryShareListener(target));
  }

  @Override
  public final void unbind() {
    // The target is copied into a local so this.target can be cleared before the activity's fields
    // are nulled.
    AfterSavingActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frAds = null;
    target.ivPreview = null;

    // Removing each listener drops that listener's reference to the activity before the view field
    // itself is cleared.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewRateApp.setOnClickListener(null);
    viewRateApp = null;
    viewShowFull.setOnClickListener(null);
    viewShowFull = null;
    viewSetWallpaper.setOnClickListener(null);
    viewSetWallpaper = null;
    viewShareFacebook.setOnClickListener(null);
    viewShareFacebook = null;
    viewShareMessage.setOnClickListener(null);
    viewShareMessage = null;
    viewShareInstagram.setOnClickListener(null);
    viewShareInstagram = null;
    viewShareTwitter.setOnClickListener(null);
    viewShareTwitter = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewReCreate.setOnClickListener(null);
    viewReCreate = null;
    viewMyCreate.setOnClickListener(null);
    viewMyCreate = null;
    viewShareStory.setOnClickListener(null);
    viewShareStory = null;
  }
}
