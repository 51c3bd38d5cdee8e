/*
 * A lazily created singleton that caches SharedPreferences objects by file name. It writes one or
 * more key/value pairs in a single commit, choosing the typed put method from each value's runtime
 * class. Every file is opened in private mode through the ParentApplication instance.
 */
package com.renteto.parents.x.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Description:SharedPreferences 的简单封装
 */

public class SharedPreferencesHelper {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile SharedPreferencesHelper instance;

    public static SharedPreferencesHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesHelper();
                }
            }
        }
        return instance;
    }

    private Map<String, SharedPreferences> preferencesCache;

    private SharedPreferencesHelper() {
        preferencesCache = new HashMap<>();
    }

    /**
     * 获取SharedPreferences
     *
     * @param preferencesName
     * @return
     */
    public SharedPreferences getPreferences(String preferencesName) {
        // A null name selects packageName + "_preferences", the file that PreferenceManager uses
        // for default preferences.
        if (preferencesName == null) {
            preferencesName = ParentApplication.getInstance().getPackageName() + "_preferences";
        }
        // Each file is fetched from the application once, then served from preferencesCache.
        if (!preferencesCache.containsKey(preferencesName)) {
            SharedPreferences preferences = ParentApplication.getInstance().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            preferencesCache.put(preferencesName, preferences);
        }
        return preferencesCache.get(preferencesName);
    }

    /**
     * 传入键值对参数
     *
     * @return
     */
    public synchronized boolean putValue(String preferencesName, String key, Object value) {
        // Wraps the single pair in a map, so it takes the same path and commit as putValues.
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return putValues(preferencesName,map);
    }
    /**
     * Writes every entry through one editor. commit writes synchronously and returns false if
     * storing fails.
     */
    public synchronized boolean putValues(String preferencesName,Map<String, Object> map) {
        SharedPreferences.Editor editor = getPreferences(preferencesName).edit();
        for (String key : map.keySet()) {
            Object value = map.get(key);

            // Putting a null String removes the key, so a null value deletes whatever was stored,
            // of any type.
            if (value == null) {
                editor.putString(key, null);
                continue;
            }

            Class<?> clazz = value.getClass();
            if (clazz.isAssignableFrom(int.class) || clazz.isAssignableFrom(Integer.class)) {
                editor.putInt(key, value == null ? 0 : Integer.parseInt(String.valueOf(value)));
            } else if (clazz.isAssignableFrom(boolean.class) || clazz.isAssignableFrom(Boolean.class)) {
                editor.putBoolean(key, value == null ? false : Boolean.parseBoolean(String.valueOf(value)));
            } else if (clazz.isAssignableFrom(long.class) || clazz.isAssignableFrom(Long.class)) {
                editor.putLong(key, value == null ? 0 : Long.parseLong(String.valueOf(value)));
            } else if (clazz.isAssignableFrom(double.class) || clazz.isAssignableFrom(Double.class)) {
                // Doubles are stored as the long holding their raw bits. For example, 1.5 must be
                // read back with Double.longBitsToDouble(getLong(key, ...)).
                editor.putLong(key, value == null ? Double.doubleToRawLongBits(0.0d) : Double.doubleToRawLongBits(Double.parseDouble(value.toString())));
            } else if (clazz.isAssignableFrom(float.class) || clazz.isAssignableFrom(Float.class)) {
                editor.putFloat(key, value == null ? 0.0f : Float.parseFloat(value.toString()));
            } else if (clazz.isAssignableFrom(byte.class) || clazz.isAssignableFrom(Byte.class)) {
                // Bytes, like shorts below, are widened and stored as ints, so they are read back
                // with getInt.
                editor.putInt(key, value == null ? 0 : Byte.parseByte(String.valueOf(value)));
            } else if (clazz.isAssignableFrom(short.class) || clazz.isAssignableFrom(Short.class)) {
                editor.putInt(key, value == null ? 0 : Short.parseShort(String.valueOf(value)));
            } else if (Set.class.isAssignableFrom(clazz)) {
                // Any Set is cast to Set<String> without checking its elements.
                editor.putStringSet(key, value == null ? new HashSet<String>() : (Set<String>) value);
            } else {
                // Every other type, String included, is stored as its toString text.
                editor.putString(key, value.toString());
            }
        }
        return editor.commit();
    }


}
