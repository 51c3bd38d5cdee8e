/*
 * Turns request objects into signed API parameters, either as a nested map or as a multipart form
 * body. Reflection copies an object's fields into maps, which are sorted by key recursively and
 * serialized to JSON. That JSON, joined with the shared ApiConfig.sessionToken or a
 * caller-supplied dataSign, is hashed by generateSignature into the data_sign value. The "keys"
 * group also carries ApiConfig.responseFormat, the packey, the session token and, when
 * ApiInitializer.listener is set, the token key and value read from it at call time.
 */
package com.renteto.parents.api;

import android.support.annotation.Nullable;
import android.util.Log;

import com.renteto.parents.api.json.JsonUtil;
import com.renteto.parents.common.utils.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds signed request parameters and multipart bodies for API calls.
 */
public class FormParamMapper {
    /**
     * Lowercase hex digits indexed by nibble value, used by byteToHex.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * The returned map becomes the "keys" group in createParams; token_key and token_val are added
     * only when a listener is registered, and their values may still be null.
     */
    static Map<String, Object> buildSignParams(String dataSign) {
        Map<String, Object> keysMap = new HashMap<>();

        keysMap.put("packey", "YOUR_PACKEY");

        keysMap.put("data_type", ApiConfig.responseFormat);

        if (ApiInitializer.listener != null) {
            keysMap.put("token_key", ApiInitializer.listener.getTokenKey());
            keysMap.put("token_val", ApiInitializer.listener.getTokenVal());
        }
        keysMap.put("security_code", ApiConfig.sessionToken);
        keysMap.put("data_sign", dataSign);
        return keysMap;
    }

    /**
     * Builds the "data" map that createParams actually sends. It draws on declared fields of the
     * runtime class only, not inherited ones, and skips null values.
     */
    static Map<String, Object> objectToMap(Object object) {
        Map<String, Object> dataMap = new HashMap<>();
        Field[] fields = object.getClass().getDeclaredFields();

        // These three names are looked up as public fields, inherited ones included, so a
        // superclass can supply them even though the loop below only sees declared fields.
        putFieldIfPresent(dataMap, object, "version");

        putFieldIfPresent(dataMap, object, "merchant_id");

        putFieldIfPresent(dataMap, object, "project_id");

        if (fields != null && fields.length > 0) {
            // A declared field with the same name as one of the three above overwrites it with the
            // same value.
            for (Field field : fields) {
                try {
                    if (isVisibleField(field)) {
                        field.setAccessible(true);
                        String fieldName = field.getName();
                        Object fieldObject = field.get(object);
                        if (fieldObject != null) {
                            dataMap.put(fieldName, fieldObject);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dataMap;
    }

    /**
     * Class.getField finds only public fields; a missing field throws NoSuchFieldException, which
     * is printed and ignored, so the map stays unchanged.
     */
    static void putFieldIfPresent(Map map, Object object, String fieldName) {
        try {
            Field field = object.getClass().getField(fieldName);
            field.setAccessible(true);
            String _fieldName = field.getName();
            Object fieldObject = field.get(object);
            if (fieldObject != null) {
                map.put(_fieldName, fieldObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The signature covers the JSON of the sorted map after File values are replaced by their
     * names and String[] values by lists. A null dataSign falls back to the session token as the
     * signing suffix.
     */
    public static MultipartBody buildMultipartBody(Map<String, Object> dataMap, String dataSign) {
        StringBuilder bodyBuilder = new StringBuilder();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        // Parts are added in ascending key order because the TreeMap iterates that way; null
        // values and empty nested maps are already gone.
        Map<String, Object> bodyMap = FormParamMapper.sortMapRecursively(dataMap);


        for (Map.Entry<String, Object> param : bodyMap.entrySet()) {
            Object value = param.getValue();
            if (value instanceof String) {
                multipartBodyBuilder.addFormDataPart("data[" + param.getKey() + "]", (String) value);
                bodyBuilder.append("&").append("data[" + param.getKey() + "]=" + (String) value);
            } else if (value instanceof File) {
                File photo = (File) value;
                RequestBody photoBody = RequestBody.create(MediaType.parse("image/jpg"), photo);
                multipartBodyBuilder.addFormDataPart(param.getKey(), photo.getName(), photoBody);
                multipartBodyBuilder.addFormDataPart("data[" + param.getKey() + "]", photo.getName());
                bodyBuilder.append("&").append("data[" + param.getKey() + "]=" + photo.getName());
                // Replacing the value of an existing TreeMap key is not a structural change, so
                // the iteration carries on.
                bodyMap.put(param.getKey(), photo.getName());
            } else if (value instanceof String[]) {
                String[] photos = (String[]) value;
                List<String> photoNames = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    String photo = photos[i];
                    RequestBody photoBody = RequestBody.create(MediaType.parse("utf-8"), photo);
                    multipartBodyBuilder.addFormDataPart("data[" + param.getKey() + "][" + i + "]", null, photoBody);
                    bodyBuilder.append("&").append("data[" + param.getKey() + "][" + i + "]=" + photo);
                    photoNames.add(photo);
                }
                bodyMap.put(param.getKey(), photoNames);
            } else if (value instanceof java.util.List) {
                List _value = (List) value;
                for (int i = 0; i < _value.size(); i++) {
                    multipartBodyBuilder.addFormDataPart("data[" + param.getKey() + "][" + i + "]", _value.get(i).toString());
                    bodyBuilder.append("&").append("data[" + param.getKey() + "][" + i + "]=" + _value.get(i).toString());
                }
            } else {
                multipartBodyBuilder.addFormDataPart("data[" + param.getKey() + "]", param.getValue().toString());
                bodyBuilder.append("&").append("data[" + param.getKey() + "]=" + param.getValue().toString());
            }
        }


        // Signing happens only after the loop, so it hashes the substituted file names rather than
        // the File objects.
        String jsonString = JsonUtil.toJsonString(bodyMap);
        String signString = dataSign == null ? generateSignature(jsonString + ApiConfig.sessionToken) : generateSignature(jsonString + dataSign);
        multipartBodyBuilder.addFormDataPart("keys[data_sign]", signString);
        bodyBuilder.append("&").append("keys[data_sign]=" + signString);
        multipartBodyBuilder.addFormDataPart("keys[data_type]", ApiConfig.responseFormat);
        bodyBuilder.append("&").append("keys[data_type]=" + ApiConfig.responseFormat);

        multipartBodyBuilder.addFormDataPart("keys[packey]", "YOUR_PACKEY");
        bodyBuilder.append("&").append("keys[packey]=" + "YOUR_PACKEY");

        multipartBodyBuilder.addFormDataPart("keys[security_code]", ApiConfig.sessionToken);
        // Only the debug log line is masked; the real part carries the session token.
        bodyBuilder.append("&").append("keys[security_code]=" + "***");

        // The listener is queried separately for key and value, and each part is added only when
        // its value is non-null.
        String tokenKey = ApiInitializer.listener == null ? null : ApiInitializer.listener.getTokenKey();
        if (tokenKey != null) {
            multipartBodyBuilder.addFormDataPart("keys[token_key]", tokenKey);
            bodyBuilder.append("&").append("keys[token_key]=" + tokenKey);
        }

        String tokenVal = ApiInitializer.listener == null ? null : ApiInitializer.listener.getTokenVal();
        if (tokenVal != null) {
            multipartBodyBuilder.addFormDataPart("keys[token_val]", tokenVal);
            bodyBuilder.append("&").append("keys[token_val]=" + "***");
        }
        Log.d("upload------------>", bodyBuilder.toString());


        multipartBodyBuilder.setType(MultipartBody.FORM);

        MultipartBody body = multipartBodyBuilder.build();
        return body;
    }


    /**
     * Compares the whole modifier set for equality, so a field passes only when its sole modifier
     * is public, private or protected; package-private fields and any field that is also static or
     * final are rejected.
     */
    static boolean isVisibleField(Field field) {
        try {
            int mod = field.getModifiers();
            return (mod == Modifier.PUBLIC || mod == Modifier.PRIVATE || mod == Modifier.PROTECTED);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * A null or empty group is left out, so with both empty the result is an empty map.
     */
    static Map<String, Object> wrapKeysAndData(Map<String, Object> keysMap, Map<String, Object> dataMap) {
        Map<String, Object> result = new HashMap<>();
        if (keysMap != null && keysMap.size() != 0) {
            result.put("keys", keysMap);
        }
        if (dataMap != null && dataMap.size() != 0) {
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * The signature is computed over toFieldMap output, which includes inherited fields, while the
     * data sent comes from objectToMap.
     */
    public static Map createParams(Object param, String dataSign) {
        long start = System.currentTimeMillis();
        Map<String, Object> rawDataMap;
        try {
            rawDataMap = toFieldMap(param);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // Fallback: a Gson round trip produces the field map when reflection access fails.
            rawDataMap = JsonUtil.fromJsonToHashMap(new Gson().toJson(param));
        }
        Map<String, Object> sortedDataMap = FormParamMapper.sortMapRecursively(rawDataMap);
        String dataJsonString = JsonUtil.toJsonString(sortedDataMap);
        if (ApiInitializer.debug) {
            Log.d("Api.ParamsFactory", "Params json " + dataJsonString);
        }
        // Same signing rule as buildMultipartBody: the session token is appended when dataSign is
        // null, otherwise dataSign.
        String signString = dataSign == null ? FormParamMapper.generateSignature(dataJsonString + ApiConfig.sessionToken) : FormParamMapper.generateSignature(dataJsonString + dataSign);
        Map<String, Object> keysMap = buildSignParams(signString);
        Map<String, Object> dataMap = objectToMap(param);
        dataMap = wrapKeysAndData(keysMap, dataMap);
        Map parameters = ParamEncoder.encode(dataMap);
        if (ApiInitializer.debug) {
            Log.d("Api.ParamsFactory", "Params map " + parameters);
        }
        LogUtils.logger.log("Api.ParamsFactory", "parseJsonToMap cost %sms", (System.currentTimeMillis() - start));
        return parameters;
    }


    /**
     * Keeps null values, which sortMapRecursively drops later, and includes static fields apart
     * from serialVersionUID.
     */
    static Map<String, Object> toFieldMap(Object ob) throws IllegalAccessException {
        List<Field> fields = new ArrayList<>();
        Class<?> clazz = ob.getClass();
        // Only Object satisfies isAssignableFrom(Object.class), so the walk climbs the hierarchy
        // and stops before Object.
        while (clazz != null && !clazz.isAssignableFrom(Object.class)) {
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass(); // get the superclass
        }
        Map<String, Object> map = new HashMap<>();
        for (Field field : fields) {
            field.setAccessible(true);
            if (!field.getName().equals("serialVersionUID")) {
                // Subclass fields are collected first, so a superclass field with the same name
                // overwrites the subclass value in this HashMap.
                map.put(field.getName(), field.get(ob));
            }
        }
        return map;
    }

    /**
     * Nested maps are sorted too, so the JSON used for signing has a stable key order. For
     * example, {b=1, a={d=2, c=null}, e={}} becomes {a={d=2}, b=1}.
     */
    static Map<String, Object> sortMapRecursively(Map<String, Object> bodyMap) {
        Map<String, Object> sortedMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String o1, String o2) {
                return compareKeys(o1, o2);
            }

            private int compareKeys(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        Set<String> keySet = bodyMap.keySet();
        String key;
        Object value;
        for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            value = bodyMap.get(key);
            if (value != null) {
                if (value instanceof Map<?, ?>) {
                    // An empty nested map is dropped, but a map holding only nulls passes this
                    // check and is kept as an empty sorted map.
                    if (((Map) value).size() > 0)
                        sortedMap.put(key, sortMapRecursively((Map<String, Object>) value));
                } else {
                    sortedMap.put(key, value);
                }
            }
        }
        return sortedMap;
    }

    /**
     * Returns null if any step throws, for example on a null input.
     */
    public static String generateSignature(String str) {
        String result = null;
        try {
            // Each MD5 step yields 32 hex chars and each SHA-1 step 40. Taking chars 4 to 35 of
            // the final 40 gives a 32-char signature.
            return sha1Hex(md5Hex(sha1Hex(md5Hex(str, "utf-8")), "utf-8")).substring(4, 36);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Supplies the current token key and value.
     */
    public interface TokenInfo {
        @Nullable
        String getTokenVal();

        @Nullable
        String getTokenKey();
    }

    /**
     * A null str throws inside the try block, so the method returns null instead of propagating
     * the error.
     */
    public static String md5Hex(String str, String charset) {
        String result = null;
        try {
            result = new String(str);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to the platform default encoding.
            if (charset != null && !"".equals(charset))
                result = bytesToHex(md.digest(result.getBytes(charset)));
            else
                result = bytesToHex(md.digest(result.getBytes()));
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * A 16-byte MD5 digest becomes 32 chars, two per byte.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }

    private static String byteToHex(byte bt) {
        int val = bt;
        // Converts signed bytes to 0..255: byte -1 gives 255, so d1=15 and d2=15, which yields
        // "ff".
        if (val < 0) val += 256;
        int d1 = val / 16;
        int d2 = val % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    public static String sha1Hex(String str) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // Uses the platform default charset, unlike md5Hex, which is called with "utf-8".
        md.update(str.getBytes());
        //SHA-1编码
        byte[] b = md.digest();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int j = b[i] & 0xFF; //写成int类型
            String _str = Integer.toHexString(j);
            // Pads single-digit values: j=5 gives "5", which is written as "05".
            if (_str.length() < 2) {
                buf.append(0);
            }
            buf.append(_str);
        }
        return buf.toString();
    }
}
