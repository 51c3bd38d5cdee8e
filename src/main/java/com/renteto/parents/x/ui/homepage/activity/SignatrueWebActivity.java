/*
 * Shows one web page, named by an Intent extra, in a JsBridge BridgeWebView, with a loading bar,
 * an error page with retry, and a toolbar title that follows the page titles. initData loads the
 * URL, applies the web settings and installs the chrome and view clients. pageLoaded is shared
 * between them: an error sets it false, a retry sets it true, and reaching full progress reveals
 * the web view only while it is still true. pageTitles works as a stack that onReceivedTitle
 * pushes to and the hardware back key pops, keeping the toolbar in step with web history. The page
 * can call a "logout" handler over the bridge, which posts a KickEvent.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * 与H5交互的网页界面
 */
public class SignatrueWebActivity extends BaseMvpActivity {
    @Bind(R.id.wv_news)
    BridgeWebView wv_news;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;
    /**
     * Kept so the retry handler reloads the first URL, not the page the user navigated to.
     */
    private String url;
    //页面加载成功状态
    private boolean pageLoaded = true;

    /**
     * Titles in first-seen order with duplicates skipped; only the back key removes entries.
     */
    private List<String> pageTitles;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Plain startActivity with no result; a missing or empty URL leaves the view blank.
     */
    public static void start(Activity ctx, String url) {
        Intent intent = new Intent(ctx, SignatrueWebActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        if (!TextUtils.isEmpty(url)) {
            wv_news.loadUrl(url);
        }
        pageTitles = new ArrayList<>();
        ((ToolbarWrapper) toolbar)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toolbar arrow steps back in web history and finishes only when there
                        // is none. Unlike the back key, it does not pop pageTitles.
                        if (wv_news.canGoBack()) {
                            wv_news.goBack();
                        } else {
                            finish();
                        }

                    }
                });
        WebSettings webSettings = wv_news.getSettings();
        //设置字体默认大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //允许执行Javascript
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许使用DOM存储API 比如window.localStorage
        webSettings.setDomStorageEnabled(true);
        //允许网页图片自动加载
        webSettings.setBlockNetworkImage(false);
        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        wv_news.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles leave both the toolbar and the stack unchanged.
                if (!TextUtils.isEmpty(title)) {
                    if (!pageTitles.contains(title)) {
                        pageTitles.add(title);
                    }
                    ((ToolbarWrapper) toolbar)
                            .setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingBar.setProgress(newProgress);
                // Progress of 100 counts as done. The web view replaces the empty page only if no
                // error was seen since the last retry.
                if(newProgress >99){
                    if(pageLoaded && null != emptyPage){
                        emptyPage.setVisibility(View.GONE);
                        wv_news.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

        wv_news.setWebViewClient(new BridgeWebViewClient(wv_news) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只加载网页、本地文件和content地址
                if (isWebUrl(url)) {
                    // http, https, file and content URLs are loaded in this same view.
                    view.loadUrl(url);
                } else {
                    super.shouldOverrideUrlLoading(view, url);
                }
                // Always returning true means WebView never navigates on its own. URLs that fail
                // the scheme check go to the bridge client and are otherwise not loaded.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Cleared before the final progress callback, so that callback keeps the error
                // page up instead of revealing the web view.
                pageLoaded = false;
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                //显示空页面
                if(null != emptyPage){
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.showError();
                    wv_news.setVisibility(View.GONE);
                }
            }
        });

        //重新加载
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is reset before reloading so a successful reload can show the web view
                // again.
                pageLoaded = true;
                wv_news.loadUrl(url);
            }
        });

        //定义html入口函数
        wv_news.registerHandler("logout", new BridgeHandler() {
            // The data argument is ignored and the callback function is never invoked.
            @Override
            public void handler(String data, CallBackFunction function) {
                //被踢下线
                RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
            }
        });
    }

    /**
     * A presenter with no added behaviour.
     */
    protected BasePresenter<BaseView> newPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    private boolean isWebUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("https://")
                || url.startsWith("http://")
                || url.startsWith("file:///")
                || url.startsWith("content://"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pops the last title, goes back, then shows the new last title if the toolbar differs.
        // For example, [A, B] becomes [A] and the toolbar shows A.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_news.canGoBack()) {
            if (pageTitles.size() > 0) {
                pageTitles.remove(pageTitles.size() - 1);
            }
            wv_news.goBack();   //返回前一个页面
            if (pageTitles.size() > 0 && !toolbar.getTitle().equals(pageTitles.get(pageTitles.size() - 1))) {
                ((ToolbarWrapper) toolbar)
                        .setCenterTitle(pageTitles.get(pageTitles.size() - 1));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A failure in destroy is only printed, so super.onDestroy still runs.
        if (wv_news != null) {
            wv_news.removeAllViews();
            try {
                wv_news.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
