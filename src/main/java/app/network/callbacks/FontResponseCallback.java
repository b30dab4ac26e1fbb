/*
 * Decodes a font-list response with Utils.decodeData, using the context held in AppContextHolder,
 * and parses it with Gson into a FontResponse. The result is emitted and the emitter is then
 * completed. On a network error the emitter receives onError followed by onComplete.
 */
package app.network.callbacks;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.gson.Gson;
import com.albevio.addtextphoto.data.network.response.FontResponse;

import networking.StringResponseListener;

import io.reactivex.ObservableEmitter;

public final class FontResponseCallback implements StringResponseListener {

    public final ObservableEmitter emitter;

    public FontResponseCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(ANError error) {
        emitter.onError(error);
        // RxJava's create emitter ignores onComplete once onError has terminated it, so
        // subscribers see only the error.
        emitter.onComplete();
    }

    @Override
    public void onResponse(String decodedString) {
        Context context = AppContextHolder.appContext;
        decodedString = Utils.INSTANCE.decodeData(context, decodedString);
        FontResponse response = new Gson().fromJson(decodedString, FontResponse.class);
        emitter.onNext(response);
        // Completing right after the single item ends the stream once the response is handled.
        emitter.onComplete();
    }
}
