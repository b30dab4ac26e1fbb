/*
 * After the device boots, schedules one alarm a day ahead, labelled with the app name; any other
 * broadcast is only logged.
 */
package com.albevio.addtextphoto.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import alarm.AlarmScheduler;

import com.albevio.addtextphoto.R;

import java.util.Calendar;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fixed when the receiver instance is created: the current time plus 86,400,000 ms, which is
     * 24 hours.
     */
    public final long triggerTime = Calendar.getInstance().getTimeInMillis() + 1000 * 60 * 60 * 24;
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && context != null
                && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {

            AlarmScheduler scheduler = new AlarmScheduler(context);
            scheduler.setAlarm(triggerTime, context.getString(R.string.app_name));
        } else {
            Log.d("AlarmBroadcastReceiver", "onReceive: ");
        }


    }
}
