/*
 * Builds Retrofit service proxies over an OkHttp client that stamps each request with a platform
 * header and sends body-level traffic logs to Logcat when logging is enabled. getService keeps one
 * ApiClient per integer type, each bound to the base URL ApiConfig gives for that type, while
 * createService caches arbitrary service interfaces behind soft references against
 * ApiConfig.apiUrl. Both paths rebuild the static httpClient and retrofit fields, so those fields
 * hold whatever was built last. ApiConfig must already reflect the chosen environment, because
 * URLs are read only when a client or service is created.
 */
package com.renteto.parents.api;

import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.renteto.parents.api.converter.form.FormConverterFactory;

public class ApiClient {
    /**
     * ApiLogger checks this on every line, so changing it at runtime affects existing clients
     * without rebuilding them.
     */
    public static boolean logDisabled = true;
    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    public ParentApi service;

    private static SparseArray<ApiClient> instances;

    static {
        instances = new SparseArray<>(3);
    }

    private static void configureHttpClient(int type) {
        httpClient = new OkHttpClient();
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request after the platform header is set.
        builder.interceptors().add(new DefaultInterceptor());
        builder.interceptors().add(platformInterceptor);
        builder.interceptors().add(new HttpLoggingInterceptor(new ApiLogger()).setLevel(HttpLoggingInterceptor.Level.BODY));
        httpClient = builder.build();
    }

    private static class ApiLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String s) {
            // The interceptor still produces body-level lines; this flag only suppresses their
            // output to Logcat.
            if (!logDisabled)
                Log.d("Api.ApiClient", s);
        }
    }

    private static class DefaultInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request);
        }
    }

    private static Interceptor platformInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any platform value already on the request rather than appending a
            // second one.
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("platform", "android");

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };

    /**
     * Soft references let the garbage collector reclaim an idle proxy under memory pressure, after
     * which createService builds a fresh one.
     */
    static private Map<Class<?>, SoftReference<Object>> serviceCache;
    static {
        serviceCache = new HashMap<>();
    }

    private static void initRetrofit() {
        configureHttpClient(1);
        //retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.apiUrl)
                .addConverterFactory(FormConverterFactory.create(null))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    @SuppressWarnings("unchecked")
    static public <T> T createService(Class<T> service) {
        synchronized (ApiClient.class) {
            // A hit needs the key, a non-null reference and a referent that has not been
            // collected.
            if (serviceCache != null && serviceCache.containsKey(service) && serviceCache.get(service) != null && serviceCache.get(service).get() != null) {
                return (T) serviceCache.get(service).get();
            } else {
                if (serviceCache == null) {
                    serviceCache = new HashMap<>();
                } else {
                    // Drops a reference whose proxy was already collected so the map ends up
                    // holding only the new entry.
                    SoftReference<Object> rf = serviceCache.remove(service);
                    if (rf != null) {
                        rf.clear();
                    }
                }
                // Rebuilds the shared client and Retrofit on every miss, using ApiConfig.apiUrl
                // and a null charset, replacing whatever the constructor last stored in those
                // fields.
                initRetrofit();
                T obj = retrofit.create(service);
                serviceCache.put(service, new SoftReference<>((Object)obj));
                return obj;
            }
        }
    }

    /**
     * 获取默认的service
     *
     * @return 默认
     */
    static ParentApi getDefaultService() {
        return getService(1);
    }

    private ApiClient(int type) {
        configureHttpClient(type);
        String endPoint = ApiConfig.apiUrl;
        String charset = null;
        // Example: type 2 resolves through getUrlByType to parentApiUrl and passes an empty
        // charset to the converter, while type 1 and any unlisted type use apiUrl with a null
        // charset.
        switch (type){
            case 1:
                endPoint = ApiConfig.apiUrl;
                break;
            case 2:
                endPoint = ApiConfig.getUrlByType(type);
                charset = "";
                break;
            case 3:
                endPoint = ApiConfig.getUrlByType(type);
                charset = "";
                break;
            default:
                endPoint = ApiConfig.apiUrl;
                break;
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(FormConverterFactory.create(charset))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
        service = retrofit.create(ParentApi.class);
    }

    /**
     * 根据app服务类型获取响应api接口
     *
     * @param type 1:api地址 2:家长app地址
     * @return api接口
     */
    public static ParentApi getService(int type) {
        // Creates the client for a type on first request and caches it, so a second getService(2)
        // reuses the parentApiUrl captured the first time even if ApiConfig has changed since.
        ApiClient apiClient = instances.get(type);
        if (apiClient == null) {
            apiClient = new ApiClient(type);
            instances.put(type, apiClient);
        }
        return apiClient.service;
    }
}
