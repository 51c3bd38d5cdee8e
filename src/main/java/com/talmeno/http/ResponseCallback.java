package com.talmeno.http;

import org.json.JSONObject;

/**
 * The answer of a classroom API request: its status and JSON body, or the failure.
 */
public interface ResponseCallback {
    void onSuccess(int code, JSONObject response);

    void onFailure(int code, Throwable error, JSONObject response);
}
