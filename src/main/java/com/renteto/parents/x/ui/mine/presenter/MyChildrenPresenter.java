/*
 * Loads the children of the session's parent and switches the view between the list, an empty
 * state and an error state, hiding the loading indicator when the request ends. Making a child the
 * default sends a student edit with isDefault "1" for that child only. After success the view
 * marks the child at once and the whole list is loaded again, so the default flags the server
 * returns replace what was shown.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.view.MyChildrenView;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * 我的孩子: loads the parent's children and makes one of them the default child.
 */
public class MyChildrenPresenter extends BasePresenter<MyChildrenView> {

    public void loadChildren() {
        addSubscription(ParentApi2.getStudents(new StudentsParams.Builder()
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ApiSubscriber<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse response) {
                        // Here result is the list itself; null or empty shows the empty state, and
                        // the error state is not hidden on this path.
                        if (response.result == null || response.result.isEmpty()) {
                            getView().showEmptyState();
                        } else {
                            // Hiding the error state before showing the list clears it when a
                            // reload after an error succeeds.
                            getView().hideErrorState();
                            getView().showChildren(response.result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // The error state follows ApiSubscriber's own handling, for network
                        // failures and refused responses alike.
                        getView().showErrorState();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        getView().showErrorState();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs here for success and failure alike, so the loading
                        // indicator is hidden either way.
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * 设为默认孩子: once the server accepts, the list marks the child and is loaded again.
     */
    public void setDefaultChild(final StudentsResponse.Student child) {
        addSubscription(ParentApi2.editStudent(new EditStudentParams.Builder()
                .studentId(child.id)
                .isDefault("1")
                .build())
                .subscribe(new ApiSubscriber<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        // The child is marked before the reload so the choice shows while the list
                        // is fetched again; failures change neither.
                        getView().setSelectedChild(child);
                        loadChildren();
                    }
                }));
    }
}
