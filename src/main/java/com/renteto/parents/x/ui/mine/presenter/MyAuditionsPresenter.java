/*
 * Loads the auditions of the session's parent and switches the view between the list, an empty
 * page and an error page. Cancelling sends just the audition's id. After success, the same
 * audition object gets the cancelled status locally and goes back to the view, and the list is not
 * loaded again.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.view.MyAuditionsView;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * 我的试听: the parent's auditions, and cancelling one.
 */
public class MyAuditionsPresenter extends BasePresenter<MyAuditionsView> {
    /** Status of a cancelled audition. */
    private static final String STATUS_CANCELED = "4";

    public void loadAuditions() {
        addSubscription(ParentApi2.getParentAuditions(new ParentAuditionsParams.Builder()
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ApiSubscriber<ParentAuditionsResponse>() {
                    @Override
                    public void onResponse(ParentAuditionsResponse response) {
                        // A null result, null data and an empty list all lead to the empty page.
                        if (response.result == null || response.result.data == null || response.result.data.isEmpty()) {
                            getView().showEmptyPage();
                        } else {
                            getView().showAuditions(response.result.data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // super runs ApiSubscriber's own handling first; the view switches to the
                        // error page afterwards. The same holds for a response error below.
                        super.onFailure(msg);
                        getView().showErrorPage();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        getView().showErrorPage();
                    }
                }));
    }

    public void cancelAudition(final ParentAuditionsResponse.Result.Audition audition) {
        addSubscription(ParentApi2.cancelAudition(new CancelAuditionParams.Builder()
                .auditionId(audition.id)
                .build())
                .subscribe(new ApiSubscriber<CancelAuditionResponse>() {
                    @Override
                    public void onResponse(CancelAuditionResponse response) {
                        // The audition passed in is changed in place, so any list that holds this
                        // same object now reads status "4" for it.
                        audition.status = STATUS_CANCELED;
                        getView().onAuditionCanceled(audition);
                    }
                }));
    }
}
