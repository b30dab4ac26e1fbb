package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.core.adslib.sdk.FirebaseTracking;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.ump.ConsentInformation;

import z7.a_2;
import z7.c_2;

/**
 * Singleton around the consent state. Every result reaches the caller through
 * OnConsentGatheringCompleteListener, with a null error on success.
 */
public final class GoogleMobileAdsConsentManager {

    private final ConsentInformation consentInformation;

    /**
     * Not synchronized. Only the first call's context is used, and later contexts are ignored.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }

        return instance;
    }

    private static GoogleMobileAdsConsentManager instance;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = zzc.zza(context).zzb();
    }

    /**
     * The test device id is the upper-cased md5 of this device's ANDROID_ID.
     */
    private static String getMyTestDevice(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return AdsTestUtils.md5(android_id).toUpperCase();
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(z7.d_2 consentError);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Requests a consent info update and then loads the form. The listener is called with null
     * when the load succeeds, or with the error from the update or the load. In test mode, debug
     * settings for this device are added.
     */
    public void gatherConsentFromSplash(Activity activity, String adsIDTest, final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        c_2 params;

        if (AdsTestUtils.isIsAdsTest()) {
            a_2.a_3 debugSettingsBuilder = new a_2.a_3(activity);
            // debug geography: EEA
            debugSettingsBuilder.c = 1;
            // Registers this device by its hashed id so the debug settings apply to it.
            debugSettingsBuilder.a.add(getMyTestDevice(activity));
            a_2 debugSettings = debugSettingsBuilder.a();

            c_2.a_2 paramsBuilder = new c_2.a_2();
            paramsBuilder.b = adsIDTest;
            paramsBuilder.c = debugSettings;
            params = new c_2(paramsBuilder);
        } else {
            c_2.a_2 paramsBuilder = new c_2.a_2();
            paramsBuilder.b = adsIDTest;
            params = new c_2(paramsBuilder);
        }

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                (ConsentInformation.b_2) () -> {
                    loadConsentForm(activity, onConsentGatheringCompleteListener);
                },
                requestConsentError -> {
                    onSplashConsentFail(onConsentGatheringCompleteListener, requestConsentError);
                });
    }

    /**
     * Same request as gatherConsentFromSplash. On success, a form is shown only if ads cannot be
     * requested yet.
     */
    public void gatherConsentRechecktoShow(Activity activity, String adsIDTest, final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        c_2 params;
        if (AdsTestUtils.isIsAdsTest()) {
            a_2.a_3 debugSettingsBuilder = new a_2.a_3(activity);
            // debug geography: EEA
            debugSettingsBuilder.c = 1;
            debugSettingsBuilder.a.add(getMyTestDevice(activity));
            a_2 debugSettings = debugSettingsBuilder.a();

            c_2.a_2 paramsBuilder = new c_2.a_2();
            paramsBuilder.b = adsIDTest;
            paramsBuilder.c = debugSettings;
            params = new c_2(paramsBuilder);
        } else {
            c_2.a_2 paramsBuilder = new c_2.a_2();
            paramsBuilder.b = adsIDTest;
            params = new c_2(paramsBuilder);
        }


        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                (ConsentInformation.b_2) () -> {
                    recheckConsentToShow(activity, onConsentGatheringCompleteListener);
                },
                requestConsentError -> {
                    onRecheckConsentFail(onConsentGatheringCompleteListener, requestConsentError);
                });
    }

    private static void onSplashConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, z7.d_2 requestConsentError) {
        logSplashConsentFail(onConsentGatheringCompleteListener, requestConsentError);
    }

    static void onRecheckConsentAvailable(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, z7.d_2 formError) {
        logConsentAvailable(onConsentGatheringCompleteListener, formError);
    }

    private static void onRecheckConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, z7.d_2 requestConsentError) {
        logRecheckConsentFail(onConsentGatheringCompleteListener, requestConsentError);
    }

    /**
     * Logs the event, then shows the privacy options form. The outcome goes to the given dismissed
     * listener.
     */
    public void showPrivacyOptionsForm(Activity activity, z7.b_2.a_2 onConsentFormDismissedListener) {
        FirebaseTracking.logEventFirebase("ConsentForm_ShowFromSetting");
        zzc.zza(activity).zzc()
                .zze(
                        activity,
                        onConsentFormDismissedListener);
    }


    private static void logConsentAvailable(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, z7.d_2 requestConsentError) {
        FirebaseTracking.logEventFirebase("ConsentUpdate_Available");
        onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
    }

    private static void logSplashConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, z7.d_2 requestConsentError) {
        // The event name ends with the error's a value, so an a of 2 gives ConsentUpdate_Fail_2.
        FirebaseTracking.logEventFirebase("ConsentUpdate_Fail_" + requestConsentError.a);
        onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
    }

    private static void logRecheckConsentFail(OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, z7.d_2 requestConsentError) {
        FirebaseTracking.logEventFirebase("ConsentUpdate_Fail_" + requestConsentError.a);
        onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError);
    }


    /**
     * Load success reports null, although the loaded form is not shown here.
     */
    private void loadConsentForm(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        zzc.zza(activity).zzc().zzb(
                (z7.f_2) consentForm -> {
                    onConsentGatheringCompleteListener.consentGatheringComplete(null);
                },
                (z7.e_2) new z7.e_2() {
                    @Override
                    public void onConsentFormLoadFailure(@NonNull z7.d_2 formError) {
                        onConsentGatheringCompleteListener.consentGatheringComplete(formError);
                    }
                }
        );
    }


    /**
     * Also reached from ConsentUpdateCallback after a successful info update.
     */
    static void recheckConsentToShow(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        showConsentFormIfRequired(activity, onConsentGatheringCompleteListener);
    }

    // Loads and shows the consent form unless ads can already be requested.
    private static void showConsentFormIfRequired(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentDismissedForwarder forwarder = new ConsentDismissedForwarder(onConsentGatheringCompleteListener);
        z7.b_2.a_2 dismissedListener = forwarder;
        // When ads can already be requested, the result goes through the forwarder at once with no
        // error, and no form is loaded.
        if (zzc.zza(activity).zzb().canRequestAds()) {
            forwarder.onConsentFormDismissed(null);
        } else {
            zzbq formLoader = zzc.zza(activity).zzc();
            zzct.zza();
            // The second callback sends its error through the same forwarder as a dismissal, so
            // the listener also receives load errors.
            formLoader.zzb(new zzbg(activity, forwarder), dismissedListener::onConsentFormDismissed);
        }
    }
}
