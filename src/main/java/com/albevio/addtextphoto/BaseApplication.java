/*
 * Sets up process-wide state when the app starts. The application publishes itself and a context
 * in static fields, configures the app-open ad manager, and registers the holiday job creator.
 * Only on a start where the FLAG_JOB preference is still false, it schedules one-shot holiday
 * notification jobs. It then decides which sale event, if any, the current time falls in, and
 * stores the result in the static eventName and normalPurchase fields for other code to read.
 * getBillingClientLifecycle lazily builds one shared billing helper, and addDisposable collects Rx
 * subscriptions in one shared container.
 */
package com.albevio.addtextphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.evernote.android.job.JobManager;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;
import com.albevio.addtextphoto.ui.main.MainActivity;
import com.albevio.addtextphoto.ui.otherappopen.OpenAppFromOtherActivity;
import com.albevio.addtextphoto.ui.splash.NewSplashActivity;
import com.albevio.addtextphoto.utils.DebugLog;

import io.reactivex.exceptions.UndeliverableException;
import dates.EventDates;
import extras.EventExtras;
import app.holiday.HolidayJobCreator;
import app.holiday.HolidayNotificationJob;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

public class BaseApplication extends BaseOpenApplication {


    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static BaseApplication instance;
    /**
     * Derived at the end of onCreate: it is true only when no event window matched and eventName
     * ended as NORMAL_PURCHASE.
     */
    public static boolean normalPurchase = true;
    /**
     * Holds the event name chosen in onCreate, such as EVENT_HALLOWEEN, or NORMAL_PURCHASE when no
     * window matches.
     */
    public static String eventName = "";
    /**
     * Created lazily by addDisposable, so it stays null until the first subscription is added.
     */
    public static CompositeDisposable disposables;

    public static void addDisposable(Disposable observer) {
        // Creates the container on first use; later calls add to the same one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observer);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super so the base context exists; it lets classes from secondary dex files
        // load on platforms without built-in multidex support.
        MultiDex.install(this);
    }

    /**
     * Returns an instance of [BillingClientLifecycle].
     */
    public final BillingClientLifecycle getBillingClientLifecycle() {
        // The second check inside the lock stops a thread that waited for the lock from replacing
        // an instance another thread created in the meantime.
        if (BillingClientLifecycle.instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (BillingClientLifecycle.instance == null) {
                    BillingClientLifecycle.instance = new BillingClientLifecycle(this);
                }
            }
        }
        return BillingClientLifecycle.instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before the rest of onCreate, so the code that follows can already reach the
        // application through the static field.
        instance = this;
        com.albevio.addtextphoto.utils.FileUtils.appContext = this;

        initOnlyAppOpenAfterApplyer();
        AdsTestUtils.setIsAdsTest(false);
        AdsTestUtils.setFoceShowOpenBetaByApp(getApplicationContext(), true);
        boolean iap = AdsTestUtils.isInAppPurchase(this);
        // Gives the app-open manager the splash and main activity classes and the purchase flag
        // read just above. It also passes MainActivity and OpenAppFromOtherActivity to
        // setListActivityNotShowAds.
        getAppOpenManager().setSplashActivityName(NewSplashActivity.class)
                .setMainActivityName(MainActivity.class)
                .setIap(iap)
                .setListActivityNotShowAds(
                        MainActivity.class,
                        OpenAppFromOtherActivity.class);
        // Defaults to false on a fresh install and becomes true once scheduling finishes, so the
        // block below runs again only if the preferences are cleared.
        boolean hasJob = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("FLAG_JOB", false);
        Log.d("HolidayDebug", "hasJob ::" + hasJob);
        JobManager jobManager = JobManager.create(this);
        HolidayJobCreator jobCreator = new HolidayJobCreator();
        // The creator is registered before any scheduleExact call, and on every start, so the
        // scheduled jobs can be built when they fire, in this process or a later one.
        jobManager.addJobCreator(jobCreator);
        if (!hasJob) {
            // Holiday jobs are scheduled once: on the day itself and, where possible, one week before.

            EventExtras builder = new EventExtras();
            builder.setEventName("EVENT_NEW_YEAR");
            // A negative result skips the event entirely, so no job is scheduled for it.
            long time1 = HolidayNotificationJob.millisUntilDate(12, 31);
            if (time1 >= 0) {
                HolidayNotificationJob.scheduleExact(builder, time1);
                // The week-early job is added only when subtracting seven days still leaves a
                // non-negative value. For example, with 10 days left (864,000,000 ms), subtracting
                // 604,800,000 leaves 259,200,000, so both jobs are scheduled. With 3 days left,
                // only the job for the day itself is scheduled.
                if (time1 - 7 * DateUtils.DAY_IN_MILLIS >= 0) {
                    HolidayNotificationJob.scheduleExact(builder, time1 - 7 * DateUtils.DAY_IN_MILLIS);
                }
            }

            EventExtras builder1 = new EventExtras();
            builder1.setEventName("EVENT_HALLOWEEN");
            long time2 = HolidayNotificationJob.millisUntilDate(10, 31);
            if (time2 >= 0) {
                HolidayNotificationJob.scheduleExact(builder1, time2);
                if (time2 - 7 * DateUtils.DAY_IN_MILLIS >= 0) {
                    HolidayNotificationJob.scheduleExact(builder1, time2 - 7 * DateUtils.DAY_IN_MILLIS);
                }
            }


            EventExtras builder2 = new EventExtras();
            builder2.setEventName("EVENT_DIWALI");
            long time3 = HolidayNotificationJob.millisUntilDate(10, 27);
            if (time3 >= 0) {
                HolidayNotificationJob.scheduleExact(builder2, time3);
                if (time3 - 7 * DateUtils.DAY_IN_MILLIS >= 0) {
                    HolidayNotificationJob.scheduleExact(builder2, time3 - 7 * DateUtils.DAY_IN_MILLIS);
                }
            }

            EventExtras builder3 = new EventExtras();
            builder3.setEventName("EVENT_BLACK_FRIDAY");
            long time4 = HolidayNotificationJob.millisUntilDate(11, 27);
            if (time4 >= 0) {
                HolidayNotificationJob.scheduleExact(builder3, time4);
                if (time4 - 7 * DateUtils.DAY_IN_MILLIS >= 0) {
                    HolidayNotificationJob.scheduleExact(builder3, time4 - 7 * DateUtils.DAY_IN_MILLIS);
                }
            }

            EventExtras builder4 = new EventExtras();
            builder4.setEventName("EVENT_CHRISTMAS");
            long time5 = HolidayNotificationJob.millisUntilDate(12, 25);
            if (time5 >= 0) {
                HolidayNotificationJob.scheduleExact(builder4, time5);
                if (time5 - 7 * DateUtils.DAY_IN_MILLIS >= 0) {
                    HolidayNotificationJob.scheduleExact(builder4, time5 - 7 * DateUtils.DAY_IN_MILLIS);
                }
            }

            EventExtras builder5 = new EventExtras();
            builder5.setEventName("EVENT_THANK_GIVING");
            // Unlike the other events, Thanksgiving gets only the job for the day itself, with no
            // week-early reminder.
            long time6 = HolidayNotificationJob.millisUntilDate(11, 26);
            if (time6 >= 0) {
                HolidayNotificationJob.scheduleExact(builder5, time6);
            }

            EventExtras builder6 = new EventExtras();
            builder6.setEventName("EVENT_NEW_YEAR_LUNAR");
            long time7 = HolidayNotificationJob.millisUntilDate(2, 12);
            if (time7 >= 0) {
                HolidayNotificationJob.scheduleExact(builder6, time7);
                if (time7 - 7 * DateUtils.DAY_IN_MILLIS >= 0) {
                    HolidayNotificationJob.scheduleExact(builder6, time7 - 7 * DateUtils.DAY_IN_MILLIS);
                }
            }

            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putBoolean("FLAG_JOB", true);
            // commit writes synchronously, and it runs only after every scheduleExact call above.
            edit.commit();
        }

        // Errors that reach RxJava with no subscriber to receive them are logged here instead of
        // going to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(error -> DebugLog.log("UndeliverableException", error instanceof UndeliverableException ? "UndeliverableException" : "UndeliverableException2"));

        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        DebugLog.log(now.toString());

        // This local shadows the static field of the same name and is copied into it only at the
        // end.
        String eventName = "";

        // Each pair of dates bounds a window. Because after and before are strict, the exact start
        // and end instants themselves do not match. Some windows come from eventDate by month and
        // day, others from dateOf with fixed years.
        Date eventDate = EventDates.eventDate(10, 31, true);
        Date eventEndDate = EventDates.eventDate(10, 31, false);
        Date black1 = EventDates.eventDate(11, 27, true);
        Date black2 = EventDates.eventDate(11, 27, false);
        Date ngay1 = EventDates.dateOf(2020, 11, 26, 0);
        Date ngay2 = EventDates.dateOf(2020, 11, 26, 24);
        Date diwaliEvent1 = EventDates.dateOf(2020, 11, 14, 0);
        Date diwaliEvent2 = EventDates.dateOf(2020, 11, 14, 24);
        Date newYear1 = EventDates.dateOf(2020, 12, 26, 0);
        Date newYear2 = EventDates.dateOf(2021, 1, 4, 24);
        Date christmas1 = EventDates.eventDate(12, 25, true);
        Date christmas2 = EventDates.dateOf(2020, 12, 25, 24);
        Date newYearLunar1 = EventDates.dateOf(2021, 2, 5, 0);
        Date newYearLunar2 = EventDates.dateOf(2021, 2, 14, 24);
        Date fatherDate = EventDates.dateOf(2020, 6, 25, 0);
        Date fatherDate2 = EventDates.dateOf(2020, 6, 14, 0);
        Date motherDate = EventDates.dateOf(2020, 5, 14, 0);
        Date motherDate2 = EventDates.dateOf(2020, 5, 3, 0);

        // Later checks take precedence over earlier ones.
        if (now.after(eventDate) && now.before(eventEndDate)) {
            eventName = "EVENT_HALLOWEEN";
        } else if (now.after(black1) && now.before(black2)) {
            eventName = "EVENT_BLACK_FRIDAY";
        } else if (now.after(newYear1) && now.before(newYear2)) {
            eventName = "EVENT_NEW_YEAR";
        } else if (now.after(newYearLunar1) && now.before(newYearLunar2)) {
            eventName = "EVENT_NEW_YEAR_LUNAR";
        } else {
            eventName = "NORMAL_PURCHASE";
        }
        if (now.after(ngay1) && now.before(ngay2)) {
            eventName = "EVENT_THANK_GIVING";
        }
        if (now.after(diwaliEvent1) && now.before(diwaliEvent2)) {
            eventName = "EVENT_DIWALI";
        }
        if (now.after(christmas1) && now.before(christmas2)) {
            eventName = "EVENT_CHRISTMAS";
        }
        // These checks run last, so inside their windows they override any event chosen above. The
        // Father's Day window runs from fatherDate2 up to fatherDate, and the Mother's Day window
        // from motherDate2 up to motherDate.
        if (now.after(fatherDate2) && now.before(fatherDate)) {
            eventName = "EVENT_FATHER_DAY";
        } else if (now.after(motherDate2) && now.before(motherDate)) {
            eventName = "EVENT_MOTHER_DAY";
        }

        // Writes the static field through the instance reference, where other code reads it.
        this.eventName = eventName;
        // Any matched event, including Father's or Mother's Day, leaves this false.
        this.normalPurchase = eventName.equals("NORMAL_PURCHASE") ? true : false;
    }
}
