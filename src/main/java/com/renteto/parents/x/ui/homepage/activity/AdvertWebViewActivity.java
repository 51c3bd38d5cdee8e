/*
 * Shows one web page whose address arrives in the WEB_PAGE_URL extra, titles the screen with the
 * page's own title, and frees the web view when the screen closes.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * The page an advert links to, opened from the splash advert.
 */
public class AdvertWebViewActivity extends BaseMvpActivity {
    private WebView webView;

    /**
     * Opens the screen with a plain startActivity; the url may be null or empty, in which case the
     * screen opens blank.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, AdvertWebViewActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_web_view;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.advertWeb);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps links the page follows inside this web view instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Pages without a title leave the current screen title in place.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra("WEB_PAGE_URL");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
