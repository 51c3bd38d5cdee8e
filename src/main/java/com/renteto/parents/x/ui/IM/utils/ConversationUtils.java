/*
 * Applies pin-to-top and do-not-disturb settings to one conversation through the IM SDK. Both
 * methods return at once and the result arrives in a callback: success is silent, and failure only
 * shows a short toast using the given context.
 */
package com.renteto.parents.x.ui.IM.utils;

import android.content.Context;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话设置：置顶与消息免打扰，设置失败时提示
 */
public class ConversationUtils {

    /**
     * context is kept for the error toast, so it must still be usable when the callback arrives.
     */
    public static void setTop(final Context context, Conversation.ConversationType type, String targetId, boolean isTop) {
        RongIM.getInstance().setConversationToTop(type, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(context, "设置置顶失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void setNotification(final Context context, Conversation.ConversationType type, String targetId, boolean doNotDisturb) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY, matching how FriendSettingActivity
        // reads the status back into its switch.
        Conversation.ConversationNotificationStatus status = doNotDisturb
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(context, "设置免打扰失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
