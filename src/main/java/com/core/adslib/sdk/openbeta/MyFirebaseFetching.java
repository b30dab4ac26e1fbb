/*
 * Starts a data fetch, reporting the outcome through a MyFirebaseFetchListener.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;

public interface MyFirebaseFetching {

    void onFetchingData(Context context, MyFirebaseFetchListener listener);
}
