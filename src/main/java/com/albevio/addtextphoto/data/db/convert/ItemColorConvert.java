/*
 * Parses a JSON array string into an ArrayList of strings using Gson.
 */
package com.albevio.addtextphoto.data.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ItemColorConvert {
    public static ArrayList<String> fromJson(String json) {
        // The TypeToken carries the String element type through erasure. A null input returns
        // null.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();

        return new Gson().fromJson(json, type);
    }
}
