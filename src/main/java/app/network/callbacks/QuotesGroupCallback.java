package app.network.callbacks;

import android.content.Context;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.utils.DebugLog;
import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import networking.StringResponseListener;

/**
 * The content server's quote groups ({"data": [groups]}): stored in the database, which the
 * quotes screen shows, then emitted once.
 */
public final class QuotesGroupCallback implements StringResponseListener {

    public final ObservableEmitter<List<GroupQuotes>> emitter;

    public QuotesGroupCallback(ObservableEmitter<List<GroupQuotes>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String response) {
        Context context = AppContextHolder.appContext;
        String decoded = Utils.INSTANCE.decodeData(context, response);
        List<GroupQuotes> groups = new Gson().fromJson(JsonParser.parseString(decoded).getAsJsonObject().get("data"),
                new TypeToken<List<GroupQuotes>>() { }.getType());
        // Room refuses the main thread, where the response arrives. The quotes screen's view model
        // has opened the database by then.
        Schedulers.io().scheduleDirect(() -> {
            if (TextOnPhotoDatabase.instance != null) TextOnPhotoDatabase.instance.getQuotesDao().insertAll(groups);
            emitter.onNext(groups);
            emitter.onComplete();
        });
    }

    @Override
    public void onError(ANError error) {
        DebugLog.log(error.getMessage());
        emitter.onError(error);
    }
}
