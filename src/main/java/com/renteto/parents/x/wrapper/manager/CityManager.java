package com.renteto.parents.x.wrapper.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * Keeps the chosen city, the location, the server environment chosen on the debug screen, and the
 * merchant settings the server hands out, in the app's preferences.
 */
public class CityManager {
    private static final String PREFS = "city_manager";
    private static final String CITY_ID = "city_id";
    private static final String CITY_NAME = "city_name";
    private static final String BASE_URL = "base_url";
    private static final String SERVER_MODE = "server_mode";
    private static final String CATEGORY_UPDATE_TIME = "category_update_time";
    private static final String STATISTICS_ID = "statistics_id";
    private static final String INVOICE_TYPE = "invoice_type";
    private static final String SIGNATURE_ENABLED = "signature_enabled";

    private static double longitude;
    private static double latitude;

    private static SharedPreferences prefs() {
        return ParentApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The chosen city's id, or null while none is chosen. */
    public static String getCurrentCity() {
        return get(CITY_ID, null);
    }

    public static void setCurrentCity(String cityId, String cityName) {
        prefs().edit().putString(CITY_ID, cityId).putString(CITY_NAME, cityName).apply();
    }

    public static String getCityId(String defaultValue) {
        return get(CITY_ID, defaultValue);
    }

    public static String getCityName(String defaultValue) {
        return get(CITY_NAME, defaultValue);
    }

    /** Keeps the environment chosen on the debug screen; it is applied at the next start. */
    public static void switchEnvironment(String baseUrl, String serverMode) {
        prefs().edit().putString(BASE_URL, baseUrl).putString(SERVER_MODE, serverMode).commit();
    }

    public static String getBaseUrl() {
        return get(BASE_URL, "");
    }

    public static String getServerMode() {
        return get(SERVER_MODE, "");
    }

    public static void setLocation(double lng, double lat) {
        longitude = lng;
        latitude = lat;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static String getCategoryUpdateTime() {
        return get(CATEGORY_UPDATE_TIME, "");
    }

    public static void setCategoryUpdateTime(String updateTime) {
        put(CATEGORY_UPDATE_TIME, updateTime);
    }

    public static String getStatisticsId() {
        return get(STATISTICS_ID, "");
    }

    public static void saveStatisticsId(String statisticsId) {
        put(STATISTICS_ID, statisticsId);
    }

    public static String getInvoiceType() {
        return get(INVOICE_TYPE, "");
    }

    public static void saveInvoiceType(String invoiceType) {
        put(INVOICE_TYPE, invoiceType);
    }

    public static void setSignatureEnabled(boolean enabled) {
        prefs().edit().putBoolean(SIGNATURE_ENABLED, enabled).apply();
    }

    /** Forgets the cached merchant settings; the chosen city and environment stay. */
    public static void clearCache() {
        prefs().edit().remove(CATEGORY_UPDATE_TIME).remove(STATISTICS_ID).remove(INVOICE_TYPE).remove(SIGNATURE_ENABLED).apply();
    }

    /** Forgets the location held in memory. */
    public static void clearMemory() {
        longitude = 0;
        latitude = 0;
    }
}
