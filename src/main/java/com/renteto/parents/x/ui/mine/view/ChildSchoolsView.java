package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * School list of a child: loading, empty and list states, and the close after a school is set.
 */
public interface ChildSchoolsView extends BaseView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    void showSchools(List<ChildSchoolsResponse.Result.School> schools);

    void finishWithResult();
}
