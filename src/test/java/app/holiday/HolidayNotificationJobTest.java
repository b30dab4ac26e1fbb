package app.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.format.DateUtils;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import extras.EventExtras;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HolidayNotificationJobTest {

    @Test
    public void scheduledHolidayJobPostsTheEventNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventExtras extras = new EventExtras();
        extras.setEventName("EVENT_DIWALI");
        HolidayNotificationJob.scheduleExact(extras, DateUtils.HOUR_IN_MILLIS);

        JobRequest request = null;
        for (JobRequest r : JobManager.instance().getAllJobRequestsForTag("TAG_HOLIDAY_NOTIFICATION")) {
            if ("EVENT_DIWALI".equals(r.getExtras().getString("JOB_EVENT", null))) request = r;
        }
        assertNotNull(request);
        // the job fires in a later start of the app: a new job manager, the jobs not scheduled again (FLAG_JOB is set)
        Method destroy = JobManager.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(JobManager.instance());
        app.onCreate();

        Job.Result result = new JobProxy.Common(app, new JobCat("HolidayTest"), request.getJobId())
                .executeJobRequest(request, null);
        assertEquals(Job.Result.SUCCESS, result);

        Notification shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(1131);
        assertEquals(R.layout.notification_event_diwali, shown.contentView.getLayoutId());
        assertEquals("channel_holiday", shown.getChannelId());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EventStorePremiumActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("EVENT_DIWALI", open.getStringExtra("notification_event"));
    }
}
