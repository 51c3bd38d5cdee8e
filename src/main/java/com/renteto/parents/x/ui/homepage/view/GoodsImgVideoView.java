package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * A campus's pictures and videos, page by page.
 */
public interface GoodsImgVideoView extends BaseView {
    void showLoading();

    void stopLoading();

    /** A page: a refresh replaces what is shown, a later page is appended. */
    void showVideos(List<CampusDetailResponse.Result.Media> media, boolean refresh);

    void showEmpty();

    void showNoMoreVideos();

    void showRefreshFailed();

    void showError(String message);
}
