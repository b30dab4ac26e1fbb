package app.network.callbacks;

import android.content.Context;

import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import java.util.List;

import app.network2.ParsedRequestBuilder;
import io.reactivex.ObservableEmitter;

public final class AppContextHolder {

    public static Context appContext;

    public static volatile AppContextHolder instance;

    /**
     * Once instance is set, later calls ignore their context argument. The context is stored
     * exactly as passed.
     */
    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                appContext = context;
                instance = new AppContextHolder();
            }
        }
        return instance;
    }

    /** The content server's list of quote groups (the sticker and font lists' sibling). */
    public static final String QUOTES_URL = "http://assets.example/minitextonphoto/data/quotes_data.json";

    /** Fetches the quote groups, stores them for the quotes screen and emits them. */
    public void callbackGetAllGroupQuotes(ObservableEmitter<List<GroupQuotes>> emitter) {
        new ParsedRequestBuilder(new ParsedRequestBuilder.RequestBuilder(QUOTES_URL)).fetch(new QuotesGroupCallback(emitter));
    }
}
