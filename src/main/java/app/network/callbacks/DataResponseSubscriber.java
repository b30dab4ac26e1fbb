package app.network.callbacks;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.android.play.core.assetpacks.n0_2;
import com.albevio.addtextphoto.data.network.response.DataResponse;

import networking.StringResponseListener;

import reactive.StreamEmitter;

public final class DataResponseSubscriber implements StringResponseListener {

    public final StreamEmitter emitter;

    public DataResponseSubscriber(StreamEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(ANError error) {
        emitter.onError(error);
    }

    @Override
    public void onResponse(String decodePayloadData) {
        // Needs AppContextHolder.getInstance to have run first; until then appContext is null.
        Context context = AppContextHolder.appContext;
        decodePayloadData = Utils.INSTANCE.decodeData(context, decodePayloadData);
        DataResponse dataResponse = n0_2.a().fromJson(decodePayloadData, DataResponse.class);
        // Emits the parsed response without completing the stream. Malformed JSON makes fromJson
        // throw here instead of reaching onError.
        emitter.onNext(dataResponse);
    }

}
