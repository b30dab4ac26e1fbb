package com.albevio.addtextphoto.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import binder.ViewFinder;

/**
 * Binds the activity's view fields and click handlers to views under a root view, and undoes both
 * in unbind. Views that only carry a click handler are held here so unbind can still reach them.
 */
public class DateTimeLocationFormatActivity_ViewBinding implements Unbinder {
   public DateTimeLocationFormatActivity target;
   public View pickDateView;
   public View pickTimeView;
   public View pickStyleView;
   public View pickFontView;
   public View pickColorView;
   public View styleDateTimeView;
   public View styleLocationView;

   /**
    * All seven click views route to target.onClickView. That one handler must tell them apart by
    * the view it is passed.
    */
   public DateTimeLocationFormatActivity_ViewBinding(DateTimeLocationFormatActivity target, View view) {
      this.target = target;
      target.ivPreview = ViewFinder.castView(ViewFinder.requireView(view, "field 'ivPreview'", R.id.iv_bg), R.id.iv_bg, "field 'ivPreview'", ImageView.class);
      // The same view is stored in target.tvPickDate and kept in pickDateView. This lets unbind
      // detach its listener after the target field is nulled.
      View view1 = ViewFinder.requireView(view, "field 'tvPickDate' and method 'onClickView'", R.id.tv_pick_date);
      target.tvPickDate = ViewFinder.castView(view1, R.id.tv_pick_date, "field 'tvPickDate'", TextView.class);
      pickDateView = view1;
      view1.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickDateClick(target));
      View view2 = ViewFinder.requireView(view, "field 'tvPickTime' and method 'onClickView'", R.id.tv_pick_time);
      target.tvPickTime = ViewFinder.castView(view2, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
      pickTimeView = view2;
      view2.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickTimeClick(target));
      View view3 = ViewFinder.requireView(view, "field 'tvPickStyle' and method 'onClickView'", R.id.tv_pick_style);
      target.tvPickStyle = ViewFinder.castView(view3, R.id.tv_pick_style, "field 'tvPickStyle'", TextView.class);
      pickStyleView = view3;
      view3.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickStyleClick(target));
      View view4 = ViewFinder.requireView(view, "field 'tvPickFont' and method 'onClickView'", R.id.tv_pick_font);
      target.tvPickFont = ViewFinder.castView(view4, R.id.tv_pick_font, "field 'tvPickFont'", TextView.class);
      pickFontView = view4;
      view4.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickFontClick(target));
      target.ivColor = ViewFinder.castView(ViewFinder.requireView(view, "field 'ivColor'", R.id.color_selected), R.id.color_selected, "field 'ivColor'", ImageView.class);
      target.toolbar = ViewFinder.castView(ViewFinder.requireView(view, "field 'toolbar'", R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.previewResult = ViewFinder.castView(ViewFinder.requireView(view, "field 'previewResult'", R.id.preview_result), R.id.preview_result, "field 'previewResult'", RelativeLayout.class);
      // llStyleDateTime is assigned as a plain View without castView, so no type check is made for
      // it.
      target.llStyleDateTime = ViewFinder.requireView(view, "field 'llStyleDateTime'", R.id.ll_style_date_time);
      // ll_pick_color, btn_style_date_time and btn_style_location have no field on the target.
      // Only this binding holds them.
      pickColorView = ViewFinder.requireView(view, "method 'onClickView'", R.id.ll_pick_color);
      pickColorView.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$PickColorClick(target));
      styleDateTimeView = ViewFinder.requireView(view, "method 'onClickView'", R.id.btn_style_date_time);
      styleDateTimeView.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$StyleDateTimeClick(target));
      styleLocationView = ViewFinder.requireView(view, "method 'onClickView'", R.id.btn_style_location);
      styleLocationView.setOnClickListener(new DateTimeLocationFormatActivity_ViewBinding$StyleLocationClick(target));
   }

   @Override
   public final void unbind() {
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
         // Each listener holds the activity, so it is detached before the view reference is
         // dropped.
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
