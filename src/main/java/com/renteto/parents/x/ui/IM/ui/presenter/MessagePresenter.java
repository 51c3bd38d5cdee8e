/*
 * Sends chat messages through the app's own server while showing them at once in the IM
 * conversation. Each public send method builds request parameters, serializes a JSON preview of
 * the content, and inserts a local outgoing message in the SENDING state. The server request is
 * made only when that insert succeeds. The server's reply then sets the local message to SENT or
 * FAILED by its local message id, and the view is told once the IM client has stored the new
 * status. Private messages go to sendMessage with the recipient's name and avatar; group messages
 * go to sendConversationMessage with only the group id.
 */
package com.renteto.parents.x.ui.IM.ui.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.params.ConversationMessageParams;
import com.renteto.parents.api.response.SendMessageResponse;
import com.renteto.parents.x.ui.IM.entity.ChatSender;
import com.renteto.parents.x.ui.IM.entity.ContactMessageWithUser;
import com.renteto.parents.x.ui.IM.entity.CourseMessageWithUser;
import com.renteto.parents.x.ui.IM.entity.TextMessageWithUser;
import com.renteto.parents.x.ui.IM.message.ContactMessage;
import com.renteto.parents.x.ui.IM.message.CourseMessage;
import com.renteto.parents.x.ui.IM.ui.view.MessageSentView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class MessagePresenter extends BasePresenter<MessageSentView> {
    /**
     * 私聊普通消息
     */
    public void sendPrivateTextMessage(final String fromUserId, final String toUserId, String objectName, String content, Friend targetFriend, TextMessage newMessage) {
        // When newMessage is given, its content replaces content for both the local message and
        // the preview. content is used only when newMessage is null. In both cases the preview
        // JSON pairs the text with the sender from buildSender.
        TextMessage targetMessage;
        final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        final java.lang.String targetId = toUserId;
        String previewContent;
        if (newMessage == null) {
            previewContent = new Gson().toJson(new TextMessageWithUser(content, buildSender()));
            targetMessage = new TextMessage(content);
        } else {
            previewContent = new Gson().toJson(new TextMessageWithUser(newMessage.getContent(), buildSender()));
            targetMessage = newMessage;
        }
        // targetFriend must not be null. A friend with an empty portrait URI is sent with the
        // fixed default logo address as its avatar.
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(targetId)
                .objectName(objectName)
                .toUserAvatar(TextUtils.isEmpty(targetFriend.getPortraitUri()) ? "http://file.example/imlogo.png" : targetFriend.getPortraitUri())
                .toUserName(targetFriend.getName())
                .content(previewContent)
                .build();
        final TextMessage preview = targetMessage;
        // The message is inserted locally first so it appears in the chat right away. The server
        // request waits for the local id that the insert returns.
        RongIM.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, preview, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setUId(fromUserId);//以发送方 id 作为消息 UId
                // This sets the status on the returned object only. The stored status is changed
                // later through updateSentStatus.
                message.setSentStatus(Message.SentStatus.SENDING);
                // The local message id is what links the later server reply back to this message.
                int messageId = message.getMessageId();
                sendPrivateRequest(params, messageId);
            }

            // If the local insert fails, the server request is never made and the view hears
            // nothing.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * Sends a contact card. The whole ContactMessageWithUser is serialized as the server content,
     * while a ContactMessage built from its fields, plus this client's id from ApiInitializer, is
     * what the chat shows. Unlike the text path, the friend's portrait URI is passed as is, with
     * no default.
     */
    public void sendContactMessage(final String fromUserId, final String toUserId, String objectName, ContactMessageWithUser contactMessage, Friend targetFriend) {
        final String previewContent = new Gson().toJson(contactMessage);
        final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        final java.lang.String targetId = toUserId;
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(targetId)
                .objectName(objectName)
                .toUserAvatar(targetFriend.getPortraitUri())
                .toUserName(targetFriend.getName())
                .content(previewContent)
                .build();
        final ContactMessage preview = new ContactMessage(contactMessage.getUserId(), contactMessage.getName(),
                contactMessage.getPortraitUri(), contactMessage.getSendUserId(), contactMessage.getSendUserName(), ApiInitializer.getClientId(), contactMessage.getExtra());
        // The same insert-then-send order as for text: the server is contacted only after the
        // local card has an id.
        RongIM.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, preview, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setUId(fromUserId);//以发送方 id 作为消息 UId
                message.setSentStatus(Message.SentStatus.SENDING);
                int messageId = message.getMessageId();
                sendPrivateRequest(params, messageId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Sends a course card the same way as a contact card. The CourseMessageWithUser JSON goes to
     * the server, and a CourseMessage copied from its fields is inserted locally. No client id is
     * added, and the friend's avatar again has no default.
     */
    public void sendCourseMessage(final String fromUserId, final String toUserId, String objectName, CourseMessageWithUser courseMessage, Friend targetFriend) {
        final String previewContent = new Gson().toJson(courseMessage);
        final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        final java.lang.String targetId = toUserId;
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(targetId)
                .objectName(objectName)
                .toUserAvatar(targetFriend.getPortraitUri())
                .toUserName(targetFriend.getName())
                .content(previewContent)
                .build();
        final CourseMessage preview = new CourseMessage(courseMessage.getCourseId(), courseMessage.getCourseName(), courseMessage.getCourseImg(), courseMessage.getTitle(), courseMessage.getSendUserId(), courseMessage.getSendUserName(), courseMessage.getExtra());
        RongIM.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, preview, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setUId(fromUserId);//以发送方 id 作为消息 UId
                message.setSentStatus(Message.SentStatus.SENDING);
                int messageId = message.getMessageId();
                sendPrivateRequest(params, messageId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


    }

    /**
     * Posts a private message and maps the reply onto the local message. Code "200" marks it SENT,
     * while any other code or either error callback marks it FAILED. For example, a reply code of
     * "500" ends with FAILED for that messageId.
     */
    private void sendPrivateRequest(ConversationMessageParams params, final int messageId) {
        addSubscription(ParentApi2.sendMessage(params)
                .subscribe((new ApiSubscriber<SendMessageResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(SendMessageResponse response) {
                        if ("200".equals(response.result.code)) {
                            updateSentStatus(Message.SentStatus.SENT, messageId);
                        } else {
                            updateSentStatus(Message.SentStatus.FAILED, messageId);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // Both error overloads mark the message FAILED, so an error reported
                        // through either one does not leave it in SENDING.
                        updateSentStatus(Message.SentStatus.FAILED, messageId);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        updateSentStatus(Message.SentStatus.FAILED, messageId);
                    }
                })));
    }

    /**
     * Group text follows the private text path, with two differences. The parameters carry only
     * the group id, with no recipient name or avatar. The local message goes into a GROUP
     * conversation keyed by the group id.
     */
    public void sendGroupTextMessage(final String fromUserId, final String groupId, String objectName, String content, TextMessage newMessage) {
        TextMessage targetMessage;
        final Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        final java.lang.String targetId = groupId;
        String previewContent;
        if (newMessage == null) {
            previewContent = new Gson().toJson(new TextMessageWithUser(content, buildSender()));
            targetMessage = new TextMessage(content);
        } else {
            previewContent = new Gson().toJson(new TextMessageWithUser(newMessage.getContent(), buildSender()));
            targetMessage = newMessage;
        }
        final ConversationMessageParams params = new ConversationMessageParams.Builder()
                .objectName(objectName)
                .fromUserId(fromUserId)
                .toGroupId(groupId)
                .content(previewContent)
                .build();
        final TextMessage preview = targetMessage;
        // Here too, the server request is made only after the local insert returns an id.
        RongIM.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, preview, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setUId(fromUserId);//以发送方 id 作为消息 UId
                message.setSentStatus(Message.SentStatus.SENDING);
                int messageId = message.getMessageId();
                sendGroupRequest(params, messageId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Uses the same status mapping as sendPrivateRequest, but posts to the group endpoint.
     */
    private void sendGroupRequest(ConversationMessageParams params, final int messageId) {
        addSubscription(ParentApi2.sendConversationMessage(params)
                .subscribe(new ApiSubscriber<SendMessageResponse>() {
                    @Override
                    public void onSuccess(SendMessageResponse response) {
                        // For example, a "200" reply turns the local group message to SENT;
                        // anything else turns it to FAILED.
                        if ("200".equals(response.result.code)) {
                            updateSentStatus(Message.SentStatus.SENT, messageId);
                        } else {
                            updateSentStatus(Message.SentStatus.FAILED, messageId);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        updateSentStatus(Message.SentStatus.FAILED, messageId);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        updateSentStatus(Message.SentStatus.FAILED, messageId);
                    }
                }));
    }

    /**
     * Writes the new status to the message stored by the IM client. Only after that write succeeds
     * is the view told, so the screen and the store agree. If the write fails, the view is not
     * updated.
     */
    private void updateSentStatus(final Message.SentStatus status, final int messageId) {
        RongIM.getInstance().setMessageSentStatus(messageId, status, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                getView().updateSentStatus(messageId, status);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }



    /**
     * Picks the sender name used in previews. The user name is used if set. Otherwise it is the
     * fixed label followed by the last four phone digits, and failing that the bare label. For
     * example, an empty name with phone 5551234567 gives the label plus 4567.
     */
    public ChatSender buildSender() {
        String name;
        // The check needs more than four characters, so a phone of exactly four digits falls
        // through to the bare label. When the name is empty, getPhone() must not return null.
        if (TextUtils.isEmpty(UserSession.getUserName()) && UserSession.getPhone().length() > 4) {
            name = "家长" + UserSession.getPhone().substring(UserSession.getPhone().length() - 4);
        } else if (!TextUtils.isEmpty(UserSession.getUserName())) {
            name = UserSession.getUserName();
        } else {
            name = "家长";
        }
        // A missing avatar is replaced by the same default logo address used for friends without a
        // portrait.
        return new ChatSender(UserSession.getUserId(), name, TextUtils.isEmpty(UserSession.getAvatar()) ? "http://file.example/imlogo.png" : UserSession.getAvatar());
    }
}
