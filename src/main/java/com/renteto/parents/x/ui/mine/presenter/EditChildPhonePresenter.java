/*
 * Sends a child's new phone number as the telephone field of a student edit; only after the server
 * accepts it does the view show the success toast and return the number.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.EditChildPhoneView;

/**
 * Saves a child's new phone; once the server accepts it the screen hands it back.
 */
public class EditChildPhonePresenter extends BasePresenter<EditChildPhoneView> {

    /**
     * The request carries only the student id and telephone, so no other student field is sent
     * with it.
     */
    public void updateChildPhone(String studentId, String phone) {
        addSubscription(ParentApi2.editStudent(new EditStudentParams.Builder()
                .studentId(studentId)
                .telephone(phone)
                .build())
                .subscribe(new ApiSubscriber<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        // Nothing in the response is read; success alone triggers the toast and
                        // the hand-back, and failures get only ApiSubscriber's default handling.
                        getView().showToast(R.string.toast_modify_success);
                        getView().returnChildPhone();
                    }
                }));
    }
}
