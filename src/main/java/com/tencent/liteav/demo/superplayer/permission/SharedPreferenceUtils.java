/*
 * Wraps one private SharedPreferences file behind a process-wide singleton and picks the typed put
 * or get from the runtime class of the value or default. The first getInstance call fixes the file
 * name, and later calls return that same instance whatever name they pass. Writes go through one
 * shared Editor, and each write method calls apply(), so every change is committed asynchronously
 * right after the call.
 */
package com.tencent.liteav.demo.superplayer.permission;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferenceUtils {

    private static volatile SharedPreferenceUtils instance = null;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    private SharedPreferenceUtils(String fileName, Context context) {

        mSharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Double-checked locking on the volatile field runs the constructor at most once, even when
     * first calls happen concurrently.
     */
    public static SharedPreferenceUtils getInstance(String fileName, Context context) {
        if (instance == null) {
            synchronized (SharedPreferenceUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferenceUtils(fileName, context);
                }
            }
        }
        return instance;
    }

    /**
     * Types other than String, Integer, Boolean, Float and Long are stored as their toString()
     * text, so a Double 1.5 is saved as the string "1.5"; a null object reaches toString() and
     * throws NullPointerException.
     */
    public void put(String key, Object object) {

        if (object instanceof String) {
            mEditor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            mEditor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            mEditor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            mEditor.putLong(key, (Long) object);
        } else {
            mEditor.putString(key, object.toString());
        }

        mEditor.apply();
    }

    /**
     * The default's class picks the getter, so callers must pass a default of the stored type; a
     * null or unsupported default reads the key as a String with a null fallback.
     */
    public Object getSharedPreference(String key, Object defaultObject) {

        if (defaultObject instanceof String) {
            return mSharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultObject);
        } else {
            return mSharedPreferences.getString(key, null);
        }

    }


    public void remove(String key) {

        mEditor.remove(key);
        mEditor.apply();

    }


    public void clear() {

        mEditor.clear();
        mEditor.apply();

    }


    public Boolean contain(String key) {

        return mSharedPreferences.contains(key);

    }


    public Map<String, ?> getAll() {

        return mSharedPreferences.getAll();

    }
}
