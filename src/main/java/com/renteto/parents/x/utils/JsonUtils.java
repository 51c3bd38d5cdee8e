/*
 * Holds one shared Gson, and parses a JSON object into a Map with String keys and values of a
 * given class.
 */
package com.renteto.parents.x.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 转成map的字符串形式,如：{"a":"男","b":"女"}
     * @param gsonString
     * @return
     */

    public static <T> Map<String, T> parseStringMap(String gsonString, Class<T> clz){
        Map<String, T> map=null;
        if (gson != null) {
            // The Map<String, clz> type makes Gson convert each value to clz. A null string yields
            // null.
            Type map_type = TypeToken.getParameterized(Map.class, String.class, clz).getType();
            map = gson.fromJson(gsonString, map_type);
        }
        return map;
    }

}
