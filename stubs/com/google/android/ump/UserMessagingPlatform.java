// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served here): only the
// members this app calls. No consent server is asked and no form is ever shown: see ConsentInformation.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return StandInConsent.get(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        StandInConsent consent = StandInConsent.get(context);
        if (consent.isConsentFormAvailable()) {
            StandInConsent.post(() -> onSuccess.onConsentFormLoadSuccess(consent.form()));
        } else {
            StandInConsent.post(() -> onFailure.onConsentFormLoadFailure(
                    new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No available form can be built.")));
        }
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInConsent consent = StandInConsent.get(activity);
        if (consent.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consent.form().show(activity, listener);
        } else {
            StandInConsent.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInConsent.post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
