/*
 * Turns a nested parameter map into flat string form fields by walking each value recursively and
 * growing the bracketed field name on the way down. encode starts one walk per top-level entry.
 * put branches on the Java type, and a value that is not a map, list, array or scalar becomes a
 * Gson tree for putJson, which walks JSON objects and arrays the same way. Both walks write into
 * the one map encode returns.
 */
package com.renteto.parents.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens the nested {keys, data} map into form fields: a nested map becomes name[key], a list or
 * array name[index], so {data={conditions={city_id=1}}} gives "data[conditions][city_id]" = "1".
 * Null values are left out; any other object is taken apart field by field through Gson.
 */
class ParamEncoder {

    static Map<String, String> encode(Map<String, Object> map) {
        // A LinkedHashMap keeps fields in the order they are visited; if two paths produce the
        // same name, the later value replaces the earlier one.
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            put(fields, entry.getKey(), entry.getValue());
        }
        return fields;
    }

    private static void put(Map<String, String> fields, String name, Object value) {
        // Nulls are skipped rather than sent empty, so the list [a, null, b] under name gives
        // name[0]=a and name[2]=b, with no name[1].
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys enter the name by string concatenation, so a non-string key is written in
                // its toString form; an empty map, list or array adds no field at all.
                put(fields, name + "[" + entry.getKey() + "]", entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                put(fields, name + "[" + i + "]", list.get(i));
            }
        } else if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            for (int i = 0; i < array.length; i++) {
                put(fields, name + "[" + i + "]", array[i]);
            }
        } else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            // Leaves become text through String.valueOf: true gives "true", 1.5 gives "1.5", an
            // enum constant its toString.
            fields.put(name, String.valueOf(value));
        } else if (value instanceof JsonElement) {
            putJson(fields, name, (JsonElement) value);
        } else {
            // A new default Gson is built for each such value, and by default it leaves null
            // fields out of the tree, in line with the null rule above.
            putJson(fields, name, new Gson().toJsonTree(value));
        }
    }

    private static void putJson(Map<String, String> fields, String name, JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                putJson(fields, name + "[" + entry.getKey() + "]", entry.getValue());
            }
        } else if (element.isJsonArray()) {
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                putJson(fields, name + "[" + i + "]", array.get(i));
            }
        } else {
            fields.put(name, element.getAsString());
        }
    }
}
