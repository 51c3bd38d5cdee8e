/*
 * Fetches an organization by id and, when it has at least one user or one sub-entry, wraps the
 * data in an OrganizationInfo and passes it to the view's showOrganizationList.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;
import com.renteto.parents.x.ui.IM.ui.view.OrganizationListView;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

public class OrganizationInfoPresenter extends BasePresenter<OrganizationListView> {
    public void loadOrganization(String id) {
        addSubscription(ParentApi2.getOrganization(new GetOrganizationParams.Builder().initConditions(id).build()).subscribe(new ApiSubscriber<OrganizationResponse>() {
            @Override
            public void onSuccess(OrganizationResponse response) {
                // If both user_info and sublist are null or empty, no OrganizationInfo is built
                // and showOrganizationList is not called.
                if ((response.result.data.user_info!=null && response.result.data.user_info.size()>0) || (response.result.data.sublist!=null && response.result.data.sublist.size()>0)){
                    OrganizationInfo organizationInfo = new OrganizationInfo(response.result.data);
                    getView().showOrganizationList(organizationInfo);
                }
            }
        }));
    }
}
