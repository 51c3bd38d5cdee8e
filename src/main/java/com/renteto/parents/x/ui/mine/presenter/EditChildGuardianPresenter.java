/*
 * Sends a child's new guardian as the contacter field of a student edit; only after the server
 * accepts it does the view show the success toast and return the guardian.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.EditChildGuardianView;

/**
 * Saves a child's new guardian; once the server accepts it the screen hands it back.
 */
public class EditChildGuardianPresenter extends BasePresenter<EditChildGuardianView> {

    /**
     * The request carries only the student id and contacter, so no other student field is sent
     * with it.
     */
    public void updateChildGuardian(String studentId, String guardian) {
        addSubscription(ParentApi2.editStudent(new EditStudentParams.Builder()
                .studentId(studentId)
                .contacter(guardian)
                .build())
                .subscribe(new ApiSubscriber<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        // Nothing in the response is read; success alone triggers the toast and
                        // the hand-back, and failures get only ApiSubscriber's default handling.
                        getView().showToast(R.string.toast_modify_success);
                        getView().returnChildGuardian();
                    }
                }));
    }
}
