package com.albevio.addtextphoto.data.tracking;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's remote config. The splash fetches and activates it; ResultDispatcher (kind 7) then copies the
 * ad switches into the preferences.
 */
public class RemoteConfigManager {
    public static RemoteConfigManager instance;

    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
}
