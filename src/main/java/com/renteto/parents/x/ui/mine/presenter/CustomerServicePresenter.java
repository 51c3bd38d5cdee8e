/*
 * Backs the customer-service screen. It refreshes the cached parent profile from the server, and
 * it builds a Udesk SDK configuration from the same session data. The refreshed profile is written
 * into UserSession before the view is told to refresh, so later config builds read the new name,
 * phone and avatar.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.ui.mine.view.CustomerServiceView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceView>{

    /**
     * 获取家长详情
     */
    public void loadParentDetail() {
        // Sends the session's phone and parent id. On success it stores the result in the session
        // before telling the view to refresh. Both error paths are deliberately empty, so a failed
        // refresh leaves the old profile shown with no message.
        addSubscription(ParentApi2.getParentDetail(new ParentDetailParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .build())
            .subscribe(new ApiSubscriber<ParentDetailResponse>() {
                @Override
                public void onResponse(ParentDetailResponse response) {
                    UserSession.updateParent(response.result);
                    getView().refreshUserInfo();
                }

                @Override
                public void onResponseError(String code, String msg) {
                }

                @Override
                public void onFailure(String msg) {
                }
            }));
    }

    /**
     * 构建Udesk配置类
     */
    public UdeskConfig.Builder buildUdeskConfig(String sdkToken) {
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        //设置当前登录的用户自定义字段值
        if(UdeskSDKManager.getInstance().getUdeskConfig().defualtUserInfo == null){
            builder.setDefualtUserInfo(buildUserInfo(sdkToken));
        }else{
            builder.setUpdateDefualtUserInfo(buildUserInfo(sdkToken));
        }
        //有头像时设置客户头像地址
        if(!TextUtils.isEmpty(UserSession.getAvatar())){
            builder.setCustomerUrl(UserSession.getAvatar());
        }
        return builder;
    }

    private Map<String, String> buildUserInfo(String sdkToken) {
        Map<String, String> map = new HashMap<>();
        map.put("sdk_token", sdkToken);
        // The nickname falls back to the phone number when the parent's name is empty.
        map.put("nick_name", !TextUtils.isEmpty(UserSession.getName())? UserSession.getName() : UserSession.getPhone());
        map.put("cellphone", UserSession.getPhone());
        return map;
    }
}
