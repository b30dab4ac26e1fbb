package com.core.adslib.sdk;

/**
 * Outcome of a rewarded video: no ad, closed before the reward, or reward earned (unlock).
 */
public interface RewardedVideoListener {
    void onRewardedVideoAdLoadedFail();

    void onRetryVideoReward();

    void onUnlockFeatures();
}
