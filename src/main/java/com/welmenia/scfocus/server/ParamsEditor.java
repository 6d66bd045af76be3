/*
 * Collects request parameters in an ArrayMap and signs them with HMAC-SHA256 through
 * HmacSHA256Utils. The put overloads fill the map and also write a running StringBuffer.
 * getEncryptedParams and getNewToken instead rebuild that buffer from the map values in ascending
 * key order and digest it with the secret, either storing the token in the map or returning it.
 * encryptParams digests whatever the buffer holds when called, so its result depends on which of
 * these calls ran last.
 */
package com.welmenia.scfocus.server;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.JsonArray;
import com.welmenia.scfocus.utils.HmacSHA256Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ParamsEditor {
    /**
     * Created lazily by the first put together with sb; before any put both stay null.
     */
    private ArrayMap<String, Object> map;
    private StringBuffer sb;

    public ParamsEditor() {

    }

    public ParamsEditor(String key, Object value) {
        put(key, value);
    }

    /**
     * The value is appended through String.valueOf, so null adds the text "null"; putting a key
     * again replaces its map value, but the old value stays in the buffer.
     */
    public synchronized ParamsEditor put(String key, Object value) {
        if (map == null) {
            map = new ArrayMap<>();
            sb = new StringBuffer();
        }
        map.put(key, value);
        sb.append(value);
        return this;
    }

    /**
     * Joins the values with commas, e.g. ("ids", "a", "b", "c") stores "a,b,c", and this replaces
     * the buffer with the joined string rather than appending; null or empty values leave the map
     * unchanged.
     */
    public synchronized ParamsEditor put(String key, String... value) {
        if (map == null) {
            map = new ArrayMap<>();
            sb = new StringBuffer();
        }
        if (value != null && value.length > 0) {
            sb = new StringBuffer(value[0]);
            for (int i = 1; i < value.length; i++) {
                sb.append("," + value[i]);
            }
            map.put(key, sb.toString());
        }
        return this;
    }

    /**
     * 一个 JsonArray 对象设置 map和 sb
     *
     * @param jsonArray jsonArray
     * @return ParamsEditor
     */
    public synchronized ParamsEditor put(String key, JsonArray jsonArray, String specialField) {
        // The map gets the array's JSON text, while the buffer gets each element's specialField,
        // or each element as a string when no field is given. JsonElement values are appended in
        // JSON form, so string fields keep their quotes and a missing field adds "null".
        if (map == null) {
            map = new ArrayMap<>();
            sb = new StringBuffer();
        }
        if (jsonArray != null && jsonArray.size() > 0) {
            map.put(key, jsonArray.toString());
            if (!TextUtils.isEmpty(specialField)) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    sb.append(jsonArray.get(i).getAsJsonObject().get(specialField));
                }
            } else {
                for (int i = 0; i < jsonArray.size(); i++) {
                    sb.append(jsonArray.get(i).getAsString());
                }
            }
        }
        return this;
    }

    /**
     * Returns the map unchanged, possibly null, when the secret or field name is empty or nothing
     * was put. Keys sort by String.compareTo, so {"b":2, "a":1} is digested as "12". A second call
     * also includes the earlier token under its own key.
     */
    public ArrayMap<String, Object> getEncryptedParams(String tokenFieldName, String secretKey) {
        if (!TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(tokenFieldName) && map != null) {
            ArrayList<String> keys = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) {
                keys.add(map.keyAt(i));
            }
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareTo(rhs);
                }
            });
            sb = new StringBuffer();
            StringBuffer sbt = new StringBuffer();
            for (int i = 0; i < keys.size(); i++) {
                sb.append(map.get(keys.get(i)));
                sbt.append(keys.get(i) + "  ");
            }
            String token = HmacSHA256Utils.digest(secretKey, sb.toString());
            map.put(tokenFieldName, token);
        }
        return map;
    }

    /**
     * Uses "token" as the field name for the signature.
     */
    public ArrayMap<String, Object> getEncryptedParams(String secretKey) {
        return getEncryptedParams("token", secretKey);
    }

    /**
     * Same key-ordered digest, returned without storing it; at least one put must come first,
     * because map is read directly.
     */
    public String getNewToken(String secretKey) {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            keys.add(map.keyAt(i));
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        sb = new StringBuffer();
        StringBuffer sbt = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            sb.append(map.get(keys.get(i)));
            sbt.append(keys.get(i) + "  ");
        }

        return HmacSHA256Utils.digest(secretKey, sb.toString());
    }

    /**
     * After puts this digests the buffer in insertion order; after getEncryptedParams or
     * getNewToken it digests their key-ordered rebuild. The buffer must exist, so a put is needed
     * first.
     */
    public String encryptParams(String secretKey) {
        return HmacSHA256Utils.digest(secretKey, sb.toString());
    }

    public void release() {
        map = null;
        sb = null;
    }
}
