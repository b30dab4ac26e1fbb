package repository;

import android.content.Context;

import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.network.response.StickerGroupResponse;
import com.albevio.addtextphoto.data.network.response.StickerResponse;
import com.fenrofen.photosdk.activity.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.data.source.DatabaseHolder;
import app.network.callbacks.AppContextHolder;
import io.reactivex.Observable;

/**
 * The home screen's start-up data jobs. cacheDataConfigs brings the content server's sticker groups into the
 * database (the home row and the shop list them); groups already stored keep their download state.
 * cacheAd and prepareUpdate belong to the ads-config server, which this build has no copy of: they complete
 * with nothing to cache.
 */
public final class AppDataManager {
    private static AppDataManager instance;

    public final Context context;

    private AppDataManager(Context context) {
        this.context = context;
    }

    public static synchronized AppDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Emits the sticker groups the server lists that were not stored yet, after storing them. */
    public Observable<Object> cacheDataConfigs() {
        AppContextHolder.getInstance(context);
        return Observable.create(new ActionCallback(context, 0))
                .take(1)
                .map(response -> (Object) storeNewGroups((StickerGroupResponse) response));
    }

    public Observable<List<Object>> cacheAd() {
        return Observable.empty();
    }

    public Observable<Object> prepareUpdate() {
        return Observable.empty();
    }

    private static List<GroupSticker> storeNewGroups(StickerGroupResponse response) {
        DatabaseHolder holder = DatabaseHolder.getInstance();
        String root = response.getUrlRoot() == null ? "" : response.getUrlRoot();
        List<GroupSticker> added = new ArrayList<>();
        if (response.getStickerList() == null) {
            return added;
        }
        for (StickerResponse item : response.getStickerList()) {
            if (holder.database.getGroupStickerDao().getStickerById(item.getEventId()) != null) {
                continue;
            }
            GroupSticker group = new GroupSticker();
            group.setEventId(item.getEventId());
            group.setEventName(item.getEventName());
            group.setUrlThumb(root + item.getUrlHomeThumb());
            group.setUrlPreview(root + item.getUrlHomePreview());
            group.setUrlZip(root + item.getUrlZip());
            group.setUrlIconTop(root + item.getIconTypeOnTop());
            group.setPathDownloadPerSticker(root + item.getPathDownloadPerSticker());
            group.setImgType(item.getImgType());
            int begin = item.getIdBegin() == null ? 0 : item.getIdBegin();
            int end = item.getIdEnd() == null ? begin - 1 : item.getIdEnd();
            group.setIdBegin(begin);
            group.setIdEnd(end);
            group.setNumber(end - begin + 1);
            group.setPro(Boolean.TRUE.equals(item.getPro()));
            if (item.getIdViewAds() != null) {
                group.setIdViewAds(new ArrayList<>(item.getIdViewAds()));
            }
            added.add(group);
        }
        if (!added.isEmpty()) {
            holder.database.getGroupStickerDao().insertGroupStickers(added);
        }
        return added;
    }
}
