/*
 * Fills the activity's view fields from a layout and routes seven clickable views to one shared
 * onClickView handler through separate debouncing listeners. The constructor looks each view up by
 * id and casts it where the field has a concrete type. It also keeps the clickable views in its
 * own fields. unbind later clears the activity's fields and detaches those listeners, and it may
 * succeed only once per binding.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import butterknife.internal.Utils;

public class DateTimeLocationFormatActivity_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind, which uses null here as its already-cleared flag.
    */
   public DateTimeLocationFormatActivity target;
   /**
    * These views are kept only so unbind can remove their listeners; pickColorView,
    * styleDateTimeView and styleLocationView have no matching activity field.
    */
   public View pickDateView;
   public View pickTimeView;
   public View pickStyleView;
   public View pickFontView;
   public View pickColorView;
   public View styleDateTimeView;
   public View styleLocationView;

   /**
    * Any lookup throws if the id is missing or the view has the wrong class, naming the quoted
    * field in the message; views assigned before the failure stay assigned on the activity.
    */
   public DateTimeLocationFormatActivity_ViewBinding(DateTimeLocationFormatActivity target, View view) {
      this.target = target;
      target.ivPreview = Utils.castView(Utils.findRequiredView(view, R.id.iv_bg, "field 'ivPreview'"), R.id.iv_bg, "field 'ivPreview'", ImageView.class);
      // Each tv_pick_* view is found once, cast for the activity field and stored untyped for
      // unbind; time, style and font repeat this pattern.
      View view1 = Utils.findRequiredView(view, R.id.tv_pick_date, "field 'tvPickDate' and method 'onClickView'");
      target.tvPickDate = Utils.castView(view1, R.id.tv_pick_date, "field 'tvPickDate'", TextView.class);
      pickDateView = view1;
      view1.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickDateClick(target));
      View view2 = Utils.findRequiredView(view, R.id.tv_pick_time, "field 'tvPickTime' and method 'onClickView'");
      target.tvPickTime = Utils.castView(view2, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
      pickTimeView = view2;
      view2.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickTimeClick(target));
      View view3 = Utils.findRequiredView(view, R.id.tv_pick_style, "field 'tvPickStyle' and method 'onClickView'");
      target.tvPickStyle = Utils.castView(view3, R.id.tv_pick_style, "field 'tvPickStyle'", TextView.class);
      pickStyleView = view3;
      view3.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickStyleClick(target));
      View view4 = Utils.findRequiredView(view, R.id.tv_pick_font, "field 'tvPickFont' and method 'onClickView'");
      target.tvPickFont = Utils.castView(view4, R.id.tv_pick_font, "field 'tvPickFont'", TextView.class);
      pickFontView = view4;
      view4.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickFontClick(target));
      target.ivColor = Utils.castView(Utils.findRequiredView(view, R.id.color_selected, "field 'ivColor'"), R.id.color_selected, "field 'ivColor'", ImageView.class);
      target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.previewResult = Utils.castView(Utils.findRequiredView(view, R.id.preview_result, "field 'previewResult'"), R.id.preview_result, "field 'previewResult'", RelativeLayout.class);
      // Stored as a plain View without a cast, so ll_style_date_time may be any view class.
      target.llStyleDateTime = Utils.findRequiredView(view, R.id.ll_style_date_time, "field 'llStyleDateTime'");
      // The last three views are click targets only and are kept solely in this binding.
      pickColorView = Utils.findRequiredView(view, R.id.ll_pick_color, "method 'onClickView'");
      pickColorView.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickColorClick(target));
      styleDateTimeView = Utils.findRequiredView(view, R.id.btn_style_date_time, "method 'onClickView'");
      styleDateTimeView.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$StyleDateTimeClick(target));
      styleLocationView = Utils.findRequiredView(view, R.id.btn_style_location, "method 'onClickView'");
      styleLocationView.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$StyleLocationClick(target));
   }

   @Override
   public final void unbind() {
      // The local copy keeps the activity reachable after the field is nulled; a second call sees
      // null and throws.
      DateTimeLocationFormatActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivPreview = null;
         target.tvPickDate = null;
         target.tvPickTime = null;
         target.tvPickStyle = null;
         target.tvPickFont = null;
         target.ivColor = null;
         target.toolbar = null;
         target.previewResult = null;
         target.llStyleDateTime = null;
         // Removing each listener drops the view's reference to the activity; these fields are
         // non-null because a completed constructor set them all.
         pickDateView.setOnClickListener(null);
         pickDateView = null;
         pickTimeView.setOnClickListener(null);
         pickTimeView = null;
         pickStyleView.setOnClickListener(null);
         pickStyleView = null;
         pickFontView.setOnClickListener(null);
         pickFontView = null;
         pickColorView.setOnClickListener(null);
         pickColorView = null;
         styleDateTimeView.setOnClickListener(null);
         styleDateTimeView = null;
         styleLocationView.setOnClickListener(null);
         styleLocationView = null;
      }
   }
}
