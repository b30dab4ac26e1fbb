/*
 * Runs a self-rescheduling chain of reminder notifications across the day. onReceive reads the
 * icon extras and compares the current time with fixed local windows built by nextAlarmTime. It
 * then either posts a notification now through showNotification or only sets the next alarm. Each
 * alarm goes through setAlarm, which sends a broadcast back to this receiver carrying a random
 * title and body from string arrays, so the chain keeps going. The extras, alarmManager and
 * pendingIntent fields belong to one instance and are filled during onReceive and setAlarm.
 */
package com.albevio.addtextphoto.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.main.MainActivity;
import com.albevio.addtextphoto.utils.DebugLog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Random;

public final class BroadcastNotification extends BroadcastReceiver {

    public PendingIntent pendingIntent;
    public android.app.AlarmManager alarmManager;
    public Bundle extras;

    /**
     * Picks uniformly from the array; an empty array makes nextInt throw IllegalArgumentException.
     */
    public static String pickRandom(String[] items) {
        return items[new Random().nextInt(items.length)];
    }

    public static void showNotification(int smallIcon, int largeIcon, Context context, String title, String body) {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("FROM", "MainActivity");
        PendingIntent intent;
        // Android 12 and later require an explicit mutability flag; FLAG_ONE_SHOT lets the intent
        // be used for a single tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        // The app name serves as both the notification channel id and the channel's visible name.
        String string = context.getString(R.string.app_name);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, string);
        notificationBuilder.setSmallIcon(smallIcon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(body);
        notificationBuilder.setStyle(textStyle);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            int i = 0;
            // Channels exist only from Android 8; creating the channel on each call makes sure it
            // is present before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(string, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(notificationChannel);
            }
            // The notification id is always 0, so each new notification replaces the previous one.
            manager.notify(i, notificationBuilder.build());
        }
    }

    /**
     * Returns epoch millis for hourOfDay:minute local time today, or tomorrow when t1 is true; for
     * example, (8, 30, true) called on any day gives 08:30 of the next day. Only the date decides
     * the day, so a result for today may already lie in the past.
     */
    public static long nextAlarmTime(int hourOfDay, int minute, boolean t1) {
        Calendar cmAlarmTime;
        if (t1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return LocalDate.now().plus(1, ChronoUnit.DAYS).atTime(hourOfDay, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } else {
                Log.e("LocalNoti", "An operation is not implemented: VERSION.SDK_INT < O");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocalDate.now().atTime(hourOfDay, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } else {
            Log.e("LocalNoti", "An operation is not implemented: VERSION.SDK_INT < O");
        }

        // Fallback below Android 8: Calendar keeps the current seconds and milliseconds, so the
        // result can be up to a minute past the exact time, and tomorrow is reached by adding 24
        // hours of millis.
        cmAlarmTime = Calendar.getInstance();
        cmAlarmTime.set(Calendar.MINUTE, minute);
        cmAlarmTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        if (t1) return cmAlarmTime.getTimeInMillis() + DateUtils.DAY_IN_MILLIS;
        else return cmAlarmTime.getTimeInMillis();
    }

    public final void scheduleNotification(Context context, long nextAlarmTime) {
        // Needs the extras stored by onReceive for the icons, so calling this before any broadcast
        // has been received does nothing.
        if (context != null && extras != null) {
            String[] arr_title = context.getResources().getStringArray(R.array.array_title);
            String[] arr_message = context.getResources().getStringArray(R.array.array_message);
            String title = pickRandom(arr_title);
            String body = pickRandom(arr_message);
            // A missing icon key reads as 0, since Bundle.getInt defaults to 0.
            setAlarm(extras.getInt("smallIcon"), extras.getInt("largeIcon"), nextAlarmTime, context, title, body);

        }
    }

    public final void setAlarm(int smallIcon, int largeIcon, long hrTime, Context context, String title, String body) {
        // The alarm targets this receiver again and carries the texts and icons that the next
        // onReceive will use.
        Intent alarmIntent = new Intent(context, BroadcastNotification.class);
        alarmIntent.putExtra("title", title);
        alarmIntent.putExtra("body", body);
        alarmIntent.putExtra("smallIcon", smallIcon);
        alarmIntent.putExtra("largeIcon", largeIcon);
        alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is the trigger time narrowed to int, so alarms set for different
            // times normally get separate PendingIntents.
            pendingIntent = PendingIntent.getBroadcast(context, (int) hrTime, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, (int) hrTime, alarmIntent, 0);
        }
        if (alarmManager != null && pendingIntent != null) {
            // RTC_WAKEUP fires at wall-clock time hrTime and wakes the device if it is asleep; set
            // may deliver late, because the system batches inexact alarms.
            alarmManager.set(android.app.AlarmManager.RTC_WAKEUP, hrTime, pendingIntent);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DebugLog.log("BroadcastNotification", ">>>>>>>>>>>>>>>>>>>>");
        extras = intent.getExtras();
        // Without extras the icons are unknown, so nothing is shown or scheduled and the chain
        // stops here.
        if (extras == null) return;

        long currentTime = System.currentTimeMillis();
        long scheduleTime;

        // Quiet periods only schedule. Before 08:30 the next alarm is 08:30 today, from 09:30 to
        // 11:30 it is 11:30, from 13:30 to 17:00 it is 17:00, and after 22:00 it is 08:30
        // tomorrow. These bounds are exclusive, so exactly 09:30 falls through to the else branch.
        if (currentTime < nextAlarmTime(8, 30, false)) {
            scheduleTime = nextAlarmTime(8, 30, false);
            scheduleNotification(context, scheduleTime);
        } else if (currentTime > nextAlarmTime(9, 30, false) && currentTime < nextAlarmTime(11, 30, false)) {
            scheduleTime = nextAlarmTime(11, 30, false);
            scheduleNotification(context, scheduleTime);
        } else if (currentTime > nextAlarmTime(13, 30, false) && currentTime < nextAlarmTime(17, 0, false)) {
            scheduleTime = nextAlarmTime(17, 0, false);
            scheduleNotification(context, scheduleTime);
        } else if (currentTime > nextAlarmTime(22, 0, false)) {
            scheduleTime = nextAlarmTime(8, 30, true);
            scheduleNotification(context, scheduleTime);
        } else {

            // Reached inside the windows 08:30–09:30, 11:30–13:30 and 17:00–22:00, ends included.
            // Each window posts a notification and sets the alarm at the start of the next window;
            // a broadcast at 12:00, for example, shows one and schedules 17:00.
            String[] arr_title = context.getResources().getStringArray(R.array.array_title);
            String[] arr_message = context.getResources().getStringArray(R.array.array_message);
            String title = pickRandom(arr_title);
            String body = pickRandom(arr_message);
            if (extras == null) return;
            int smallIcon = extras.getInt("smallIcon");
            int largeIcon = extras.getInt("largeIcon");

            long testStartMillis = nextAlarmTime(8, 30, false);
            long testEndMillis = nextAlarmTime(9, 30, false);
            if (testStartMillis <= currentTime && testEndMillis >= currentTime) {
                showNotification(smallIcon, largeIcon, context, title, body);
                // Cancels the alarm held in this instance's fields, which only an earlier setAlarm
                // call on the same object sets.
                if (alarmManager != null && pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                }
                scheduleTime = nextAlarmTime(11, 30, false);
                setAlarm(smallIcon, largeIcon, scheduleTime, context, title, body);
            } else if (nextAlarmTime(11, 30, false) <= currentTime && nextAlarmTime(13, 30, false) >= currentTime) {
                showNotification(smallIcon, largeIcon, context, title, body);
                if (alarmManager != null && pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                }
                scheduleTime = nextAlarmTime(17, 0, false);
                setAlarm(smallIcon, largeIcon, scheduleTime, context, title, body);
            } else if (nextAlarmTime(17, 0, false) <= currentTime && nextAlarmTime(22, 0, false) >= currentTime) {
                showNotification(smallIcon, largeIcon, context, title, body);
                if (alarmManager != null && pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                }
                // After the evening window, the next notification is set for 08:30 tomorrow.
                scheduleTime = nextAlarmTime(8, 30, true);
                setAlarm(smallIcon, largeIcon, scheduleTime, context, title, body);
            }

        }
    }

}
