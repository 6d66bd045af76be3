package com.welmenia.scfocus.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONKit {

    /**
     * Builds a JSONObject from alternating keys and values, e.g. obj("a", 1, "b", "x"). A key
     * without a value is left out.
     */
    public static JSONObject obj(Object... pairs) {
        JSONObject object = new JSONObject();
        if (pairs == null) {
            return object;
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            try {
                object.put(String.valueOf(pairs[i]), pairs[i + 1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }
}
