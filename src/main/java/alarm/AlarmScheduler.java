package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.notify.BroadcastNotification;

/**
 * The reminder alarm: one PendingIntent (request code 0) for BroadcastNotification, which shows the notification
 * at its time of day and chains the next one. Cancelling alarmManager with pendingIntent drops a pending reminder.
 */
public class AlarmScheduler {
    public final Context context;
    public final AlarmManager alarmManager;
    public PendingIntent pendingIntent;

    public AlarmScheduler(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without FLAG_UPDATE_CURRENT an armed reminder's intent, title included, is kept as it is.
        this.pendingIntent = pendingIntent(null, 0);
    }

    /** Arms the reminder at triggerTime (epoch millis), replacing one set before. */
    public void setAlarm(long triggerTime, String title) {
        pendingIntent = pendingIntent(title, PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }

    private PendingIntent pendingIntent(String title, int flags) {
        Intent intent = new Intent(context, BroadcastNotification.class);
        intent.putExtra("title", title);
        intent.putExtra("smallIcon", R.drawable.ic_notification);
        intent.putExtra("largeIcon", R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }
}
