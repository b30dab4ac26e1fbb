/*
 * Callback pair reporting whether a remote fetch succeeded or failed.
 */
package com.core.adslib.sdk.openbeta;

public interface MyFirebaseFetchListener {

    void onFetchSuccess();

    void onFetchFail();
}
