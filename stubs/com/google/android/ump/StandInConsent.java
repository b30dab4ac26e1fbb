// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served here): only the
// members this app calls. No consent server is asked and no form is ever shown: see ConsentInformation.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** The stand-in's consent state, kept in the app's preferences like the SDK keeps it. Answers arrive on the main thread. */
final class StandInConsent implements ConsentInformation {
    private static final String KEY_STATUS = "consent_status";
    private static StandInConsent instance;

    private final Context context;
    private final SharedPreferences prefs;

    private StandInConsent(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    static synchronized StandInConsent get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new StandInConsent(context);
        }
        return instance;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            post(() -> onFailure.onConsentInfoUpdateFailure(
                    new FormError(FormError.ErrorCode.INTERNET_ERROR, "No internet connection.")));
            return;
        }
        ConsentDebugSettings debug = params.getConsentDebugSettings();
        boolean inEea = debug != null
                && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        int status = getConsentStatus();
        if (!inEea) {
            status = ConsentStatus.NOT_REQUIRED;
        } else if (status != ConsentStatus.OBTAINED) {
            status = ConsentStatus.REQUIRED;
        }
        prefs.edit().putInt(KEY_STATUS, status).apply();
        post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public int getConsentStatus() {
        return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return getConsentStatus() == ConsentStatus.UNKNOWN
                ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return getConsentStatus() == ConsentStatus.REQUIRED;
    }

    @Override
    public void reset() {
        prefs.edit().clear().apply();
    }

    /** A form with nothing to ask: it is dismissed as soon as it is shown, and consent stays as it was. */
    ConsentForm form() {
        return (activity, listener) -> post(() -> listener.onConsentFormDismissed(null));
    }
}
