/*
 * Decodes a raw response string with Utils.decodeData, using the context kept in AppContextHolder,
 * and parses it with Gson into a ColorObjectResponse. The result is emitted and the emitter is
 * then completed, so each request yields one item. Network errors are forwarded to onError without
 * logging.
 */
package app.network.callbacks;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.gson.Gson;
import com.albevio.addtextphoto.data.network.response.ColorObjectResponse;

import networking.StringResponseListener;

import io.reactivex.ObservableEmitter;

public final class ColorObjectCallback implements StringResponseListener {
    public final ObservableEmitter emitter;

    public ColorObjectCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(ANError error) {
        emitter.onError(error);
    }

    @Override
    public void onResponse(String decodePayloadData) {
        Context context = AppContextHolder.appContext;
        // The payload must be decoded before parsing. Gson reads the decoded text, not the raw
        // response.
        decodePayloadData = Utils.INSTANCE.decodeData(context, decodePayloadData);

        Gson gson = new Gson();
        ColorObjectResponse colorObjectResponse = gson.fromJson(decodePayloadData, ColorObjectResponse.class);

        emitter.onNext(colorObjectResponse);
        // Completion follows the single onNext, which ends the stream for subscribers.
        emitter.onComplete();
    }
}
