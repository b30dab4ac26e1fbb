package com.albevio.addtextphoto.ui.splash;

import android.widget.ProgressBar;

import com.core.adslib.sdk.AdCallback;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.core.adslib.sdk.openbeta.MySplashProgressListener;

/**
 * Feeds the app-open manager's splash countdown into the splash's progress bar. From 90 % on it hands over to the
 * splash interstitial; when that closes (or there is none) or the countdown ends, the splash moves on, once.
 */
public final class ProgressBarUpdater extends AdCallback implements MySplashProgressListener {
    public final NewSplashActivity activity;
    public final ProgressBar progressBar;
    private boolean proceeded;

    public ProgressBarUpdater(NewSplashActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onStartProgress(int max) {
        progressBar.setMax(max);
        progressBar.setProgress(0);
    }

    @Override
    public void onUpdateProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress >= 90 && !proceeded) {
            BaseOpenApplication.getAppOpenManager().showInterSplashWhenFinishProcess(activity, this);
        }
    }

    @Override
    public void onFinishProgress() {
        if (!AppOpenManager.isIsOpenMainActity()) {
            proceed();
        }
    }

    @Override
    public void onAdClosed() {
        proceed();
    }

    @Override
    public void onNextAction() {
        proceed();
    }

    private void proceed() {
        if (!proceeded && !activity.isFinishing()) {
            proceeded = true;
            activity.checkAndProceed();
        }
    }
}
