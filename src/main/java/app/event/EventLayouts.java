package app.event;

import com.albevio.addtextphoto.R;

/** The notification layout of each sale event (the event's poster and a line of text). */
public final class EventLayouts {
    private EventLayouts() {
    }

    public static int layoutFor(String event) {
        switch (event) {
            case "EVENT_NEW_YEAR":
            case "EVENT_NEW_YEAR_LUNAR":
                return R.layout.notification_event_newyear;
            case "EVENT_DIWALI":
                return R.layout.notification_event_diwali;
            case "EVENT_BLACK_FRIDAY":
                return R.layout.notification_event_blackfriday;
            case "EVENT_CHRISTMAS":
                return R.layout.notification_event_christmas;
            case "EVENT_THANK_GIVING":
                return R.layout.notification_event_thankgiving;
            default:
                return R.layout.notification_event_halloween;
        }
    }
}
