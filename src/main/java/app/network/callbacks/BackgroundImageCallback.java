package app.network.callbacks;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.android.play.core.assetpacks.n0_2;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.utils.DebugLog;

import networking.StringResponseListener;

import reactive.StreamEmitter;

public final class BackgroundImageCallback implements StringResponseListener {

    public final StreamEmitter emitter;

    public BackgroundImageCallback(StreamEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String decodedString) {
        // Needs AppContextHolder.getInstance to have run first; until then appContext is null.
        Context context = AppContextHolder.appContext;
        decodedString = Utils.INSTANCE.decodeData(context, decodedString);
        BackGroundImageResponse response =
                n0_2.a().fromJson(decodedString, BackGroundImageResponse.class);
        // Emits without completing, so the stream stays open after the value.
        emitter.onNext(response);
    }

    @Override
    public void onError(ANError error) {
        // The error message is logged before the error is forwarded to the emitter.
        DebugLog.log(error.getMessage());
        emitter.onError(error);
    }
}
