package logging;

import android.util.Log;

/** Debug log of the photo screens; {@code instance} and {@code tree} are the same logger. */
public final class Logger {
    public static final Logger instance = new Logger();
    public static final Logger tree = instance;

    private Logger() {
    }

    public void d(String message) {
        Log.d("PhotoSdk", message);
    }

    public void log(String message) {
        d(message);
    }
}
