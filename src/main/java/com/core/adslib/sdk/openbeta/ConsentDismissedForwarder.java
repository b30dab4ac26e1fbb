package com.core.adslib.sdk.openbeta;

/**
 * Forwards consent form dismissals to a listener.
 */
public final class ConsentDismissedForwarder implements z7.b_2.a_2 {

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentDismissedForwarder(
            final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {

        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(final z7.d_2 formError) {
        GoogleMobileAdsConsentManager.onRecheckConsentAvailable(this.listener, formError);
    }

}
