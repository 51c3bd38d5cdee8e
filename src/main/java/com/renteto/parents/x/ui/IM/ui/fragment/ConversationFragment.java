/*
 * Extends the IM kit's conversation screen so outgoing text is sent through MessagePresenter. The
 * fragment is bound to the presenter for its whole lifetime. onSendText routes typed text into the
 * inner MessageSender, and the presenter calls updateSentStatus, which reloads the list. getFriend
 * supplies the private-chat partner that is passed along with each send.
 */
package com.renteto.parents.x.ui.IM.ui.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.ui.IM.entity.ChatSender;
import com.renteto.parents.x.ui.IM.entity.ContactMessageWithUser;
import com.renteto.parents.x.ui.IM.entity.CourseMessageWithUser;
import com.renteto.parents.x.ui.IM.ui.presenter.MessagePresenter;
import com.renteto.parents.x.ui.IM.ui.view.MessageSentView;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 会话页面：消息经 MessagePresenter 由服务端发出（私聊 Im/publishPrivate，群聊 Im/publishGroup），
 * 列表随发送状态更新。
 */
public class ConversationFragment extends io.rong.imkit.fragment.ConversationFragment implements MessageSentView {

    /** 文本消息的类型名 */
    private static final String TEXT_OBJECT_NAME = "RC:TxtMsg";

    /**
     * Shared by the fragment and MessageSender; bound to this fragment between onCreate and
     * onDestroy.
     */
    private final MessagePresenter presenter = new MessagePresenter();
    private final MessageSender messageSender = new MessageSender();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 输入栏发出的文字
     */
    @Override
    public void onSendText(String text) {
        // The current user is the sender and the conversation's target is the receiver; the friend
        // is looked up again on every send.
        messageSender.sendMessage(RongIMClient.getInstance().getCurrentUserId(), getTargetId(), TEXT_OBJECT_NAME, text, getFriend());
    }

    @Override
    public void updateSentStatus(int messageId, Message.SentStatus status) {
        // Both arguments are ignored; the whole list reloads on any status change.
        reload();
    }

    public MessageSender getMessageSender() {
        return messageSender;
    }

    /**
     * 私聊对象：会话页面带来的 "FRIEND"，或本地联系人，或融云缓存的用户信息
     */
    public Friend getFriend() {
        // Returns null for a group chat whose target is not a local contact. For a private chat it
        // never returns null: when the IM cache has no user, it builds a Friend that uses the
        // target id as the name.
        if (getActivity() != null && getActivity().getIntent().getExtras() != null) {
            Friend friend = getActivity().getIntent().getExtras().getParcelable("FRIEND");
            if (friend != null) {
                return friend;
            }
        }
        Friend friend = ContactNameUtils.findFriend(getTargetId());
        if (friend == null && getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getTargetId());
            Uri portrait = userInfo == null ? null : userInfo.getPortraitUri();
            friend = new Friend(getTargetId(), userInfo == null ? getTargetId() : userInfo.getName(),
                    portrait == null ? "" : portrait.toString(), "", "");
        }
        return friend;
    }

    /**
     * 按消息类型交给 MessagePresenter：名片 "JY:CardMsg"，课程 "JY:CourseMsg"，其余按文本发送
     */
    public class MessageSender {

        public ChatSender getSender() {
            return presenter.buildSender();
        }

        /**
         * objectName picks the branch, and data must match it: a card needs ContactMessageWithUser
         * and a course needs CourseMessageWithUser, otherwise the cast throws. Any other name is
         * sent as text via String.valueOf, so null data becomes the text null. Group text is sent
         * without a friend.
         */
        public void sendMessage(String fromUserId, String targetId, String objectName, Object data, Friend friend) {
            if ("JY:CardMsg".equals(objectName)) {
                presenter.sendContactMessage(fromUserId, targetId, objectName, (ContactMessageWithUser) data, friend);
            } else if ("JY:CourseMsg".equals(objectName)) {
                presenter.sendCourseMessage(fromUserId, targetId, objectName, (CourseMessageWithUser) data, friend);
            } else if (getConversationType() == Conversation.ConversationType.GROUP) {
                presenter.sendGroupTextMessage(fromUserId, targetId, objectName, String.valueOf(data), null);
            } else {
                presenter.sendPrivateTextMessage(fromUserId, targetId, objectName, String.valueOf(data), friend, null);
            }
        }
    }
}
