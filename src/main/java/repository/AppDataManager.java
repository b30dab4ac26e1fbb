package repository;

import android.content.Context;

import com.albevio.addtextphoto.data.db.entity.Files;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.data.network.response.FontResponse;
import com.albevio.addtextphoto.data.network.response.StickerGroupResponse;
import com.albevio.addtextphoto.data.network.response.StickerResponse;
import com.fenrofen.photosdk.activity.ActionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.source.DatabaseHolder;
import app.network.callbacks.AppContextHolder;
import app.network.callbacks.FontResponseCallback;
import app.network2.ParsedRequestBuilder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's content from its content server: the sticker groups (the fetch in ActionCallback) and
 * the font groups, each answer passed through the callbacks in app.network.callbacks (which decode
 * it) and stored in the database, keeping what this device already downloaded. The shop and the
 * home screen read the stored lists; the font groups are also stored as packs (GroupFont rows, as
 * the sticker groups are), which a font download marks and Manage packages lists. (cacheAd and
 * prepareUpdate belong to the ads-config server.)
 */
public final class AppDataManager {
    public static final String FONT_DATA_URL = "http://assets.example/minitextonphoto/data/font_data.json";
    private static volatile AppDataManager instance;
    private final Context context;

    private AppDataManager(Context context) {
        this.context = context;
    }

    public static AppDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager(context.getApplicationContext());
                }
            }
        }
        // The callbacks decode with this context
        AppContextHolder.getInstance(context.getApplicationContext());
        return instance;
    }

    /** Fetches and stores both lists (the home row and the shop list them); emits true once both are stored. */
    public Observable<Object> cacheDataConfigs() {
        return Observable.concat(stickerGroups().map(list -> true), fontGroups().map(list -> true))
                .toList().map(stored -> (Object) true).toObservable();
    }

    /** The ads-config server's job, which this build has no copy of: completes with nothing to cache. */
    public Observable<List<Object>> cacheAd() {
        return Observable.empty();
    }

    /** Also the ads-config server's: completes with nothing to prepare. */
    public Observable<Object> prepareUpdate() {
        return Observable.empty();
    }

    /** Fetches the sticker groups, stores them, emits the stored list. */
    public Observable<List<GroupSticker>> stickerGroups() {
        // The answer arrives on the main thread; the database is written off it
        return Observable.create(new ActionCallback(context, 0)).take(1).observeOn(Schedulers.io())
                .map(response -> storeStickers((StickerGroupResponse) response));
    }

    /** Fetches the font groups, stores them, emits the stored list. */
    public Observable<List<GroupFontItem>> fontGroups() {
        return Observable.create(emitter -> new ParsedRequestBuilder(new ParsedRequestBuilder.RequestBuilder(FONT_DATA_URL))
                .fetch(new FontResponseCallback(emitter)))
                .take(1).observeOn(Schedulers.io())
                .map(response -> storeFonts((FontResponse) response));
    }

    private List<GroupSticker> storeStickers(StickerGroupResponse response) {
        String root = response.getUrlRoot();
        List<GroupSticker> groups = new ArrayList<>();
        for (StickerResponse item : response.getStickerList()) {
            GroupSticker stored = DatabaseHolder.getInstance().database.getGroupStickerDao().getStickerById(item.getEventId());
            boolean downloaded = stored != null && stored.isDownloaded();
            GroupSticker group = new GroupSticker();
            group.setId(item.getEventId());
            group.setEventId(item.getEventId());
            group.setEventName(item.getEventName());
            group.setUrlThumb(root + item.getUrlHomeThumb());
            group.setUrlPreview(root + item.getUrlHomePreview());
            group.setUrlIconTop(root + item.getIconTypeOnTop());
            group.setUrlZip(root + item.getUrlZip());
            group.setPro(Boolean.TRUE.equals(item.getPro()));
            group.setIdBegin(item.getIdBegin());
            group.setIdEnd(item.getIdEnd());
            group.setImgType(item.getImgType());
            group.setPathDownloadPerSticker(root + item.getPathDownloadPerSticker());
            group.setIdViewAds(item.getIdViewAds() == null ? new ArrayList<>() : new ArrayList<>(item.getIdViewAds()));
            group.setNumber(item.getIdEnd() - item.getIdBegin() + 1);
            group.setDownloaded(downloaded);
            group.setTimeCreate(stored != null ? stored.getTimeCreate() : null);
            // One sticker per id, unpacked from the group's zip into its folder as <id><imgType>
            File folder = context.getExternalFilesDir(item.getEventName());
            ArrayList<Sticker> stickers = new ArrayList<>();
            for (int id = item.getIdBegin(); id <= item.getIdEnd(); id++) {
                String name = id + item.getImgType();
                stickers.add(new Sticker(name, new File(folder, name).getAbsolutePath(), group.getUrlZip(),
                        group.isPro(), false, group.getPathDownloadPerSticker() + name, downloaded));
            }
            group.setStickerArrayList(stickers);
            groups.add(group);
        }
        DatabaseHolder.getInstance().database.getGroupStickerDao().insertGroupStickers(groups);
        return DatabaseHolder.getInstance().database.getGroupStickerDao().getAllStickers();
    }

    private List<GroupFontItem> storeFonts(FontResponse response) {
        String root = response.getUrlRoot();
        List<GroupFontItem> groups = new ArrayList<>();
        List<GroupFont> packs = new ArrayList<>();
        for (FontResponse.GroupFontResponse item : response.getData()) {
            GroupFontItem group = new GroupFontItem();
            group.setEventId(item.getCateFontID());
            group.setCateFont(item.getCateFont());
            group.setCateFontThumb(root + item.getCateFontThumb());
            group.setDesFont(item.getDesFont());
            group.setProPackageFont(Boolean.TRUE.equals(item.getIsPro()));
            group.setViewAdsToDownloadPackageFont(Boolean.TRUE.equals(item.getViewAdsToUnlock()));
            group.setFreePackageFont(Boolean.TRUE.equals(item.getGetFree()));
            group.setUrlZip(root + item.getUrlZip());
            ArrayList<FontItem> fonts = new ArrayList<>();
            ArrayList<Font> packFonts = new ArrayList<>();
            for (FontResponse.FontItem answer : item.getFontItems()) {
                FontResponse.FilesResponse files = answer.getFiles();
                FontItem font = new FontItem(answer.getIdContent(), item.getCateFontID(), answer.getTitle(),
                        answer.getVariants(), root + answer.getUrlThumb(), root + answer.getThumbRect(), root + answer.getZipFile(),
                        Boolean.TRUE.equals(answer.getUpgradeToPro()), Boolean.TRUE.equals(answer.getWatchVideoReward()),
                        Boolean.TRUE.equals(answer.getFreeDownload()), false);
                font.setFiles(new Files(files.getRegular(), files.getLight(), files.getBold(), files.getMedium(), files.getThin()));
                // Downloaded when its file is unpacked on this device
                font.setDownloaded(font.getPathFileFont(context) != null);
                fonts.add(font);
                // The pack's copy: its file in the same folder (the group's id), as Manage packages shows it
                Font packFont = new Font(font.getId(), String.valueOf(item.getCateFontID()), font.getTitle(), files.getRegular(),
                        files.getRegular(), font.getUrlThumb(), group.isProPackageFont(), font.getZipFile(), false);
                packFont.setDownloaded(font.isDownloaded());
                packFonts.add(packFont);
            }
            group.setFonts(fonts);
            groups.add(group);
            GroupFont stored = DatabaseHolder.getInstance().database.getFontGroupDao().getByEventId(item.getCateFontID());
            packs.add(new GroupFont(item.getCateFont(), packFonts, item.getCateFontID(), group.getCateFontThumb(), group.getUrlZip(),
                    group.isProPackageFont(), stored != null && stored.isDownloaded(), stored != null ? stored.getTimeCreate() : null));
        }
        DatabaseHolder.getInstance().database.getFontItemDao().insertAll(groups);
        DatabaseHolder.getInstance().database.getFontGroupDao().insertAll(packs);
        return DatabaseHolder.getInstance().database.getFontItemDao().getAll();
    }
}
