/*
 * Static helpers for loose value conversion, JSON-to-map conversion, locale-to-language mapping,
 * duration formatting and screen-size and dialog checks. They share no state except the public
 * progressDialog field, which callers assign and dismissProgressDialog closes.
 */
package com.talmeno.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {
    public static ProgressDialog progressDialog;

    /**
     * Only Boolean and Number are understood. A number is true when its long value is nonzero, so
     * 0.5 truncates to 0 and gives false; null, strings like "true" and any other type give false.
     */
    public static boolean toBoolean(final Object o) {
        if (o instanceof Boolean)
            return ((Boolean) o).booleanValue();
        if (o instanceof Number)
            return ((Number) o).longValue() != 0L;

        return false;
    }

    public static void dismissProgressDialog(){
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * The suffix test ignores case and has no dot, so "clip.MP4" and also "demomp4" count as
     * video; null or empty gives false.
     */
    public static boolean isVideoFile(String fileName) {
        boolean videoFile = false;
        if (!TextUtils.isEmpty(fileName) && !"".equals(fileName)) {
            if (fileName.toLowerCase().endsWith("mp4") || fileName.toLowerCase().endsWith("webm")) {
                videoFile = true;
            } else {
                videoFile = false;
            }
        }
        return videoFile;
    }

    public static boolean isTabletScreen(Context context){
        // True for large and xlarge layouts, since the size constants increase with screen size.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns null for null or empty input and an empty map for malformed JSON. Values keep their
     * JSON types, so nested objects stay JSONObject, unlike in toMap.
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        HashMap<String, Object> itemMap = new HashMap<String, Object>();
        if (TextUtils.isEmpty(json)) {
            itemMap = null;
        } else {
            JSONObject mapJson;
            try {
                mapJson = new JSONObject(json);
                Iterator<?> keys = mapJson.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = mapJson.get(key);
                    itemMap.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemMap;
    }

    /**
     * Nested objects become maps recursively, but JSONArray values, including objects inside them,
     * are kept as they are.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Maps the primary locale to "tw", "ch" or "en", or returns null for anything else. Exact
     * matches come first: English matches only "en" with no country or "en_US", not "en_GB". A
     * locale with a script, such as "zh_CN_#Hans", fails the zh_CN equality and is then resolved
     * by its script tag.
     */
    public static String getLanguageCode(){
        String language = null;
        Locale locale;
        // API 24 及以上从 LocaleList 获取语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }

        if (locale.equals(Locale.TAIWAN)) {
            language = "tw";
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
            language = "ch";
        } else if (locale.equals(Locale.ENGLISH) || locale.toString().equals(Locale.US.toString())) {
            language = "en";
        }
        if (TextUtils.isEmpty(language)) {
            // 按文字脚本判断繁简中文
            if (locale.toString().endsWith("#Hant")) {
                language = "tw";
            }
            if (locale.toString().endsWith("#Hans")) {
                language = "ch";
            }
        }
        return language;
    }

    public static JSONObject mapToJson(Map<String, Object> map) {
        return new JSONObject(map);
    }

    /**
     * Formats milliseconds as two-digit hours, minutes and seconds of the time left after whole
     * days. For example, 90061001 ms (1 day, 1 h, 1 min, 1 s, 1 ms) gives "01:01:01".
     */
    public static String formatDuration(long time){
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (time - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (time - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        long ms = time - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000) - second * 1000;
        String days = day < 10 ? "0" + day : "" + day;
        String hours = hour < 10 ? "0" + hour : "" + hour;
        String minutes = minute < 10 ? "0" + minute : "" + minute;
        String seconds = second < 10 ? "0" + second : "" + second;
        String millis = ms < 10 ? "0" + ms : "" + ms;
        String paddedMillis = ms < 100 ? "0" + millis : "" + millis;
        String ret_time = hours + ":" + minutes + ":" + seconds;

        return ret_time;
    }
}
