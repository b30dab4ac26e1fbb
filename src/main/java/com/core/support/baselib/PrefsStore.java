package com.core.support.baselib;

import android.content.Context;

/**
 * The readable name the ads code uses for the ads-config store sh (same class: its members are sh's).
 */
public class PrefsStore extends sh {
    public PrefsStore(Context context) {
        super(context);
    }
}
