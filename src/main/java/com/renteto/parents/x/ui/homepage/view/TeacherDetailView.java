package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A teacher's page: shows the teacher's details once loaded.
 */
public interface TeacherDetailView extends BaseView {
    void showTeacherDetail(TeacherDetailResponse.Result result);
}
