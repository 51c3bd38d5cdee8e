/*
 * Operations for the message screen: show a page flagged as first or later, show the empty, error
 * or no-more states, end loading, and drop a message by id.
 */
package com.renteto.parents.x.ui.message.view;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface MessageView extends BaseView{
    void showMessages(List<GetMessageListResponse.Result.PushCourse> messages,boolean isFirstPage);
    void showNoMoreMessages();
    void showError();
    void showEmpty();



    void stopLoading();
    void removeItem(String messageId);
}
