package com.fenrofen.photosdk.activity;

import android.util.Base64;
import android.util.JsonReader;

import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.photoeditor.PhotoFilter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import encoder.DataEncoder;

import report.ReportJsonTransform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One class serving three callback interfaces; action is read only by accept.
 */
public final class ResponseParser implements Consumer, ReportJsonTransform.ObjectParser, Function {
    public final int action;

    /**
     * Action 0 forwards the error to MyPhotoAlbumActivity; any other value only logs its message.
     * obj must be a Throwable.
     */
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

    /**
     * Groups GroupItem entries by getTimeCreate. LinkedHashMap keeps keys in first-seen order and
     * items in input order. Example: times [A, B, A] give {A=[1st, 3rd], B=[2nd]}.
     */
    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        int i = PackageFragment.DEFAULT_VALUE;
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

    /**
     * Reads one object with "filename" and "contents". Other keys are skipped, and a repeated key
     * keeps its last value.
     */
    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP; malformed Base64 throws IllegalArgumentException.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    if (decode == null) {
                        throw new NullPointerException("Null contents");
                    }
                    contents = decode;
                }
            } else {
                String nextString = jsonReader.nextString();
                if (nextString == null) {
                    throw new NullPointerException("Null filename");
                }
                filename = nextString;
            }
        }
        jsonReader.endObject();
        // Lists every absent field at once, e.g. "Missing required properties: filename contents"
        // when both are missing.
        String missing = "";
        if (filename == null) {
            missing = missing + " filename";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (missing.isEmpty()) {
            return new com.google.firebase.crashlytics.internal.model.g_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    public ResponseParser(int i) {
        this.action = i;
    }
}
