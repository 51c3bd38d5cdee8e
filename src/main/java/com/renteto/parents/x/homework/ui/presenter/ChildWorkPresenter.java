/*
 * Fetches a parent's children's homework, or one homework's details, through ParentApi2 and hands
 * each outcome to the attached ChildWorkView. Each request is registered with BasePresenter
 * through addSubscription. A list load always ends in exactly one of showHomework, showEmptyPage
 * or showErrorPage, while a details load reaches the view only when it succeeds with a result.
 */
package com.renteto.parents.x.homework.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.homework.ui.view.ChildWorkView;

public class ChildWorkPresenter extends BasePresenter<ChildWorkView> {

    /**
     * The parent's children's homework in the given state; none shows the empty page.
     */
    public void loadHomework(String parentId, int status) {
        // The state is sent as a string, so page 2 becomes "2".
        addSubscription(ParentApi2.getChildWork(new ChildWorkParams.Builder()
                .parentId(parentId)
                .status(String.valueOf(status))
                .build())
                .subscribe(new ApiSubscriber<ChildWorkResponse>() {
                    @Override
                    public void onResponse(ChildWorkResponse response) {
                        // A null result and an empty result both count as nothing to show, so
                        // showHomework never receives an empty list.
                        if (response.result == null || response.result.isEmpty()) {
                            getView().showEmptyPage();
                        } else {
                            getView().showHomework(response.result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Calls super first, so ApiSubscriber's own failure handling runs before
                        // the error page is shown.
                        super.onFailure(message);
                        getView().showErrorPage();
                    }

                    // Both failure overloads end the same way, so a failure with or without a code
                    // shows the error page.
                    @Override
                    public void onFailure(String code, String message) {
                        super.onFailure(code, message);
                        getView().showErrorPage();
                    }
                }));
    }

    /**
     * Only a non-null result reaches the view. A missing result does nothing, and failures are
     * left to ApiSubscriber's own handling, so the tap may have no visible effect.
     */
    public void loadDetails(String homeworkId) {
        addSubscription(ParentApi2.getHomeWorkDetails(new HomeWorkDetailsParams.Builder()
                .homeworkId(homeworkId)
                .build())
                .subscribe(new ApiSubscriber<ChildWorkDetailsResponse>() {
                    @Override
                    public void onResponse(ChildWorkDetailsResponse response) {
                        if (response.result != null) {
                            getView().showDetails(response.result);
                        }
                    }
                }));
    }
}
