/*
 * Hosts the mall web page in a web view under a toolbar. After the view is created, it posts a
 * short-delayed first load that sends a POST with the user's oid, and it shows each page title in
 * the toolbar. A main-frame load error swaps the web view for an error page and records the failed
 * URL. The error page's refresh reloads either that URL or the start page. The presenter can also
 * trigger refresh through MallView. JavaScript is turned on in onResume and off in onStop, and the
 * web view is destroyed along with the fragment's view.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renteto.parents.common.utils.ApiUrlConfig;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.common.BackPressable;
import com.renteto.parents.x.ui.common.StatusBarColorable;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.ui.mall.presenter.MallPresenter;
import com.renteto.parents.x.ui.mall.view.MallView;

import java.io.UnsupportedEncodingException;

public class MallFragment extends BaseFragment implements StatusBarColorable, BackPressable, MallView {

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    @Bind(R.id.webClient)
    ReleaseWebView webClient;
    @Bind(R.id.errorPage)
    EmptyPageLayout errorPage;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    /**
     * Starts true and is cleared by a load error. Only while it is true does reaching full
     * progress bring the web view back, so the error page stays up until the user refreshes.
     */
    private boolean pageLoaded = true;
    /**
     * Null means refresh posts to the start page. It is set from a failed main-frame request and
     * cleared whenever the web view asks to override a navigation.
     */
    private String errorUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected so that a subclass can supply a different presenter. createPresenter returns
     * whatever this method returns.
     */
    protected MallPresenter newPresenter() {
        return new MallPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logger.log("MallFragment", ApiUrlConfig.appendCommonParams(getActivityContext(),"https://mall.example/api"));
        // Posting the first load makes it run after onViewCreated returns, so the clients and
        // settings below are in place before the first request.
        webClient.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoading();
                refresh();
            }
        },5);

        webClient.setWebViewClient(new WebViewClient() {

            private boolean isValidUrl(String url) {
                // Only non-empty http or https URLs pass. Anything else, such as a custom scheme,
                // is consumed by returning true and is never loaded.
                return !TextUtils.isEmpty(url) && (url.startsWith("https://")
                        || url.startsWith("http://"));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                errorUrl = null;
                if (isValidUrl(url)) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Remember the failed URL so a retry reloads it instead of the start page
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Failures of sub-resources such as images are ignored, so only a failed main
                    // frame replaces the page.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    errorUrl = request.getUrl().toString();
                }
                pageLoaded = false;
                // The swap happens only while the error page view is still bound.
                if (errorPage != null) {
                    errorPage.setVisibility(View.VISIBLE);
                    errorPage.showError();
                    webClient.setVisibility(View.GONE);
                }
            }
        });

        webClient.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value above 99 means the load finished. The loading indicator always stops,
                // but the web view returns only if no error arrived since the last refresh.
                if (newProgress > 99) {
                    stopLoading();
                    if (pageLoaded && errorPage != null) {
                        errorPage.setVisibility(View.GONE);
                        webClient.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setCenterTitle(title);
            }
        });

        errorPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                // pageLoaded is set back to true before reloading, so a successful retry reaches
                // 100 and restores the web view.
                pageLoaded = true;
                showLoading();
                refresh();
            }
        });

        webClient.getSettings().setSupportZoom(false);
        // File and content URLs are blocked, while JavaScript stays on for the page.
        webClient.getSettings().setAllowFileAccess(false);
        webClient.getSettings().setAllowContentAccess(false);
        webClient.getSettings().setJavaScriptEnabled(true);
        ApiUrlConfig.setWebDebugEnabled(getActivityContext(), true);

    }

    @Override
    public void refresh() {
        try {
            // With no recorded failure, the start page is posted with a form body. For example,
            // oid 42 gives oid=42&islogin=1, encoded as UTF-8.
            if(TextUtils.isEmpty(errorUrl)){
                webClient.postUrl("https://mall.example/api", String.format("oid=%s&islogin=1", UserSession.getOid()).getBytes("utf-8"));
            }else{
                webClient.loadUrl(errorUrl);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStatusBarColor() {
        if (statusBarPlaceHolder != null)
            statusBarPlaceHolder.setBackgroundColor(Constants.themeColor);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the whole fragment view when it is not the visible page. getView is null before
        // the view exists, so an early hint does nothing.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean canGoBack() {
        // Together with goBack, this lets a back press step through the web view's history while
        // it has any.
        return webClient.canGoBack();
    }

    @Override
    public void goBack() {
        webClient.goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webClient!=null){
            webClient.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // JavaScript stays off while the fragment is stopped and is turned back on in onResume.
        if(webClient!=null){
            webClient.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(webClient!=null){
            // removeAllViews runs before destroy. Any exception from tearing down the web view is
            // printed, not thrown.
            try {
                webClient.removeAllViews();
                webClient.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
