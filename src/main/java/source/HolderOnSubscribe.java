package source;

import app.network.callbacks.AppContextHolder;
import app.network.callbacks.BackgroundImageCallback;
import app.network2.ParsedRequestBuilder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Fetches the background themes from the app's content server (the host of its sticker list);
 * BackgroundImageCallback decodes the answer and emits the BackGroundImageResponse. The holder
 * keeps the context the decoding needs.
 */
public final class HolderOnSubscribe implements ObservableOnSubscribe<Object> {
    public static final String BACKGROUND_DATA_URL = "http://assets.example/minitextonphoto/data/background_data.json";
    public final AppContextHolder holder;

    public HolderOnSubscribe(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        ParsedRequestBuilder.RequestBuilder builder = new ParsedRequestBuilder.RequestBuilder(BACKGROUND_DATA_URL);
        new ParsedRequestBuilder(builder).fetch(new BackgroundImageCallback(emitter));
    }
}
