/*
 * Maps the checked style radio button to a text style on the format screen. It shows that style's
 * name on the label, draws the label in that style, and then refreshes the preview.
 */
package com.albevio.addtextphoto.ui.edit;

import android.graphics.Typeface;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

public final class StyleRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final DateTimeLocationFormatActivity activity;

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    DateTimeLocationFormatActivity activity = this.activity;
    String label;
    switch (checkedId) {
      case R.id.rb_style1:
        // The values 0 to 3 match Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC, which is why
        // textStyle is passed straight to Typeface.create below.
        activity.textStyle = 0;
        label = activity.getString(R.string.lbl_normal);
        break;
      case R.id.rb_style2:
        activity.textStyle = 1;
        label = activity.getString(R.string.lbl_bold);
        break;
      case R.id.rb_style3:
        activity.textStyle = 2;
        label = activity.getString(R.string.lbl_italic);
        break;
      case R.id.rb_style4:
        activity.textStyle = 3;
        label = activity.getString(R.string.lbl_bold_italic);
        break;
      default:
        // An unknown id blanks the label but keeps the previous textStyle, so the preview keeps
        // the last style.
        label = "";
        break;
    }
    activity.tvPickStyle.setText(label);
    TextView tvPickStyle = activity.tvPickStyle;
    tvPickStyle.setTypeface(Typeface.create(tvPickStyle.getTypeface(), activity.textStyle), activity.textStyle);
    activity.updatePreview();
  }

  public StyleRadioChangeListener(DateTimeLocationFormatActivity activity) {
    this.activity = activity;
  }
}
