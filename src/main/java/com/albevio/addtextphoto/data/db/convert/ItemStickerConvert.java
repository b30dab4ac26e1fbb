/*
 * Parses a JSON array string into an ArrayList of Sticker objects using Gson.
 */
package com.albevio.addtextphoto.data.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albevio.addtextphoto.data.db.entity.Sticker;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ItemStickerConvert {
    public static ArrayList<Sticker> fromJson(String json) {
        // The anonymous TypeToken keeps the Sticker element type, which erasure would drop.
        // Malformed JSON throws.
        Type type = new TypeToken<ArrayList<Sticker>>() {
        }.getType();

        return new Gson().fromJson(json, type);
    }
}
