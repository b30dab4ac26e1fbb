/*
 * Polls an RxJava stream of Long ticks until the format screen reports a location. It then shows a
 * dialog of five location styles, filled from the screen's stored date and time and the saved city
 * and country. On each tick, if locationLoaded is true it logs success, shows the dialog and
 * disposes the subscription. If locationLoaded is still false when the tick value is 200, it logs
 * failure, disposes and shows an error. Ticks in between do nothing. onSubscribe must run before
 * onNext, because both branches dispose the stored subscription.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrofen.photosdk.activity.BackgroundClickListener;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.utils.DismissOnClickListener;
import com.albevio.addtextphoto.utils.LocationTag1ClickListener;
import com.albevio.addtextphoto.utils.LocationTag2ClickListener;
import com.albevio.addtextphoto.utils.LocationTag3ClickListener;
import com.albevio.addtextphoto.utils.LocationTag4ClickListener;
import com.albevio.addtextphoto.utils.LocationTag5ClickListener;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LocationObserver implements io.reactivex.Observer {
  /**
   * Set in onSubscribe; disposing it is what ends the polling.
   */
  public Disposable disposable;

  public final DateTimeLocationFormatActivity activity;

  @Override
  public final void onNext(@NotNull Object o) {
    Long tick = (Long) o;
    if (activity.locationLoaded) {
      activity.logEvent("GET_LOCATION_SUCCESS");
      DateTimeLocationFormatActivity activity = this.activity;
      // Passed, together with the dialog, to the click handler of each style row below.
      BackgroundClickListener formatListener = new BackgroundClickListener(this, 1);
      int year = activity.year;
      int month = activity.month;
      int day = activity.day;
      int hour = activity.hour;
      int minute = activity.minute;
      MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder.customView(R.layout.dialog_location_style, true);
      MaterialDialog dialog = builder.build();
      View customView = dialog.getCustomView();
      // Without a custom view no dialog is shown, but the subscription is still disposed below, so
      // polling stops either way.
      if (customView != null) {
        // The calendar starts at the current time, and the five stored fields then overwrite their
        // parts, so seconds and milliseconds keep the current values. Month is zero-based, so a
        // stored 0 means January.
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        Date time = calendar.getTime();
        customView.findViewById(R.id.iv_close)
            .setOnClickListener(new DismissOnClickListener(dialog, 1));
        ((TextView) customView.findViewById(R.id.tv_city)).setText(SharedPreference.getCity());
        // Each style row previews its own pattern in the device locale. This one is 24-hour time,
        // abbreviated month, day, a comma and a four-digit year, with no space after the comma.
        DateFormat format = new SimpleDateFormat("HH:mm MMM dd,yyyy", Locale.getDefault());
        ((TextView) customView.findViewById(R.id.tv_date_time)).setText(format.format(time));
        ((TextView) customView.findViewById(R.id.tv_city_2)).setText(SharedPreference.getCity());
        DateFormat format1 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        ((TextView) customView.findViewById(R.id.tv_date_3)).setText(format1.format(time));
        ((TextView) customView.findViewById(R.id.tv_city_3)).setText(SharedPreference.getCity());
        DateFormat format2 = new SimpleDateFormat("dd MMM", Locale.getDefault());
        DateFormat format3 = new SimpleDateFormat("yyyy", Locale.getDefault());
        ((TextView) customView.findViewById(R.id.tv_date_4)).setText(format2.format(time));
        ((TextView) customView.findViewById(R.id.tv_year)).setText(format3.format(time));
        ((TextView) customView.findViewById(R.id.tv_city_4)).setText(SharedPreference.getCity());
        // MMMM spells the month out in full, unlike the MMM of the first style.
        DateFormat format4 = new SimpleDateFormat("HH:mm MMMM dd,yyyy", Locale.getDefault());
        ((TextView) customView.findViewById(R.id.tv_date_5)).setText(format4.format(time));
        ((TextView) customView.findViewById(R.id.tv_city_5)).setText(SharedPreference.getCity());
        TextView tvCountry = (TextView) customView.findViewById(R.id.tv_country);
        // Country is read directly from preferences and falls back to an empty string when unset.
        tvCountry.setText(SharedPreference.preferences.getString("KEY_CURRENT_COUNTRY", ""));
        customView.findViewById(R.id.view_location_format_1)
            .setOnClickListener(new LocationTag1ClickListener(formatListener, dialog));
        customView.findViewById(R.id.view_location_format_2)
            .setOnClickListener(new LocationTag2ClickListener(formatListener, dialog));
        customView.findViewById(R.id.view_location_format_3)
            .setOnClickListener(new LocationTag3ClickListener(formatListener, dialog));
        customView.findViewById(R.id.view_location_format_4)
            .setOnClickListener(new LocationTag4ClickListener(formatListener, dialog));
        customView.findViewById(R.id.view_location_format_5)
            .setOnClickListener(new LocationTag5ClickListener(formatListener, dialog));
        dialog.show();
      }
      // Disposed after the dialog is shown so that later ticks cannot open it again.
      disposable.dispose();
    } else if (!activity.locationLoaded && tick.intValue() == 200) {
      // gave up waiting for the location
      activity.logEvent("GET_LOCATION_FAILED");
      disposable.dispose();
      activity.showMessage(R.string.some_error);
    }
  }

  public LocationObserver(DateTimeLocationFormatActivity activity) {
    this.activity = activity;
  }

  /**
   * Completion and errors are ignored, so if the stream ends before either branch runs, no message
   * appears.
   */
  @Override
  public final void onComplete() {
  }

  @Override
  public final void onError(Throwable e) {
  }

  @Override
  public final void onSubscribe(@NotNull Disposable disposable) {
    this.disposable = disposable;
  }
}
