package dispatch;

import androidx.appcompat.app.AppCompatActivity;

/** What a screen does when one of its views could not be built for lack of memory. */
public final class ActivityDispatch {
    public static int state;

    private ActivityDispatch() {
    }

    public static final class Callbacks {
        private Callbacks() {
        }

        /** Hands the screen its low-memory path (BaseActivity2 closes its task there). */
        public static void onOutOfMemory(AppCompatActivity activity) {
            activity.onLowMemory();
        }
    }
}
