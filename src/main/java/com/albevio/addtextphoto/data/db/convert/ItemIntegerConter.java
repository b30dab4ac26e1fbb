/*
 * Parses a JSON array string into an ArrayList of integers using Gson.
 */
package com.albevio.addtextphoto.data.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ItemIntegerConter {
    public static ArrayList<Integer> fromJson(String json) {
        // With this TypeToken, numbers parse as Integer rather than Double, and a fractional value
        // makes Gson throw.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        return new Gson().fromJson(json, type);
    }
}
