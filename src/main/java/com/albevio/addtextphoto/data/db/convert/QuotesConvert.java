/*
 * Parses a JSON array string into an ArrayList of Quotes objects using Gson.
 */
package com.albevio.addtextphoto.data.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class QuotesConvert {
    public static ArrayList<Quotes> fromJson(String json) {
        // The anonymous TypeToken keeps the Quotes element type, which erasure would drop. A null
        // input returns null.
        Type type = new TypeToken<ArrayList<Quotes>>() {
        }.getType();

        return new Gson().fromJson(json, type);
    }
}
