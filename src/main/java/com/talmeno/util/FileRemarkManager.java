/*
 * Loads per-page remarks for a document from the server and hands them to one registered callback.
 * A fetch runs only when FeatureFlags.isFlag43Set() is true and getMySelf() reports role 0. A
 * cached response for the file is answered at once; otherwise a request for the whole file's
 * remarks is started from the activity's UI thread. Successful responses are cached by file id, so
 * later pages of the same file need no request. setActivity must be called before the first
 * uncached fetch, and setCallback before results are wanted.
 */
package com.talmeno.util;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.velmeren.room.TKRoomManager;

import com.talmeno.common.FeatureFlags;
import com.talmeno.http.HttpHelper;
import com.talmeno.http.ResponseCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileRemarkManager {

    private static volatile FileRemarkManager instance = null;
    /**
     * Holds the full response per file id, not per page. It is filled only when result is 0, and
     * entries are never removed.
     */
    private Map<String, JSONObject> remarkCache = new HashMap<>();
    private RemarkCallback callback;
    private Activity activity;

    public static FileRemarkManager getInstance() {
        if (instance == null) {
            synchronized (FileRemarkManager.class) {
                if (instance == null) {
                    instance = new FileRemarkManager();
                }
            }
        }
        return instance;
    }

    public void fetchRemark(final String host, final String fileId, final int pageNo) {
        if (!FeatureFlags.isFlag43Set() || TKRoomManager.getInstance().getMySelf().role != 0) {
            return;
        }
        if (remarkCache.containsKey(fileId)) {
            if (callback != null) {
                try {
                    String remark = parseRemark(remarkCache.get(fileId), pageNo);
                    callback.onRemarkLoaded(remark, fileId, pageNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            final String url = "http://" + host + "/ClientAPI/getfileremark";
            final RequestParams params = new RequestParams();
            params.put("fileid", fileId);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HttpHelper.getInstance().sendRequest(url, params, new ResponseCallback() {
                        @Override
                        public void onSuccess(int code, JSONObject response) {
                            try {
                                // A nonzero result or a failed request reports an empty remark and
                                // caches nothing, so the next fetch for this file asks the server
                                // again.
                                if (response.getInt("result") == 0) {
                                    if (callback != null) {
                                        String remark = parseRemark(response, pageNo);
                                        callback.onRemarkLoaded(remark, fileId, pageNo);
                                    }
                                    remarkCache.put(fileId, response);
                                } else if (callback != null) {
                                    callback.onRemarkLoaded("", fileId, pageNo);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int code, Throwable error, JSONObject response) {
                            if (callback != null) {
                                callback.onRemarkLoaded("", fileId, pageNo);
                            }
                        }

                    });
                }
            });
        }
    }

    /**
     * Scans every top-level value that is a JSON object and returns the remark of the first whose
     * "pageid" string equals pageNo; for pageNo 2 it matches {"pageid":"2","remark":"..."}.
     * Non-object values such as "result" are skipped. A matching candidate lacking "pageid" or
     * "remark" throws JSONException, and no match gives "".
     */
    private String parseRemark(JSONObject json, int pageNo) throws JSONException {
        String remark = "";
        Iterator<String> keyIterator = json.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            JSONObject value = json.optJSONObject(key);
            if (value != null && String.valueOf(pageNo).equals(value.getString("pageid"))) {
                remark = value.getString("remark");
                break;
            }
        }
        return remark;
    }

    public void setCallback(RemarkCallback callback) {
        this.callback = callback;
    }

    public interface RemarkCallback {
        void onRemarkLoaded(String remark, String fileId, int pageId);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
