// Stand-in for the RongCloud IM SDK (in-process): the client: connection by token, message type registry, and the local store's operations with their callbacks.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * There is no cloud behind this client: connecting accepts any non-empty token, and every
 * operation works on the {@link LocalStore} of the user the last successful connect signed in
 * (an anonymous store before that). Every callback is delivered on the main looper, after the
 * call has returned.
 */
public class RongIMClient {

    public enum ErrorCode {
        /** A missing conversation type, target id or content, an unregistered content type, or an unknown message id. */
        PARAMETER_ERROR
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /** The token is not one this client accepts (here: an empty token). */
        public abstract void onTokenIncorrect();
    }

    /** Told, on the main looper, that a conversation's messages or settings changed. */
    public interface StoreListener {
        void onStoreChanged(Conversation.ConversationType type, String targetId);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static Handler mainHandler;

    private final Map<String, LocalStore> stores = new HashMap<>();
    private final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private String currentUserId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- delivery

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the task on the main looper. */
    public static void post(Runnable task) {
        mainHandler().post(task);
    }

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    private static void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    private void changed(final Conversation.ConversationType type, final String targetId) {
        post(new Runnable() {
            @Override
            public void run() {
                for (StoreListener listener : storeListeners) {
                    listener.onStoreChanged(type, targetId);
                }
            }
        });
    }

    public void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    // ---- connection

    /**
     * The user id a token stands for: its text before the first '@', or the whole token when it
     * has none (a token "p42@abc" signs in user "p42").
     */
    public static String userIdOf(String token) {
        int at = token.indexOf('@');
        return at > 0 ? token.substring(0, at) : token;
    }

    /**
     * An empty token gets onTokenIncorrect; any other signs in the user it stands for
     * ({@link #userIdOf}) and gets onSuccess with that id.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                String userId = userIdOf(token);
                synchronized (INSTANCE) {
                    INSTANCE.currentUserId = userId;
                }
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    /** The signed-in user's id, or null before a connect succeeded. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    private synchronized LocalStore store() {
        String key = currentUserId == null ? "" : currentUserId;
        LocalStore store = stores.get(key);
        if (store == null) {
            store = new LocalStore();
            stores.put(key, store);
        }
        return store;
    }

    // ---- message types

    /**
     * Registers a content type under its {@link MessageTag} object name. It needs the tag and a
     * (byte[]) constructor that decodes what encode() wrote.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getDeclaredConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor to decode it", e);
        }
        synchronized (MESSAGE_TYPES) {
            MESSAGE_TYPES.put(tag.value(), type);
        }
    }

    /** The registered class for an object name, or null. */
    public static Class<? extends MessageContent> getMessageType(String objectName) {
        synchronized (MESSAGE_TYPES) {
            return MESSAGE_TYPES.get(objectName);
        }
    }

    /** Decodes bytes of a registered type; null when the type is unknown or its constructor fails. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = getMessageType(objectName);
        if (type == null || data == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (Exception e) {
            io.rong.common.RLog.e("RongIMClient", "decode " + objectName + ": " + e);
            return null;
        }
    }

    private static boolean isRegistered(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null && getMessageType(tag.value()) != null;
    }

    // ---- store operations

    private static boolean valid(Conversation.ConversationType type, String targetId) {
        return type != null && !TextUtils.isEmpty(targetId);
    }

    /**
     * Stores a message this user sends, with the given status. The content is encoded here, on
     * the caller's thread.
     */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        if (!valid(type, targetId) || content == null || sentStatus == null || !isRegistered(content)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        byte[] data = content.encode();
        Message message = store().insert(type, targetId, getCurrentUserId(), Message.MessageDirection.SEND, sentStatus,
                content, data);
        changed(type, targetId);
        success(callback, message);
    }

    /**
     * Stores a message from senderUserId (received, unless the sender is this user).
     */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, ResultCallback<Message> callback) {
        if (!valid(type, targetId) || content == null || TextUtils.isEmpty(senderUserId) || !isRegistered(content)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        boolean mine = senderUserId.equals(getCurrentUserId());
        byte[] data = content.encode();
        Message message = store().insert(type, targetId, senderUserId,
                mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE,
                mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED, content, data);
        changed(type, targetId);
        success(callback, message);
    }

    /** onSuccess(true) once stored; onError(PARAMETER_ERROR) when no message has that id. */
    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, ResultCallback<Boolean> callback) {
        Message message = sentStatus == null ? null : store().setSentStatus(messageId, sentStatus);
        if (message == null) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        changed(message.getConversationType(), message.getTargetId());
        success(callback, true);
    }

    /** The conversation's messages, oldest first. */
    public void getMessages(Conversation.ConversationType type, String targetId, ResultCallback<List<Message>> callback) {
        if (!valid(type, targetId)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        success(callback, store().getMessages(type, targetId));
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (!valid(type, targetId)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        store().clearMessages(type, targetId);
        changed(type, targetId);
        success(callback, true);
    }

    /** onSuccess(true) when a conversation was removed, false when there was none. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (!valid(type, targetId)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        boolean removed = store().removeConversation(type, targetId);
        changed(type, targetId);
        success(callback, removed);
    }

    /** onSuccess(null) when the conversation does not exist. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (!valid(type, targetId)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        success(callback, store().getConversation(type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        success(callback, store().getConversationList());
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        if (!valid(type, targetId)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        store().setTop(type, targetId, isTop);
        changed(type, targetId);
        success(callback, true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (!valid(type, targetId)) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        success(callback, store().getNotificationStatus(type, targetId));
    }

    /** onSuccess with the status now in force. */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (!valid(type, targetId) || status == null) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        store().setNotificationStatus(type, targetId, status);
        changed(type, targetId);
        success(callback, status);
    }
}
