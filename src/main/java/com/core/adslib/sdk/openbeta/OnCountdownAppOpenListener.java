package com.core.adslib.sdk.openbeta;

/**
 * Told when the splash countdown of AppOpenManager is over (run out or stopped by an error).
 */
public interface OnCountdownAppOpenListener {
    void onCountdownFinish();
}
