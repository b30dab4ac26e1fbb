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

import app.dispatch.w_2;

import com.fenrofen.photosdk.R;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k4.d_2;

import l4.c_2;

import org.xmlpull.v1.XmlPullParserException;

public final class HolidayNotificationJob extends Job {

    /** Milliseconds from now until 08:00 on the given month and day of 2020. */
    public static long millisUntilDate(final int month, final int day) {
        // Month is 1-based; for example, 12 becomes Calendar month 11. Milliseconds are not reset,
        // and the result is negative once the date has passed.
        final long now = Calendar.getInstance().getTimeInMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.set(2020, month - 1, day, 8, 0, 0);
        return calendar.getTimeInMillis() - now;
    }

    public static void scheduleExact(final l4.b_2 extras, final long exactInMs) {
        final JobRequest.b_2 builder = new JobRequest.b_2();
        builder.e = 5_000L;
        JobRequest.BackoffPolicy exponentialPolicy = JobRequest.BackoffPolicy.EXPONENTIAL;
        builder.f = exponentialPolicy;
        // Copies the extras into a new HashMap, so later changes to the caller's map do not reach
        // the request.
        builder.p = new l4.b_2(new HashMap<String, Object>(extras.a));
        builder.n = true;
        long exactInMs_ = exactInMs;

        // Larger delays are clamped to this limit and logged in days.
        if (exactInMs_ > 6_148_914_691_236_517_204L)
        {
            d_2 logger = JobRequest.k;
            long originalDays = TimeUnit.MILLISECONDS.toDays(exactInMs_);
            long clampedDays = TimeUnit.MILLISECONDS.toDays(6_148_914_691_236_517_204L);
            logger.c("exactInMs clamped from %d days to %d days", new Object[]{originalDays, clampedDays});
            exactInMs_ = 6_148_914_691_236_517_204L;
        }
        builder.b(exactInMs_, exactInMs_);
        builder.a().g();
    }

    @Override
    @NonNull
    public final Result g(@NonNull final Job.b_2 params) {
        // Restore the extras lazily, parsing them from their XML form if needed.
        if (params.b == null) {
            final JobRequest.b_2 builder = params.a.a_5;
            // Parses the stored XML once and keeps the result in builder.p, so later runs reuse
            // it. Any parse error, including VerifyError, yields empty extras instead of failing
            // the job.
            if (builder.p == null && !TextUtils.isEmpty(builder.q)) {
                final String xml = builder.q;
                final d_2 logger = l4.b_2.b;
                ByteArrayInputStream stream = null;
                l4.b_2 parsed;
                try {
                    stream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
                    parsed = new l4.b_2(c_2.a(stream));
                } catch (XmlPullParserException | IOException e) {
                    logger.b(e);
                    parsed = new l4.b_2();
                } catch (VerifyError e) {
                    logger.b(e);
                    parsed = new l4.b_2();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                builder.p = parsed;
            }
            params.b = builder.p;
            // Guarantees non-null extras so the lookup below cannot throw.
            if (params.b == null) {
                params.b = new l4.b_2();
            }
        }

        final Object event = params.b.a.get("JOB_EVENT");
        // A missing or non-string JOB_EVENT falls back to Halloween.
        final String JOB_EVENT = event instanceof String ? (String) event : "EVENT_HALLOWEEN";

        Log.d("HolidayDebug", "onRunJob :: " + JOB_EVENT);

        {
            final Context context = this.b();
            try {
                final Intent intent = new Intent(context, EventStorePremiumActivity.class);
                intent.putExtra("notification_event", JOB_EVENT);

                // NEW_TASK is required to start an activity from a non-activity context;
                // CLEAR_TASK replaces any existing task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                final PendingIntent pendingIntent;
                // From Android 12, a PendingIntent must declare its mutability.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 0 with UPDATE_CURRENT reuses one PendingIntent, so its extras
                    // always hold the latest event.
                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Fixed ID: each new holiday notification replaces the previous one.
                final int NOTIFICATION_ID = 1131;
                final RemoteViews contentView = new RemoteViews(context.getPackageName(), EventLayouts.layoutFor(JOB_EVENT));

                final NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                final w_2 notification =
                        new w_2(context, "Holiday_notification");
                // Channels exist only from API 26; re-creating an existing channel keeps the
                // user's importance setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final String channelId = "channel_holiday";
                    final String name = "Holiday_notification";
                    final NotificationChannel notificationChannel =
                            new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notification.q = channelId;
                }

                notification.c(Notification.FLAG_ONLY_ALERT_ONCE,true);
                notification.g = pendingIntent;
                notification.s.icon = R.mipmap.ic_launcher;
                notification.s.contentView = contentView;
                notification.k = true;

                final Notification notification_ = notification.a();
                // Set after building, so tapping dismisses the notification.
                notification_.flags |= android.app.Notification.FLAG_AUTO_CANCEL;

                notificationManager.notify(NOTIFICATION_ID, notification_);

            } catch (Exception e) {
                Log.e("HolidayDebug", e.getMessage());
                e.printStackTrace();
            }
        }

        return Result.SUCCESS;
    }
}
