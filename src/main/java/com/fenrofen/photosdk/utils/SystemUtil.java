package com.fenrofen.photosdk.utils;

import android.content.Context;
import android.util.Log;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static void logs(String tag, String message) {
        Log.d(tag, message);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
