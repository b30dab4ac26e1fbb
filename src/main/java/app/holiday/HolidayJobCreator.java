/*
 * Builds a HolidayNotificationJob for the holiday notification tag and returns null for any other
 * tag.
 */
package app.holiday;

import androidx.annotation.NonNull;

public final class HolidayJobCreator implements com.evernote.android.job.JobCreator {
    @Override
    public final HolidayNotificationJob create(@NonNull String tag) {
        if (!tag.equals("TAG_HOLIDAY_NOTIFICATION")) {
            return null;
        }
        return new HolidayNotificationJob();
    }
}
