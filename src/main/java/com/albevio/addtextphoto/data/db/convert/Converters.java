package com.albevio.addtextphoto.data.db.convert;

import com.google.gson.Gson;

import java.util.Date;

/**
 * The other direction of the fromJson converters, and the Date column type: what the DAO adapters
 * write and the cursors read. Null stays null both ways.
 */
public final class Converters {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static String toJson(Object value) {
        return value == null ? null : new Gson().toJson(value);
    }
}
