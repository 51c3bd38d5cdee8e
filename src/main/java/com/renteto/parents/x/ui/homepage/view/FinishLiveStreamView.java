/*
 * Screen calls FinishLiveStreamPresenter makes: indicators, the empty, error and no-more states,
 * and each reply with isRefresh true when it came from a page-1 reload.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The list of live classes that have ended.
 */
public interface FinishLiveStreamView extends BaseView {
    void showLoading();

    void hideLoading();

    void stopRefreshing();

    void showEmptyView();

    void showErrorView();

    void showNoMoreData();

    void showCourseData(FinishLiveStreamResponse response, boolean isRefresh);
}
