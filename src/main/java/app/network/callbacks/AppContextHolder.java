package app.network.callbacks;

import android.content.Context;

public final class AppContextHolder {

    public static Context appContext;

    public static volatile AppContextHolder instance;

    /**
     * Once instance is set, later calls ignore their context argument. The context is stored
     * exactly as passed.
     */
    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                appContext = context;
                instance = new AppContextHolder();
            }
        }
        return instance;
    }
}
