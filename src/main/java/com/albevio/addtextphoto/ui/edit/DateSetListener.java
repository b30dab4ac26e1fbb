/*
 * Copies a picked calendar date into the format screen and refreshes it. The month comes
 * zero-based from DatePicker and is stored unchanged.
 */
package com.albevio.addtextphoto.ui.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final DateTimeLocationFormatActivity activity;

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
    DateTimeLocationFormatActivity activity = this.activity;
    activity.year = year;
    activity.month = month;
    activity.day = day;
    // All three date fields are set first so that each of the four refresh calls below sees the
    // new date.
    activity.updateDateTime();
    activity.updatePreview();
    activity.updateFormats();
    activity.showDate();
  }

  public DateSetListener(DateTimeLocationFormatActivity activity) {
    this.activity = activity;
  }
}
