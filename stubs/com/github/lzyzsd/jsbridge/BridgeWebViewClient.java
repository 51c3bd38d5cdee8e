/*
 * Stand-in for jsbridge's WebViewClient (com.github.lzyzsd.jsbridge.BridgeWebViewClient): when a
 * page has loaded, it gives the page the bridge object (window.WebViewJavascriptBridge).
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
