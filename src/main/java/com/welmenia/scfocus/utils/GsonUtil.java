/*
 * Wraps one shared Gson instance, which can be used from several threads, for serialising and for
 * parsing to an object or a list.
 */
package com.welmenia.scfocus.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared Gson; parse helpers return null when the text is empty or not valid JSON.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        // A null object gives the text "null".
        return GSON.toJson(object);
    }

    public static <T> T parseString2Obj(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> parseString2List(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Each element is parsed with clazz on its own because Gson cannot see T through
            // erasure; fromJson with a plain List type would give maps. Non-array JSON throws here
            // and ends in null, and [] gives an empty list.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
