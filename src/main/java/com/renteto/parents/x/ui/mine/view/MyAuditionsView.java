/*
 * Callbacks for the auditions screen: the full list, a single audition once its cancel succeeds so
 * that row can be updated, or an empty or error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 我的试听: the parent's auditions, and the one just cancelled.
 */
public interface MyAuditionsView extends BaseView {
    void showAuditions(List<ParentAuditionsResponse.Result.Audition> auditions);

    void onAuditionCanceled(ParentAuditionsResponse.Result.Audition audition);

    void showEmptyPage();

    void showErrorPage();
}
