/*
 * Loads the list of schools and saves a chosen school on a child. loadSchools wraps the request in
 * showLoading and hideLoading and shows either the list or an empty state, treating failures as
 * empty too. updateChildSchool sends the student id with the school's id and name in one edit
 * request. On success it shows a toast and closes the screen with a result.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.ChildSchoolsView;

/**
 * 孩子的学校: the school list, and setting a child's school.
 */
public class ChildSchoolsPresenter extends BasePresenter<ChildSchoolsView> {

    public void loadSchools() {
        getView().showLoading();
        addSubscription(ParentApi2.getChildSchools(new ChildSchoolsParams.Builder().build())
                .subscribe(new ApiSubscriber<ChildSchoolsResponse>() {
                    @Override
                    public void onResponse(ChildSchoolsResponse response) {
                        // No result, no data or an empty list shows the empty state. Otherwise the
                        // empty state is hidden first, so a reload after an earlier empty result
                        // still shows the list.
                        if (response.result == null || response.result.data == null || response.result.data.isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().hideEmpty();
                            getView().showSchools(response.result.data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Errors reuse the empty state after the base handling runs.
                        super.onFailure(msg);
                        getView().showEmpty();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        getView().showEmpty();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                }));
    }

    public void updateChildSchool(String studentId, String schoolId, String schoolName) {
        // Only the student id and the two school fields are set on the edit params.
        addSubscription(ParentApi2.editStudent(new EditStudentParams.Builder()
                .studentId(studentId)
                .studentSchoolId(schoolId)
                .studentSchoolName(schoolName)
                .build())
                .subscribe(new ApiSubscriber<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        // The toast is shown before finishWithResult closes the screen.
                        getView().showToast(R.string.toast_modify_success);
                        getView().finishWithResult();
                    }
                }));
    }
}
