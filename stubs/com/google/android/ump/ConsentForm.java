// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served here): only the
// members this app calls. No consent server is asked and no form is ever shown: see ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
