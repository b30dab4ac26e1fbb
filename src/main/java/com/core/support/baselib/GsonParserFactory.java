package com.core.support.baselib;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

@SuppressWarnings("ALL")
public final class GsonParserFactory extends Parser.Factory {

    private final Gson gson;

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    public GsonParserFactory() {
        this.gson = new Gson();
    }

    @Override
    public Object getObject(String bodyToString, Type type) {
        try {
            return gson.fromJson(bodyToString, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getString(Object object) {
        String data = "";
        try {
            data = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public HashMap<String, String> getStringMap(Object object) {
        HashMap<String, String> data = new HashMap<>();
        try {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            data = gson.fromJson(gson.toJson(object), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
