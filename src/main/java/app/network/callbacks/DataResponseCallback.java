/*
 * Decodes a raw response string with Utils.decodeData, using the static context from
 * AppContextHolder, and parses it with Gson into a DataResponse. The response is sent to the
 * emitter with onNext only. Network errors go straight to onError.
 */
package app.network.callbacks;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.gson.Gson;
import com.albevio.addtextphoto.data.network.response.DataResponse;

import networking.StringResponseListener;

import io.reactivex.ObservableEmitter;

public final class DataResponseCallback implements StringResponseListener {

    public final ObservableEmitter emitter;

    public DataResponseCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(ANError error) {
        emitter.onError(error);
    }

    @Override
    public void onResponse(String decodedString) {
        Context context = AppContextHolder.appContext;
        // The context must already be stored in AppContextHolder.
        decodedString = Utils.INSTANCE.decodeData(context, decodedString);
        DataResponse dataResponse = new Gson().fromJson(decodedString, DataResponse.class);
        emitter.onNext(dataResponse);
    }

}
