/*
 * Handles a raw string response by decoding it with Utils.decodeData, parsing it into a
 * BackGroundImageResponse with Gson, and sending it to the wrapped RxJava emitter. The decode uses
 * the static context stored in AppContextHolder. A successful response produces one onNext call
 * with no completion. An error is logged with DebugLog and then passed to onError.
 */
package app.network.callbacks;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.gson.Gson;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.utils.DebugLog;

import networking.StringResponseListener;

import io.reactivex.ObservableEmitter;

public final class BackgroundImageCallback implements StringResponseListener {

    public final ObservableEmitter emitter;

    public BackgroundImageCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String decodedString) {
        // This relies on AppContextHolder.getInstance having stored a context before any response
        // arrives.
        Context context = AppContextHolder.appContext;
        decodedString = Utils.INSTANCE.decodeData(context, decodedString);
        BackGroundImageResponse response =
                new Gson().fromJson(decodedString, BackGroundImageResponse.class);
        emitter.onNext(response);
    }

    @Override
    public void onError(ANError error) {
        DebugLog.log(error.getMessage());
        emitter.onError(error);
    }
}
