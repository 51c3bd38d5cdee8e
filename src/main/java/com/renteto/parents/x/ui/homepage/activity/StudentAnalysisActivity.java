/*
 * Shows a student's learning report as a web page inside a WebView that has a JavaScript bridge.
 * start packs the student and goods values into intent extras. initView reads them back, titles
 * the toolbar with the student name, builds the report address from session, client and version
 * values plus those extras, and loads it. A chrome client drives the progress bar and the
 * page-finished callback hides it, while a JavaScript 'logout' message posts a kick event on the
 * bus. The presenter is an anonymous subclass with no members, so no data flows through the MVP
 * layer.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.api.json.AppVersion;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 学员学习报告
 */
public class StudentAnalysisActivity extends BaseMvpActivity implements BaseView {
    /**
     * Set only from the intent extras in initView; each is null when the caller left that extra
     * out.
     */
    private String studentId;
    private String goodsId;
    private String studentName;
    private String goodsName;
    /**
     * These fields are assigned directly by the generated view binder, so they must stay
     * non-private.
     */
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.el_empty)
    EmptyPageLayout el_empty;
    @Bind(R.id.wv_report)
    BridgeWebView wv_report;
    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;
    /**
     * Built once in initView and loaded straight away.
     */
    private String reportUrl;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The arguments run name, goods id, student id, goods name, which is not the field order;
     * swapping two strings still compiles but sends the wrong values to the report page.
     */
    public static void start(Activity activity, String studentName, String goodsId, String studentId, String goodsName) {
        Intent intent = new Intent(activity, StudentAnalysisActivity.class);
        intent.putExtra("STUDENT_NAME",studentName);
        intent.putExtra("GOODS_ID",goodsId);
        intent.putExtra("STUDENT_ID",studentId);
        intent.putExtra("GOODS_NAME",goodsName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_analysis;
    }

    /**
     * Anonymous subclass with no overrides, returned by createPresenter.
     */
    protected BasePresenter<BaseView> newPresenter() {
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected void initView() {
        studentName = getIntent().getStringExtra("STUDENT_NAME");
        goodsId = getIntent().getStringExtra("GOODS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        goodsName = getIntent().getStringExtra("GOODS_NAME");

        // Without a name the toolbar keeps its layout title; for example the name "X" gives the
        // title "X的学习报告".
        if(!TextUtils.isEmpty(studentName)){
            toolbar.setCenterTitle(studentName+"的学习报告");
        }
        // The goods and student values are percent-encoded; the rest are joined as raw strings.
        // A missing extra comes through as the text "null".
        reportUrl = ApiConfig.webviewUrl+"view/LearnAnalysis/learnReport.html"
                +"?token_key="+ ApiInitializer.listener.getTokenKey()
                +"&token_val="+ ApiInitializer.listener.getTokenVal()
                +"&project_id="+ ApiInitializer.getClientSecret()
                +"&merchant_id="+ ApiInitializer.getClientId()
                +"&parent_id="+ UserSession.getParentId()
                +"&version="+ AppVersion.getVersionName()
                +"&goods_id="+Uri.encode(goodsId)
                +"&student_id="+Uri.encode(studentId)
                +"&goods_name="+Uri.encode(goodsName);

        wv_report.loadUrl(reportUrl);

        // JavaScript must be on for the bridge handlers to receive messages, and LOAD_NO_CACHE
        // makes every open fetch the page from the network.
        WebSettings webSettings = wv_report.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);//允许本地存储
        wv_report.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is passed to the bar as it is.
                pb_loading.setProgress(newProgress);
            }
        });
        // Extending BridgeWebViewClient and calling super in each override keeps the library's
        // message handling; a plain WebViewClient here would stop registered handlers from firing.
        wv_report.setWebViewClient(new BridgeWebViewClient(wv_report){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The bar is hidden on the first finished page and never shown again, so later
                // navigation inside the page shows no progress.
                pb_loading.setVisibility(View.GONE);
            }
        });
        // The payload and callback are ignored; ending the session is left to whatever subscribes
        // to KickEvent on the bus.
        wv_report.registerHandler("logout",new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
            }
        });
    }
}
