/*
 * Copies a picked hour and minute into the format screen, then refreshes it in the same order as
 * the date listener, ending by showing the time instead of the date.
 */
package com.albevio.addtextphoto.ui.edit;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final DateTimeLocationFormatActivity activity;

  @Override
  public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
    DateTimeLocationFormatActivity activity = this.activity;
    activity.hour = hour;
    activity.minute = minute;
    activity.updateDateTime();
    activity.updatePreview();
    activity.updateFormats();
    activity.showTime();
  }

  public TimeSetListener(DateTimeLocationFormatActivity activity) {
    this.activity = activity;
  }
}
