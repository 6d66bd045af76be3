/*
 * Reads and writes one preferences file named by ConstantHolder.SHARED_FILE_NAME. The runtime type
 * of the value in setParam, or of the default in getParam, picks the typed method. Writes are
 * applied asynchronously with apply.
 */
package com.welmenia.scfocus.application.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.welmenia.scfocus.application.ConstantHolder;

/**
 * Device-level settings (device id, environment switches) kept in the config file
 * ConstantHolder.SHARED_FILE_NAME.
 */
public class SharedConfigUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ConstantHolder.SHARED_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any type other than Integer, Boolean, Long or Float is stored as its toString text,
            // and null is passed on to putString as null.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default is cast to String, so it must be a String or null; a String stored
        // under the key comes back as written.
        return sp.getString(key, (String) defaultObject);
    }
}
