package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.format.DateUtils;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.notify.BroadcastNotification;
import com.albevio.addtextphoto.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    @Test
    public void reminderAlarmBuildsTheNotificationAndArmsTheNextSlot() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        long at = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
        new AlarmScheduler(app).setAlarm(at, app.getString(R.string.app_name));

        ShadowAlarmManager.ScheduledAlarm alarm = reminder(alarms, at);
        assertNotNull(alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BroadcastNotification.class.getName(), fired.getComponent().getClassName());

        // The receiver shows the reminder now or arms the next time slot; either way a later reminder stands.
        new BroadcastNotification().onReceive(app, fired);
        ShadowAlarmManager.ScheduledAlarm next = reminder(alarms, -1);
        assertNotNull(next);
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());
        NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);

        // The notification built from the alarm's extras opens the home screen.
        BroadcastNotification.showNotification(fired.getIntExtra("smallIcon", 0), fired.getIntExtra("largeIcon", 0),
                app, "Time to create", "Add text to a photo");
        Notification shown = shadowOf(manager).getNotification(0);
        assertNotNull(shown);
        assertEquals(R.drawable.ic_notification, shown.getSmallIcon().getResId());
        assertEquals("Time to create", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.app_name), shown.getChannelId());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.array_title)).contains("Time to create"));
    }

    /** The reminder alarm for time {@code at}, or with {@code at == -1} one the receiver armed (its request code is its time). */
    private static ShadowAlarmManager.ScheduledAlarm reminder(ShadowAlarmManager alarms, long at) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            Intent intent = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
            boolean isReminder = intent != null && intent.getComponent() != null
                    && BroadcastNotification.class.getName().equals(intent.getComponent().getClassName());
            if (isReminder && (at == -1 ? shadowOf(a.operation).getRequestCode() != 0 : a.getTriggerAtMs() == at)) {
                return a;
            }
        }
        return null;
    }
}
