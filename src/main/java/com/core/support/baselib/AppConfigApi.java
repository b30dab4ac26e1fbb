package com.core.support.baselib;

import android.content.Context;

/**
 * The readable name the ads code uses for the ads-config client ex (same class: its members are ex's).
 */
public class AppConfigApi extends ex {
    public AppConfigApi(Context context) {
        super(context);
    }
}
