/*
 * Works on the preferences file "share_data". put maps a value's type to the matching putter and
 * is shared by setParam, which uses apply, and setParams, which uses commit. getParam mirrors put
 * by the default's type. Int lists are kept as comma-separated strings.
 */
package com.welmenia.scfocus.application.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Typed access to the app's preferences file: the type of the default (or of the value written)
 * picks the getter/putter.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    public static SharedPreferences getSharedPreferenceInstance(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getNewEditor(Context context) {
        return getSharedPreferenceInstance(context).edit();
    }

    public static void setParam(Context context, String key, Object object) {
        // apply returns at once and writes in the background, so a failure is not reported.
        put(getNewEditor(context), key, object).apply();
    }

    /**
     * Same as setParam, but written synchronously.
     */
    public static boolean setParams(Context context, String key, Object object) {
        // commit blocks until written and returns whether the write succeeded.
        return put(getNewEditor(context), key, object).commit();
    }

    private static SharedPreferences.Editor put(SharedPreferences.Editor editor, String key, Object object) {
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            // The set is stored as a string set, so its elements must be Strings.
            editor.putStringSet(key, (Set<String>) object);
        } else if (object == null) {
            // A null value removes the key, so a later getParam returns the default.
            editor.remove(key);
        } else {
            // Other types are stored as text; for example, Double 1.5 is stored as "1.5".
            editor.putString(key, object.toString());
        }
        return editor;
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferenceInstance(context);
        Object value;
        if (defaultObject instanceof String) {
            value = sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            // When the default is any other type, including null, the key is read as a string with
            // a null fallback, so that default is never returned.
            value = sp.getString(key, null);
        }
        return value;
    }

    /**
     * Saves the ints as one comma-separated string.
     */
    public static void saveIntArray(Context context, String key, List<Integer> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Integer v : values) {
                if (sb.length() > 0) sb.append(',');
                // For example, [1, 2, 3] becomes "1,2,3"; a null or empty list becomes "".
                sb.append(v);
            }
        }
        setParam(context, key, sb.toString());
    }

    /**
     * A new mutable list, or defaultValue when nothing was saved under the key.
     */
    public static List<Integer> getIntArray(Context context, String key, List<Integer> defaultValue) {
        String s = getSharedPreferenceInstance(context).getString(key, null);
        // Only a missing key gives the default; a stored "" gives an empty list.
        if (s == null) {
            return defaultValue;
        }
        List<Integer> values = new ArrayList<>();
        for (String part : s.split(",")) {
            // Parts are trimmed and blank ones skipped, so " 4, ,5" gives [4, 5]; a non-numeric
            // part throws NumberFormatException.
            if (!part.trim().isEmpty()) values.add(Integer.parseInt(part.trim()));
        }
        return values;
    }
}
