/*
 * Sends a new child, built from the screen's builder, to the server and shows a progress dialog
 * while the request runs. On success the view closes with a result, and onFinish dismisses the
 * dialog.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.mine.view.AddChildView;

/**
 * 添加孩子: sends the filled-in child to the server; the screen closes once it is added.
 */
public class AddChildPresenter extends BasePresenter2<AddChildView> {

    public void addChild(AddStudentParams.Builder builder) {
        // Called before the request starts, so the view must be attached here. The callbacks check
        // for null because the view may detach while the request runs.
        getView().showProgressingDialog();
        ParentApi2.addStudent(builder.build())
                .subscribe(new ApiSubscriber<AddStudentResponse>() {
                    @Override
                    public void onResponse(AddStudentResponse response) {
                        if (getView() != null) getView().finishWithResult();
                    }

                    @Override
                    public void onFinish() {
                        if (getView() != null) getView().dismissProgressDialog();
                    }
                });
    }
}
