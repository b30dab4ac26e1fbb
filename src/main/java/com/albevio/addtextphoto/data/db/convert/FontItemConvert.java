/*
 * Parses a JSON array string into an ArrayList of FontItem objects using Gson.
 */
package com.albevio.addtextphoto.data.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albevio.addtextphoto.data.db.entity.FontItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FontItemConvert {
    public static ArrayList<FontItem> fromJson(String json) {
        // The anonymous TypeToken keeps the element type, which erasure would drop. Malformed JSON
        // throws.
        Type type = new TypeToken<ArrayList<FontItem>>() {
        }.getType();

        return new Gson().fromJson(json, type);
    }
}
