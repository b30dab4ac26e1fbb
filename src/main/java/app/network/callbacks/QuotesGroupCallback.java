package app.network.callbacks;

import android.content.Context;

import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.utils.DebugLog;
import com.androidnetworking.error.ANError;
import com.core.adslib.sdk.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.ObservableEmitter;
import networking.StringResponseListener;

/**
 * The content server's quote groups ({"data": [groups]}), emitted once; the quotes screen's stream
 * stores them (ListQuerySource) in the database it shows.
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
        emitter.onNext(groups);
        emitter.onComplete();
    }

    @Override
    public void onError(ANError error) {
        DebugLog.log(error.getMessage());
        emitter.onError(error);
    }
}
