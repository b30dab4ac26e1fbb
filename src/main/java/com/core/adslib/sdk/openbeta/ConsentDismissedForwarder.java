/*
 * Turns a consent-form dismissal into a consent-gathering completion: the stored listener gets the
 * dismissal's FormError through GoogleMobileAdsConsentManager, which also logs an analytics event.
 */
package com.core.adslib.sdk.openbeta;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Forwards consent form dismissals to a listener.
 */
public final class ConsentDismissedForwarder implements ConsentForm.OnConsentFormDismissedListener {

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentDismissedForwarder(
            final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {

        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(final FormError formError) {
        // formError is null after a dismissal with no error, and showConsentFormIfRequired calls
        // this directly with null when no form is needed.
        GoogleMobileAdsConsentManager.onRecheckConsentAvailable(this.listener, formError);
    }

}
