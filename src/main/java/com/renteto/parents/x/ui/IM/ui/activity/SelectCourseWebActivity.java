/*
 * Hosts a web page for choosing a course and returns the choice to the caller. It loads the
 * course-selection page from ApiConfig.webviewUrl, with the shared query parameters, into a
 * BridgeWebView. It records main-frame load failures in pageLoaded to switch between the page and
 * an empty layout that can retry. It also registers JavaScript bridge handlers: goSendTalk
 * finishes with result code 96 and the page's data, goBack just closes, and logout posts a kick
 * event on RxBus.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.presenter.ContactPresenter;
import com.renteto.parents.x.ui.IM.ui.view.SimpleView;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class SelectCourseWebActivity extends BaseMvpActivity implements SimpleView {
    private BridgeWebView webView;
    private ProgressBar progressBar;
    private EmptyPageLayout emptyPage;
    /**
     * Spacer view sized to the status bar, since this screen hides the toolbar.
     */
    private View statusBar;
    //url
    private String courseUrl;
    /**
     * True unless the last main-frame load reported an error; only while it is true does reaching
     * full progress reveal the web view again.
     */
    private boolean pageLoaded = true;

    @Override
    protected BasePresenter createPresenter() {
        return createSelectCoursePresenter();
    }



    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.apply(getActivity());
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    protected void initView() {
        statusBar = findViewById(R.id.status_bar);
        // The height comes from StatusBarHelper, so the page content starts below the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, StatusBarHelper.getStatusBarHeight(getActivity()));
        statusBar.setLayoutParams(layoutParams);

        webView = (BridgeWebView) findViewById(R.id.bwv_content);
        progressBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        courseUrl = ApiConfig.webviewUrl + "view/IM/courseSelection.html" + ContactNameUtils.getQueryParams() ;
        webView.loadUrl(courseUrl);
        // JavaScript and DOM storage are turned on here, and the bridge handlers registered below
        // need the page's script to call them.
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);//启用支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, so this branch runs only at 100. The progress bar
                // is hidden either way, but the empty page is swapped out only when no main-frame
                // error was seen.
                if (newProgress > 99) {
                    if (pageLoaded) {
                        if (emptyPage != null) {
                            emptyPage.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }


        });
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images are ignored; only a main-frame failure
                // clears pageLoaded and shows the empty page, with the progress bar reset to 0.
                if (!request.isForMainFrame()) {
                    return;
                }
                pageLoaded = false;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.showEmpty();
                    webView.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry sets pageLoaded back to true first, so the next completed load can hide
                // the empty page again.
                pageLoaded = true;
                webView.loadUrl(courseUrl);
            }
        });

        //注册跳转到发送消息界面
        webView.registerHandler("goSendTalk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's raw data string is returned under "DATA" with result code 96 before
                // the screen closes.
                Intent intent = new Intent();
                intent.putExtra("DATA", data);
                setResult(96, intent);
                finish();
            }
        });

        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        webView.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts a BeKicked event on RxBus for its listeners to act on; this handler does
                // not close the screen itself.
                RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
            }
        });

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_course_web;
    }


    protected ContactPresenter createSelectCoursePresenter() {
        return new ContactPresenter();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy; any exception from destroy is printed, and
        // teardown still continues to super.onDestroy.
        if (webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }


}
