package callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.data.sharepreference.FontItemListType;
import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import app.data.source.DatabaseHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The confirmed delete of a downloaded package (Manage packages): removes its unpacked files and
 * its zip, then takes it out of the database's downloaded packages (the group stays listed for
 * the shop, no longer downloaded; a font pack's fonts also leave the font panel's fonts in use, so
 * "More fonts" offers them for download again), then from the list on screen.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final PackageFragment fragment;
    public final GroupItem item;
    public final int position;

    public DeleteConfirmListener(PackageFragment fragment, GroupItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext().getApplicationContext();
        fragment.listener.disposables.add(Observable.fromCallable(() -> delete(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> fragment.removeGroupItem(item, position),
                        error -> fragment.showMessage(R.string.some_error)));
    }

    private boolean delete(Context context) {
        deleteTree(new File(item.getPathFileZipDownloaded(context)));
        if (item instanceof GroupSticker) {
            GroupSticker group = (GroupSticker) item;
            deleteTree(context.getExternalFilesDir(group.getEventName()));
            group.setDownloaded(false);
            if (group.getStickerArrayList() != null) {
                for (Sticker sticker : group.getStickerArrayList()) {
                    sticker.setDownloaded(false);
                }
            }
            DatabaseHolder.getInstance().database.getGroupStickerDao().updateSticker(group);
        } else {
            GroupFont group = (GroupFont) item;
            if (group.getFont() != null) {
                for (Font font : group.getFont()) {
                    deleteTree(new File(font.getDestinationFolderFileFont(context)));
                }
            }
            group.setDownloaded(false);
            DatabaseHolder.getInstance().database.getFontGroupDao().update(group);
            String inUse = SharedPreference.preferences.getString("KEY_LIST_FONT_ITEM_USE", "");
            if (!TextUtils.isEmpty(inUse)) {
                List<FontItem> fonts = new Gson().fromJson(inUse, new FontItemListType().getType());
                fonts.removeIf(font -> font.getIdGroup() == group.getEventId());
                SharedPreference.preferences.edit().putString("KEY_LIST_FONT_ITEM_USE", new Gson().toJson(fonts)).apply();
            }
        }
        return true;
    }

    private static void deleteTree(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
