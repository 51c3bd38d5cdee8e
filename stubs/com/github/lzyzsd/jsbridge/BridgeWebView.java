/*
 * Stand-in for jsbridge's WebView (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView with
 * JavaScript on whose pages get window.WebViewJavascriptBridge.callHandler(name, data, callback).
 * Such a call runs the BridgeHandler registered under that name on the main thread, and what the
 * handler passes to its CallBackFunction reaches the page's callback as a string.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE_NAME = "BridgeWebViewNative";
    private static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(typeof data==='function'){callback=data;data=null;}"
            + "if(callback){id='cb_'+(++seq);callbacks[id]=callback;}"
            + "" + NATIVE_NAME + ".call(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "_reply:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Page calls reach Java through this JavascriptInterface object, and dispatch runs them on
        // the main looper; the jsbridge library instead has its page script signal through a
        // custom URL scheme, which its WebViewClient catches in shouldOverrideUrlLoading before it
        // fetches the queued messages.
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    void injectBridge() {
        loadUrl(BRIDGE_SCRIPT);
    }

    /** Runs a page's call: the registered handler, then the reply to the page's callback. */
    void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) return;
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
                if (callbackId == null || callbackId.isEmpty()) return;
                loadUrl("javascript:WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(reply == null ? "" : reply) + ");");
            }
        });
    }

    private final class NativeSide {
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data, callbackId);
                }
            });
        }
    }
}
