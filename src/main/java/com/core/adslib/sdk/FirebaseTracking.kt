package com.core.adslib.sdk

import com.core.adslib.sdk.openbeta.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the ad library's events (consent steps, ad dialogs) to Firebase Analytics. */
object FirebaseTracking {
    @JvmStatic
    fun logEventFirebase(event: String) {
        FirebaseAnalytics.getInstance(AppContext.get().context).logEvent(event, null)
    }
}
