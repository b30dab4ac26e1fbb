package extras;

import com.evernote.android.job.util.support.PersistableBundleCompat;

/**
 * Extras of one holiday notification job: the event it announces, under the key the job reads.
 */
public final class EventExtras {
    public final PersistableBundleCompat bundle = new PersistableBundleCompat();

    public void setEventName(String eventName) {
        bundle.putString("JOB_EVENT", eventName);
    }
}
