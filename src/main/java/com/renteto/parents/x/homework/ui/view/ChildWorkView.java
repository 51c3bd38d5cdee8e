package com.renteto.parents.x.homework.ui.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The children's homework: the list, or an empty or error page; one homework's details.
 */
public interface ChildWorkView extends BaseView {
    void showHomework(List<ChildWorkResponse.ResultBean> homework);

    void showEmptyPage();

    void showErrorPage();

    void showDetails(ChildWorkDetailsResponse.ResultBean details);
}
