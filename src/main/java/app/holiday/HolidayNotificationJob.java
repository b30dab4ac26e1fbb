/*
 * Schedules and runs a job that posts one holiday notification. A caller can get a delay from
 * millisUntilDate and pass it, with an EventExtras bundle, to scheduleExact, which queues an exact
 * job under the tag that HolidayJobCreator recognizes. When the job runs, onRunJob reads the event
 * key from the extras. It builds a tap intent to the premium store screen that carries that key,
 * then posts a custom-layout notification for that event. Failures while the notification is built
 * are logged, and the job still reports success.
 */
package app.holiday;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import app.event.EventLayouts;

import androidx.core.app.NotificationCompat;

import com.fenrofen.photosdk.R;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.evernote.android.job.util.support.PersistableBundleCompat;

import extras.EventExtras;

public final class HolidayNotificationJob extends Job {

    /** Milliseconds from now until 08:00 on the given month and day of this year. */
    public static long millisUntilDate(final int month, final int day) {
        final long now = Calendar.getInstance().getTimeInMillis();
        final Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. For month 12 and day 25, this sets
        // 08:00:00 on 25 December of the current year. If that moment has already passed, the
        // result is negative.
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), month - 1, day, 8, 0, 0);
        return calendar.getTimeInMillis() - now;
    }

    public static void scheduleExact(final EventExtras extras, final long exactInMs) {
        final JobRequest.Builder builder = new JobRequest.Builder("TAG_HOLIDAY_NOTIFICATION");
        // If a run asks to be rescheduled, the first retry waits 5 seconds and later waits grow
        // exponentially.
        builder.setBackoffCriteria(5_000L, JobRequest.BackoffPolicy.EXPONENTIAL);
        // Copies the extras, so later changes to the caller's bundle do not reach the request.
        builder.setExtras(new PersistableBundleCompat(extras.bundle));
        // The value is a delay from now in milliseconds, the same form that millisUntilDate
        // returns.
        builder.setExact(exactInMs);
        builder.build().schedule();
    }

    @Override
    @NonNull
    public final Result onRunJob(@NonNull final Job.Params params) {
        final Object event = params.getExtras().getString("JOB_EVENT", null);
        // A missing JOB_EVENT key gives null, which fails the instanceof check, so the Halloween
        // event is used instead.
        final String JOB_EVENT = event instanceof String ? (String) event : "EVENT_HALLOWEEN";

        Log.d("HolidayDebug", "onRunJob :: " + JOB_EVENT);

        {
            final Context context = getContext();
            try {
                final Intent intent = new Intent(context, EventStorePremiumActivity.class);
                intent.putExtra("notification_event", JOB_EVENT);

                // NEW_TASK is needed to start an activity from the job's non-activity context.
                // CLEAR_TASK empties the task the store screen opens in, so that screen starts
                // alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                final PendingIntent pendingIntent;
                // From Android 12, a PendingIntent must state its mutability, so the immutable
                // flag is added only there. UPDATE_CURRENT with request code 0 lets each run reuse
                // one PendingIntent and swap in the latest event extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                final int NOTIFICATION_ID = 1131;
                final RemoteViews contentView = new RemoteViews(context.getPackageName(), EventLayouts.layoutFor(JOB_EVENT));

                final NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                final NotificationCompat.Builder notification =
                        new NotificationCompat.Builder(context, "Holiday_notification");
                // Channels exist only from Android 8. Creating a channel id that already exists
                // leaves it unchanged, so repeated runs don't add new channels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final String channelId = "channel_holiday";
                    final String name = "Holiday_notification";
                    final NotificationChannel notificationChannel =
                            new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notification.setChannelId(channelId);
                }

                // Sound and vibration play only when a notification with this id first appears,
                // not when it is updated in place.
                notification.setOnlyAlertOnce(true);
                notification.setContentIntent(pendingIntent);
                notification.setSmallIcon(R.mipmap.ic_launcher);
                // The RemoteViews supplies the whole collapsed body, in place of a standard title
                // and text.
                notification.setContent(contentView);
                notification.setShowWhen(true);

                final Notification notification_ = notification.build();
                // The flag is set on the built notification, so tapping it also dismisses it.
                notification_.flags |= android.app.Notification.FLAG_AUTO_CANCEL;

                // Because the id is fixed, a new holiday notification replaces one that is still
                // shown.
                notificationManager.notify(NOTIFICATION_ID, notification_);

            } catch (Exception e) {
                Log.e("HolidayDebug", e.getMessage());
                e.printStackTrace();
            }
        }

        // This is returned even after an exception, so the backoff set in scheduleExact is not
        // used for such failures.
        return Result.SUCCESS;
    }
}
