/*
 * Requests a teacher's details by teacher and campus id from getTeacherDetail and passes the
 * result to the view. Only success is handled here; errors fall to ApiSubscriber's own handling.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherDetailView;

/**
 * Loads a teacher's details (getTeacherDetail) for the teacher's page.
 */
public class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {

    /**
     * Each call starts a separate request registered through addSubscription; both ids are passed
     * to the builder as given.
     */
    public void loadTeacherDetail(String teacherId, String campusId) {
        addSubscription(ParentApi2.getTeacherDetail(new TeacherDetailParams.Builder()
                .teacherId(teacherId)
                .campusId(campusId)
                .build())
                .subscribe(new ApiSubscriber<TeacherDetailResponse>() {
                    @Override
                    public void onSuccess(TeacherDetailResponse response) {
                        getView().showTeacherDetail(response.result);
                    }
                }));
    }
}
