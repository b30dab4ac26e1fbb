/*
 * Runs the consent flow: it requests a consent-information update, loads a consent form when one
 * is available, and shows that form only while consent status is REQUIRED. Firebase events are
 * logged at each success or failure point. The static consentInformation is set only by
 * getConsentInformation, and loadFormIfAvailable, loadForm and resetConsentUMP all dereference it.
 * That call must therefore come first, or those methods throw a NullPointerException.
 */
package com.core.adslib.sdk.important;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.core.adslib.sdk.FirebaseTracking;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.ump.ConsentInformation;

import consent.ConsentDebugSettings;
import consent.ConsentForm;
import consent.ConsentRequestParameters;
import consent.LoadFailureListener;

public class GDPRMessageManager {
    private static ConsentInformation consentInformation = null;
    private static ConsentForm consentForm;
    /**
     * Builds request parameters, with debug settings added only in ads-test mode, then requests an
     * update. On success it goes on to load the form, and on failure it logs an event carrying the
     * error code.
     */
    public static void getConsentInformation(Activity activity, String testDeviceId) {
        ConsentRequestParameters params;
        if (AdsTestUtils.isIsAdsTest()) {
            ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(activity);
            // EEA debug geography
            debugBuilder.debugGeography = 1;
            // Registers this device's hashed id so that the debug geography applies to it.
            debugBuilder.testDeviceHashedIds.add(getMyTestDevice(activity));
            ConsentDebugSettings debugSettings = debugBuilder.build();
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.tagForUnderAgeOfConsent = false;
            // The caller's id is set in both branches, so it does not depend on test mode.
            paramsBuilder.id = testDeviceId;
            paramsBuilder.consentDebugSettings = debugSettings;
            params = new ConsentRequestParameters(paramsBuilder);
        } else {
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.tagForUnderAgeOfConsent = false;
            paramsBuilder.id = testDeviceId;
            params = new ConsentRequestParameters(paramsBuilder);
        }
        // Stored statically so that the later form callbacks can read the consent status from the
        // same object.
        consentInformation = zzc.zza(activity).zzb();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> loadFormIfAvailable(activity),
                (ConsentInformation.OnConsentInfoUpdateFailureListener) formError -> {
                    FirebaseTracking.INSTANCE.logEventFirebase("ConsentUpdate_Fail_"+formError.errorCode);
                });
    }

    /**
     * Takes an MD5 of the device's ANDROID_ID and upper-cases it, to match the form of the entries
     * in testDeviceHashedIds.
     */
    private static String getMyTestDevice(Context context) {
        return AdsTestUtils.md5(
                Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID)).toUpperCase();
    }

    private static void loadFormIfAvailable(Activity activity) {
        if (consentInformation.isConsentFormAvailable()) {
            FirebaseTracking.INSTANCE.logEventFirebase("ConsentUpdate_Available");
            loadForm(activity);
        }
    }

    public static void loadForm(Activity activity) {
        zzc.zza(activity).zzc().zzb(
                consentForm -> {
                    // Stored even when the form is not shown, so the last loaded form is kept.
                    GDPRMessageManager.consentForm= consentForm;
                    FirebaseTracking.INSTANCE.logEventFirebase("ConsentForm_LoadSuccess");
                    // With any other status, the form is loaded and logged but never displayed.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        FirebaseTracking.INSTANCE.logEventFirebase("ConsentForm_Show");
                        // Each dismissal calls loadForm again. That reload shows the form again if
                        // the status is still REQUIRED.
                        GDPRMessageManager.consentForm.show(activity, (ConsentForm.OnDismissedListener) formError -> {
                            consentInformation.getConsentStatus();
                            // reload so a fresh form is ready for the next request
                            loadForm(activity);
                        });
                    }
                },
                (LoadFailureListener) formError -> {
                    FirebaseTracking.INSTANCE.logEventFirebase("ConsentForm_LoadFailure_"+formError.errorCode);
                }
        );
    }

    /**
     * Re-checks form availability against the consent information stored by an earlier
     * getConsentInformation call.
     */
    public static void checkConsentFormAvailable(Activity activity){
        loadFormIfAvailable(activity);
    }
    public static void resetConsentUMP(){
        // Clears the consent state held by the stored consent information.
        consentInformation.reset();
    }
}
