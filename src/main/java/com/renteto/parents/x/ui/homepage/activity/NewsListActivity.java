/*
 * Loads the page from the WEB_PAGE_URL extra into a bridge web view, starting from a fixed news
 * title that the page's own title replaces. A progress bar tracks loading, and a load error swaps
 * the web view for an error page. That page's refresh reloads the same url. The pageLoaded flag
 * links these steps.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * The news articles: the article list page the home tab hands over (with the session in its
 * query), shown in a web view titled by the page.
 */
public class NewsListActivity extends BaseMvpActivity {
    private BridgeWebView webView;
    private ProgressBar loadingBar;
    private EmptyPageLayout emptyPage;
    private String url;
    /**
     * Starts true; an error sets it false so the end of loading does not hide the error page, and
     * a refresh sets it true again.
     */
    private boolean pageLoaded = true;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initView() {
        webView = (BridgeWebView) findViewById(R.id.wv_news);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        ((ToolbarWrapper) toolbar).setCenterTitle(getString(R.string.title_news_list));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    ((ToolbarWrapper) toolbar).setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Progress runs from 0 to 100, so this branch is the finished load: the bar hides
                // either way, but the web view is shown only if no error was seen.
                if (newProgress > 99) {
                    if (pageLoaded) {
                        emptyPage.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The flag is set here so that a later progress callback reaching 100 keeps the
                // error page up instead of showing the failed web view.
                pageLoaded = false;
                emptyPage.setVisibility(View.VISIBLE);
                emptyPage.showError();
                webView.setVisibility(View.GONE);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the flag lets the next finished load show the web view again; the bar
                // is shown so the new load's progress is visible.
                pageLoaded = true;
                loadingBar.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
        // With an empty url nothing is loaded, leaving the layout's initial views.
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
