/*
 * Hosts a web page, whose URL comes in through start, in a JS-bridge WebView with JavaScript and
 * DOM storage enabled. The page can call two registered handlers: goBack closes this activity, and
 * logout posts a kick event on RxBus. When fullScreen is set, the toolbar is hidden.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;

import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.presenter.EmptyPresenter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 老师主页（view/IM/teacher.html）；全屏时页面自带返回（goBack）
 */
public class TeacherHomePageActivity extends BaseMvpActivity {

    public static void start(Activity activity, String url, boolean fullScreen) {
        Intent intent = new Intent(activity, TeacherHomePageActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("FULL_SCREEN", fullScreen);
        activity.startActivity(intent);
    }

    private BridgeWebView webView;

    @Override
    protected BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_home_page;
    }

    @Override
    protected boolean shouldShowToolbar() {
        // If the extra is absent, the toolbar is shown.
        return !getIntent().getBooleanExtra("FULL_SCREEN", false);
    }

    @Override
    protected void initView() {
        setTitle(R.string.im_teacher_home_page);
        webView = (BridgeWebView) findViewById(R.id.bwv_content);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Handlers are registered before loadUrl, so they exist by the time the page runs.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        webView.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only posts the event; any reaction, such as signing out, is left to its RxBus
                // subscribers.
                RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    protected void onDestroy() {
        // webView is null if initView never ran. Child views are removed before destroy, and both
        // happen before super.onDestroy, so the WebView is released while the activity is still
        // intact.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
