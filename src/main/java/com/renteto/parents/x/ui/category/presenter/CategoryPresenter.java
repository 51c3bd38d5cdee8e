/*
 * Fetches the category tree through ParentApi2 with default parameters and reports the outcome to
 * the attached CategoryView. A result with items gives the level-0 list. A null result, or a null
 * or empty list, gives showEmpty. A failure or an error code gives showError.
 */
package com.renteto.parents.x.ui.category.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.category.view.CategoryView;

/**
 * Loads the whole category tree. No update time is sent, so the server answers with every
 * category.
 */
public class CategoryPresenter extends BasePresenter<CategoryView> {

    public void loadCategories() {
        addSubscription(ParentApi2.getCategories(new CategoryParams.Builder().build())
                .subscribe(new ApiSubscriber<CategoryResponse>() {
                    @Override
                    public void onSuccess(CategoryResponse response) {
                        // The view can detach while the request runs; the result is then dropped.
                        if (!isViewAttached()) return;
                        if (response.result == null || response.result.category == null
                                || response.result.category.isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().showCategories(response.result.category);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The super call runs the subscriber's own failure handling before the
                        // view is told; onCodeError below does the same.
                        super.onFailure(error);
                        if (isViewAttached()) getView().showError();
                    }

                    @Override
                    public void onCodeError(String code, String message) {
                        super.onCodeError(code, message);
                        if (isViewAttached()) getView().showError();
                    }
                }));
    }
}
