/*
 * Hosts either a web address or an HTML string in a WebView that has a JavaScript bridge. The
 * start methods record the content, title, layout choice and flags as extras. getLayoutId picks
 * the layout from one flag, and initView reads the rest, loads the content and sets up settings
 * and callbacks. The progress, error and refresh callbacks share loadSucceeded to decide whether
 * the web view or the empty page is shown. A page can enable sharing by sending a 'shareData'
 * message, and in agreement mode a text button closes the screen with result 38 for a caller that
 * used request code 37.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareInfo;
import com.renteto.parents.x.utils.share.SharePopup;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 网页
 */
public class WebClientActivity extends BaseMvpActivity implements BaseView {
    private BridgeWebView webView;
    private SharePopup sharePopup;
    /**
     * Either an address or raw HTML, depending on isH5.
     */
    private String pageUrl;
    private String pageTitle;
    //是否为网址，否则为HTML内容
    private boolean isH5=true;
    private ProgressBar progressBar;
    private EmptyPageLayout emptyPage;
    /**
     * Null until a shareData message arrives; the share button stays hidden until then, so the
     * popup is built only after this is set.
     */
    private ShareInfo shareInfo;
    //是否是协议页
    private boolean isAgreement=false;
    //是否加载成功
    private boolean loadSucceeded = true;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Always loads as an address; a non-empty title overrides the page's own title.
     */
    public static void start(Activity activity, String title, String url,boolean coverSiteTitle,int bannerPosition) {
        Intent intent = new Intent(activity, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL",url);
        intent.putExtra("COVER_SITE_TITLE",coverSiteTitle);
        intent.putExtra("TITLE",title);
        intent.putExtra("ISH5",true);
        intent.putExtra("BANNER_POSITION",bannerPosition);
        activity.startActivity(intent);
    }

    public static void start(Fragment fragment, String title, String url,boolean coverSiteTitle) {
        Intent intent = new Intent(fragment.getActivity(), WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL",url);
        intent.putExtra("COVER_SITE_TITLE",coverSiteTitle);
        intent.putExtra("TITLE",title);
        intent.putExtra("ISH5",true);
        fragment.startActivity(intent);
    }

      /**
       * The only start path that can pass isH5 as false, which makes url the HTML to render.
       */
      public static void start(Activity activity, String title, String url,boolean coverSiteTitle,boolean isH5) {
        Intent intent = new Intent(activity, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL",url);
        intent.putExtra("COVER_SITE_TITLE",coverSiteTitle);
        intent.putExtra("TITLE",title);
        intent.putExtra("ISH5",isH5);
        activity.startActivity(intent);
    }

    /**
     * Started for result with request code 37; the agreement button returns 38, and leaving any
     * other way gives the default canceled result.
     */
    public static void startForAgreement(Activity activity, String title, String url,boolean coverSiteTitle,boolean isAgreement) {
        Intent intent = new Intent(activity, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL",url);
        intent.putExtra("COVER_SITE_TITLE",coverSiteTitle);
        intent.putExtra("TITLE",title);
        intent.putExtra("ISH5",true);
        intent.putExtra("IS_AGREEMENT",isAgreement);
        activity.startActivityForResult(intent, 37);
    }

    @Override
    protected int getLayoutId() {
        // Both layouts must provide the emptyPage, client and loadingBar ids and the toolbar used
        // in initView.
        return getIntent().getBooleanExtra("COVER_SITE_TITLE", false) ? R.layout.activity_web_client_cover_site_title : R.layout.activity_web_client;
    }

    protected BasePresenter<BaseView> newPresenter() {
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected void initView() {
        // These views are looked up directly, so their ids must exist in whichever layout
        // getLayoutId chose.
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        webView = (BridgeWebView) findViewById(R.id.client);
        progressBar = (ProgressBar) findViewById(R.id.loadingBar);
        pageUrl = getIntent().getStringExtra("WEB_PAGE_URL");
        pageTitle=getIntent().getStringExtra("TITLE");
        isH5=getIntent().getBooleanExtra("ISH5",true);
        isAgreement=getIntent().getBooleanExtra("IS_AGREEMENT",false);
        getIntent().getIntExtra("BANNER_POSITION", 0);

        ((ToolbarWrapper)toolbar).getRightImageButton().setVisibility(View.GONE);
        // In HTML mode the null base URL leaves relative links in the markup with nothing to
        // resolve against.
        if(isH5)webView.loadUrl(pageUrl);
        else  webView.loadDataWithBaseURL(null, pageUrl, "text/html", "utf-8", null);
        ((ToolbarWrapper)toolbar).getRightTextButton().setVisibility(isAgreement?View.VISIBLE:View.GONE);
        // A supplied title wins; onReceivedTitle below fills the title only when none was
        // supplied.
        if(!TextUtils.isEmpty(pageTitle)) ((ToolbarWrapper)toolbar).setCenterTitle(pageTitle);
        ((ToolbarWrapper)toolbar).getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built from the current shareInfo. A later shareData message
                // clears it so the next tap rebuilds it.
                if(sharePopup==null){
                    sharePopup = new SharePopup(getViewContext(), shareInfo);
                }
                sharePopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
            }
        });
        ((ToolbarWrapper)toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 38 is the result code that the startForAgreement caller receives when this
                // button is used.
                setResult(38);
                finish();
            }
        });
        //设置字体
        WebSettings settings = webView.getSettings();
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden, and wide viewport
        // with overview mode fits the page width to the screen.
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);//允许本地存储
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (toolbar != null && !TextUtils.isEmpty(title)) {//动态加载标题
                    if(TextUtils.isEmpty(pageTitle)) ((ToolbarWrapper) toolbar).setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Only a complete load reveals the page: after a failed load loadSucceeded is
                // false, so reaching 100 hides the bar but leaves the error page shown.
                if (newProgress > 99) {
                    if(loadSucceeded && emptyPage!=null) {
                        emptyPage.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The error overload overridden here is called on API 23 and later only.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // This overload also fires for failed sub-resources, so only a main-frame
                // failure switches to the error view. The bar stays visible at 0 until the next
                // load completes.
                if (!webResourceRequest.isForMainFrame()) return;
                loadSucceeded = false;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                if(emptyPage!=null){
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.showError();
                    // The class-qualified field is needed because the webView parameter shadows
                    // it; both refer to the same view.
                    WebClientActivity.this.webView.setVisibility(View.GONE);
                }
            }
        });

        // Setting loadSucceeded before reloading lets the next completed load show the page again,
        // and a new error clears it once more.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                loadSucceeded = true;
                if(isH5)webView.loadUrl(pageUrl);
                else  webView.loadDataWithBaseURL(null, pageUrl, "text/html", "utf-8", null);
            }
        });

        // The message body becomes the first ShareInfo argument, with the title and description
        // taken from string resources; the callback is never called, so the page gets no reply.
        webView.registerHandler("shareData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                ((ToolbarWrapper) toolbar).getRightImageButton().setVisibility(View.VISIBLE);
                shareInfo = new ShareInfo(s, "", getResources().getString(R.string.share_title), getResources().getString(R.string.share_describe));
                sharePopup = null;

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The views are removed before destroy, and destroy is wrapped so that an exception there
        // still lets super.onDestroy run.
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
