// Stand-in for the Facebook SDK's app events logger (com.facebook.android:facebook-core 17.0.0 starts here but
// sends to graph.facebook.com, which no run of this build may reach). Events go to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public AppEventsLogger(Context context) {
    }

    public void logEvent(String eventName) {
        Log.d("AppEventsLogger", eventName);
    }
}
