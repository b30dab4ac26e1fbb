package com.core.adslib.sdk.crossads;

/**
 * Result of a cross-promotion config refresh.
 */
public interface CrossListenner {
    void onSuccess(CrossRespose response);

    void onError(String msg);
}
