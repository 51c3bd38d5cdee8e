/*
 * Binds the web screen's three views to a SignatrueWebActivity's fields and nulls them on unbind.
 * Each view is required and is cast to its field's type, so a layout missing any of these ids
 * fails at bind time. Any new bound field must be added to both methods.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class SignatrueWebActivity$$ViewBinder<T extends SignatrueWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.wv_news = finder.castView((View) finder.findRequiredView(source, R.id.wv_news, "field 'wv_news'"), R.id.wv_news, "field 'wv_news'");
        target.emptyPage = finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
        target.loadingBar = finder.castView((View) finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'"), R.id.loadingBar, "field 'loadingBar'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields set in bind, so the activity keeps no view references once
        // unbound.
        target.wv_news = null;
        target.emptyPage = null;
        target.loadingBar = null;
    }
}
