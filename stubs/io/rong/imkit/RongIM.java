// Stand-in for the RongCloud IM SDK (in-process): the kit's entry point: init, connect, user/group info, message types and templates, conversation screen, and the local store's operations.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks come on the main looper (see RongIMClient). The store operations act on the
 * in-memory store of the signed-in user.
 */
public class RongIM {

    /** Answers user info the cache does not hold. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Answers group info the cache does not hold. */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<? extends MessageContent>, MessageTemplate<?>> TEMPLATES = new HashMap<>();

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final List<Conversation.ConversationType> readReceiptTypes = new ArrayList<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Initialises with the app key from the manifest's meta-data "RONG_CLOUD_APP_KEY" (null if absent). */
    public static void init(Context context) {
        String key = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                key = info.metaData.getString("RONG_CLOUD_APP_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            io.rong.common.RLog.e("RongIM", "no package info: " + e.getMessage());
        }
        init(context, key);
    }

    /**
     * Registers the built-in message types, the default extension module when none is registered
     * yet, and tells every extension module onInit(appKey).
     */
    public static void init(Context context, String appKey) {
        RongIMClient.registerMessageType(TextMessage.class);
        RongIMClient.registerMessageType(ImageMessage.class);
        if (RongExtensionManager.getInstance().getExtensionModules().isEmpty()) {
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        }
        RongExtensionManager.getInstance().init(appKey);
    }

    /**
     * Signs in the user the token stands for (RongIMClient.connect). On success the extension
     * modules get onConnect(token), after onDisconnect when another user was signed in.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final String previousUser = RongIMClient.getInstance().getCurrentUserId();
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            }

            @Override
            public void onSuccess(String userId) {
                if (previousUser != null && !previousUser.equals(userId)) {
                    RongExtensionManager.getInstance().disconnected();
                }
                RongExtensionManager.getInstance().connected(token);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    // ---- message types and templates

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the template for the content type it names (MessageTemplate.getMessageClass). */
    public static void registerMessageTemplate(MessageTemplate<?> template) {
        synchronized (TEMPLATES) {
            TEMPLATES.put(template.getMessageClass(), template);
        }
    }

    /** The template for this content class or its nearest registered superclass, or null. */
    public static MessageTemplate<?> getMessageTemplate(Class<?> contentClass) {
        synchronized (TEMPLATES) {
            for (Class<?> cls = contentClass; cls != null; cls = cls.getSuperclass()) {
                MessageTemplate<?> template = TEMPLATES.get(cls);
                if (template != null) {
                    return template;
                }
            }
            return null;
        }
    }

    // ---- users and groups

    /** Who this app's user is in chats; also put in the user cache. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        synchronized (this) {
            currentUserInfo = userInfo;
        }
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** When set, each outgoing message without user info carries the current user's. */
    public synchronized void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    /** Conversation types whose read receipts are wanted; kept as a setting. */
    public synchronized void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        readReceiptTypes.clear();
        if (types != null) {
            readReceiptTypes.addAll(Arrays.asList(types));
        }
    }

    public synchronized List<Conversation.ConversationType> getReadReceiptConversationTypeList() {
        return new ArrayList<>(readReceiptTypes);
    }

    // ---- conversation screen

    /**
     * Opens the app's conversation screen: ACTION_VIEW of
     * rong://&lt;package&gt;/conversation/&lt;type name&gt;?targetId=..&amp;title=.. (a null title is
     * written as the text "null"), inside this app, with the given extras.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                  String title, Bundle bundle) {
        if (context == null || conversationType == null || targetId == null) {
            throw new IllegalArgumentException("context, conversationType and targetId are required");
        }
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- store operations (see RongIMClient)

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        synchronized (this) {
            if (messageAttachedUserInfo && content.getUserInfo() == null) {
                content.setUserInfo(currentUserInfo);
            }
        }
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertMessage(type, targetId, senderUserId, content, callback);
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageSentStatus(messageId, sentStatus, callback);
    }

    public void getMessages(Conversation.ConversationType type, String targetId,
                            RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getMessages(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }
}
