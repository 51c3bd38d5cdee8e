/*
 * Shows the user's groups from either the local database or the server. A Reserved event on RxBus
 * triggers a reload from the local groups table. loadGroups instead turns each server result into
 * a Groups entity. Both paths end in the same showGroups call on the view.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.ui.IM.selection.Reserved;
import com.renteto.parents.x.ui.IM.ui.view.GroupListView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroupListPresenter extends BasePresenter<GroupListView> {
    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        addSubscription(RxBus.toObservable(Reserved.class)
                .subscribe(new Action1<Reserved>() {
                    @Override
                    public void call(Reserved reserved) {
                        // The event's content is ignored; only its arrival matters.
                        loadLocalGroups();
                    }
                }));
    }

    public void loadLocalGroups() {
        // loadAll returns every stored group, so the view gets an empty list rather than null when
        // none are stored.
        List<Groups> groups = DaoSessionHelper.getDaoSession().getGroupsDao().loadAll();
        getView().showGroups(groups);
    }

    /**
     * Server groups are shown but not written to the database here, so a later loadLocalGroups
     * still reads only what the database already holds.
     */
    public void loadGroups(final String userId) {
        addSubscription(ParentApi2.getGroupList(new GroupListParams.Builder().userId(userId).build())
                .subscribe(new ApiSubscriber<GroupListResponse>() {
                    @Override
                    public void onSuccess(GroupListResponse response) {
                        // A missing result and a result of zero items are treated the same: both
                        // send null to the view, so showGroups must accept null.
                        if (response.result != null && response.result.size() > 0) {
                            List<Groups> groups = new ArrayList<>();
                            for (GroupListResponse.ResultBean group : response.result) {
                                groups.add(new Groups(group));
                            }
                            getView().showGroups(groups);
                        } else {
                            // The cast ties the null to the List<Groups> parameter type.
                            getView().showGroups((List<Groups>) null);
                        }
                    }
                }));
    }
}
