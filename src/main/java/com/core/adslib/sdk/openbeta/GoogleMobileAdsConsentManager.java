/*
 * Wraps the User Messaging Platform consent flow in a lazily created singleton that holds the
 * ConsentInformation from the first context passed in. Both gather methods build the same request
 * parameters, adding debug settings with a hashed device id when AdsTestUtils reports test mode,
 * then request a consent-info update. The splash path only preloads the consent form. The recheck
 * path loads and shows the form unless ads can already be requested. Each outcome ends in a
 * consentGatheringComplete call, with null on success or the FormError otherwise, and update
 * failures and recheck completions also log a Firebase event.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.core.adslib.sdk.FirebaseTracking;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class GoogleMobileAdsConsentManager {

    /**
     * Read by canRequestAds and isPrivacyOptionsRequired. showConsentFormIfRequired is static, so
     * it fetches its own instance from the activity instead.
     */
    private final ConsentInformation consentInformation;

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }

        return instance;
    }

    private static GoogleMobileAdsConsentManager instance;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Builds the id registered as a test device: the Android ID run through AdsTestUtils.md5 and
     * upper-cased.
     */
    private static String getMyTestDevice(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return AdsTestUtils.md5(android_id).toUpperCase();
    }

    /**
     * consentError is null when gathering finished without an error.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError consentError);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * adsIDTest is set as the AdMob app id in both test and normal mode. On update success the
     * form is only loaded, not shown. A load success reports null and a load failure reports its
     * error, and neither logs an event.
     */
    public void gatherConsentFromSplash(Activity activity, String adsIDTest, final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentRequestParameters params;

        if (AdsTestUtils.isIsAdsTest()) {
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(activity);
            // debug geography: EEA
            debugSettingsBuilder.setDebugGeography(1);
            debugSettingsBuilder.addTestDeviceHashedId(getMyTestDevice(activity));
            ConsentDebugSettings debugSettings = debugSettingsBuilder.build();

            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setAdMobAppId(adsIDTest);
            paramsBuilder.setConsentDebugSettings(debugSettings);
            params = paramsBuilder.build();
        } else {
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setAdMobAppId(adsIDTest);
            params = paramsBuilder.build();
        }

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                (ConsentInformation.OnConsentInfoUpdateSuccessListener) () -> {
                    loadConsentForm(activity, onConsentGatheringCompleteListener);
                },
                requestConsentError -> {
                    onSplashConsentFail(onConsentGatheringCompleteListener, requestConsentError);
                });
    }

    /**
     * Builds the same parameters as the splash path, but a successful update goes on to show the
     * form when it is required.
     */
    public void gatherConsentRechecktoShow(Activity activity, String adsIDTest, final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentRequestParameters params;
        if (AdsTestUtils.isIsAdsTest()) {
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(activity);
            // debug geography: EEA
            debugSettingsBuilder.setDebugGeography(1);
            debugSettingsBuilder.addTestDeviceHashedId(getMyTestDevice(activity));
            ConsentDebugSettings debugSettings = debugSettingsBuilder.build();

            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setAdMobAppId(adsIDTest);
            paramsBuilder.setConsentDebugSettings(debugSettings);
            params = paramsBuilder.build();
        } else {
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setAdMobAppId(adsIDTest);
            params = paramsBuilder.build();
        }


        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                (ConsentInformation.OnConsentInfoUpdateSuccessListener) () -> {
                    recheckConsentToShow(activity, onConsentGatheringCompleteListener);
                },
                requestConsentError -> {
                    onRecheckConsentFail(onConsentGatheringCompleteListener, requestConsentError);
                });
    }

    /**
     * Logs ConsentUpdate_Fail_ followed by the numeric error code, then passes the same error to
     * the listener.
     */
    public static void onSplashConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError requestConsentError) {
        logSplashConsentFail(onConsentGatheringCompleteListener, requestConsentError);
    }

    /**
     * Logs ConsentUpdate_Available whatever the error, so the event also fires when the dismissal
     * carries a non-null formError.
     */
    static void onRecheckConsentAvailable(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError formError) {
        logConsentAvailable(onConsentGatheringCompleteListener, formError);
    }

    /**
     * Gives the same event name and listener call as onSplashConsentFail, so the two paths cannot
     * be told apart in analytics.
     */
    public static void onRecheckConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError requestConsentError) {
        logRecheckConsentFail(onConsentGatheringCompleteListener, requestConsentError);
    }

    /**
     * The event is logged before the form is requested, so it counts even when the form then
     * fails; the caller's own listener receives the dismissal.
     */
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        FirebaseTracking.logEventFirebase("ConsentForm_ShowFromSetting");
        UserMessagingPlatform
                .showPrivacyOptionsForm(
                        activity,
                        onConsentFormDismissedListener);
    }


    private static void logConsentAvailable(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError requestConsentError) {
        FirebaseTracking.logEventFirebase("ConsentUpdate_Available");
        onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
    }

    private static void logSplashConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError requestConsentError) {
        FirebaseTracking.logEventFirebase("ConsentUpdate_Fail_" + requestConsentError.getErrorCode());
        onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
    }

    private static void logRecheckConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError requestConsentError) {
        FirebaseTracking.logEventFirebase("ConsentUpdate_Fail_" + requestConsentError.getErrorCode());
        onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
    }


    /**
     * The loaded ConsentForm is neither kept nor shown; only the outcome reaches the listener.
     */
    private void loadConsentForm(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        UserMessagingPlatform.loadConsentForm(activity,
                (UserMessagingPlatform.OnConsentFormLoadSuccessListener) consentForm -> {
                    onConsentGatheringCompleteListener.consentGatheringComplete(null);
                },
                (UserMessagingPlatform.OnConsentFormLoadFailureListener) new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(@NonNull FormError formError) {
                        onConsentGatheringCompleteListener.consentGatheringComplete(formError);
                    }
                }
        );
    }


    /**
     * Package-private entry used by the recheck update-success lambda and by
     * ConsentUpdateCallback.
     */
    static void recheckConsentToShow(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        showConsentFormIfRequired(activity, onConsentGatheringCompleteListener);
    }

    // Loads and shows the consent form unless ads can already be requested.
    private static void showConsentFormIfRequired(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentDismissedForwarder forwarder = new ConsentDismissedForwarder(onConsentGatheringCompleteListener);
        ConsentForm.OnConsentFormDismissedListener dismissedListener = forwarder;
        // Example: a user who already consented gets canRequestAds true, so the listener receives
        // null at once, ConsentUpdate_Available is logged, and no form appears.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            forwarder.onConsentFormDismissed(null);
        } else {
            // The SDK shows the form only if it is required. Its dismissal then goes through the
            // forwarder to the listener.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, dismissedListener);
        }
    }
}
