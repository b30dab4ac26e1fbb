/*
 * Used as an Rx error Consumer and as an Rx mapping Function. As a consumer, code 0 hands the
 * throwable to the album screen's error handler, and any other code logs the throwable's message.
 * As a function, it groups a list of GroupItem values by creation time.
 */
package com.fenrofen.photosdk.activity;

import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.photoeditor.PhotoFilter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One class serving two callback interfaces; action is read only by accept.
 */
public final class ResponseParser implements Consumer, Function {
    public final int action;

    @Override
    public final void accept(Object obj) {
        switch (action) {
            case 0:
                MyPhotoAlbumActivity.onLoadError((Throwable) obj);
                return;
            default:
                Throwable error = (Throwable) obj;
                PhotoFilter referenceHint = EditTextOnPhotoActivity.currentFilter;
                DebugLog.log("PaletteColorView", error.getMessage());
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        int i = PackageFragment.DEFAULT_VALUE;
        // A LinkedHashMap keeps keys in the order each creation time first appears, and each list
        // keeps its items in input order. For example, items with times A, B, A give A mapped to
        // the first and third items, then B mapped to the second.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (GroupItem groupItem : (List<GroupItem>) list) {
            if (!linkedHashMap.containsKey(groupItem.getTimeCreate())) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(groupItem);
                linkedHashMap.put(groupItem.getTimeCreate(), arrayList);
            } else {
                ((List) linkedHashMap.get(groupItem.getTimeCreate())).add(groupItem);
            }
        }
        return linkedHashMap;
    }

    public ResponseParser(int i) {
        this.action = i;
    }
}
