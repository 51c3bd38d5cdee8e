/*
 * Loads the newest message for the logged-in user and passes its push text and a conversation-list
 * style time string to an IMView. The request goes through addSubscription, and an empty or
 * missing data list calls nothing on the view.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.ui.IM.ui.view.IMView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import io.rong.imkit.utils.RongDateUtils;

public class LatestMessagePresenter extends BasePresenter<IMView> {
    public void loadLatestMessage() {
        // The user id, the literal "1" and the app key go to getMessage together with
        // pageInfo(1,1); only the first returned entry is read below.
        addSubscription(ParentApi2.getMessageList(new GetMessageListParams.Builder().getMessage(UserSession.getUserId(),"1", AppConfig.getAppKey()).pageInfo(1,1).build())
                .subscribe(new ApiSubscriber<GetMessageListResponse>() {

                    // This override and the ones below only call super and add nothing.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(GetMessageListResponse response) {
                        if (response.result!=null && response.result.data!=null && response.result.data.size()>0){
                            // created is parsed with DateUtils' yyyy_MM_dd__HH___mm___ss format
                            // into milliseconds, then RongDateUtils formats that time against the
                            // view's context the way conversation lists show dates.
                            getView().showLastMessage(response.result.data.get(0).push_content,RongDateUtils.getConversationListFormatDate(DateUtils.parseDate(response.result.data.get(0).created, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss).getTime(),getView().provideContext()));
                        }
                    }

                    @Override
                    public void onErrorMessage(String errorMsg) {
                        super.onErrorMessage(errorMsg);
                    }

                    @Override
                    public void onFailure(String code, String errocMsg) {
                        super.onFailure(code, errocMsg);
                    }

                    @Override
                    public void onPrepare() {
                        super.onPrepare();
                    }
                }));
    }
}
