/*
 * Keeps one asynchronous client behind a singleton. sendRequest posts form parameters and passes
 * the JSON reply, or the failure, to a ResponseCallback, folding the library's handler overloads
 * into the callback's two methods.
 */
package com.talmeno.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Posts form requests to the classroom API and hands the JSON answer to the callback.
 */
public class HttpHelper {
    private static final HttpHelper instance = new HttpHelper();
    private final AsyncHttpClient client = new AsyncHttpClient();

    public static HttpHelper getInstance() {
        return instance;
    }

    public void sendRequest(String url, RequestParams params, final ResponseCallback callback) {
        client.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.onSuccess(statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onFailure(statusCode, throwable, errorResponse);
            }

            // Reached when the error body is not a JSON object; only the status and throwable are
            // passed on, with a null body, so callers must allow a null response.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onFailure(statusCode, throwable, null);
            }
        });
    }
}
