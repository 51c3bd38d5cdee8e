/*
 * Screen calls for the joinable live classes: loading and refresh indicators, empty, error and
 * no-more states, and each reply with a flag saying whether it came from a refresh.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The list of live classes that can be joined.
 */
public interface OnLineLiveStreamView extends BaseView {
    void showLoading();

    void hideLoading();

    void stopRefreshing();

    void showEmptyView();

    void showErrorView();

    void showNoMoreData();

    void showCourseData(OnLineLiveStreamResponse response, boolean isRefresh);
}
