package dates;

import java.util.Calendar;
import java.util.Date;

/**
 * Bounds of the sale-event windows. Months are 1-based; an hour of 24 is midnight at the end of
 * the day.
 */
public final class EventDates {

    /** The given day of the current year: its start (00:00) when start is true, else its end. */
    public static Date eventDate(int month, int day, boolean start) {
        return dateOf(Calendar.getInstance().get(Calendar.YEAR), month, day, start ? 0 : 24);
    }

    /** The given day at the given hour, local time. */
    public static Date dateOf(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0, 0);
        return calendar.getTime();
    }
}
