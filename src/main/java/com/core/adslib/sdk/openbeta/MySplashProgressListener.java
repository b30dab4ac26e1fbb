package com.core.adslib.sdk.openbeta;

/**
 * The splash's progress bar, driven by AppOpenManager's countdown.
 */
public interface MySplashProgressListener {
    void onStartProgress(int max);

    void onUpdateProgress(int progress);

    void onFinishProgress();
}
