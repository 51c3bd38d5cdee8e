// Stand-in for the RongCloud IM SDK (in-process): the local message store of one signed-in user, kept in memory per (ConversationType, targetId).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are kept as their encoded bytes, as a database would keep them; every message handed
 * out carries a fresh decode (see {@link RongIMClient#decode}), so callers never share the stored
 * content. Message ids are unique across all stores.
 */
public final class LocalStore {

    private static int nextMessageId = 1;

    private static final class Stored {
        final Message message;
        final byte[] data;
        final MessageContent original;

        Stored(Message message, byte[] data, MessageContent original) {
            this.message = message;
            this.data = data;
            this.original = original;
        }

        Message copy() {
            MessageContent content = RongIMClient.decode(message.getObjectName(), data);
            return message.copyWith(content != null ? content : original);
        }
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Stored>> messages = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private static synchronized int newMessageId() {
        return nextMessageId++;
    }

    private Conversation conversationFor(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            Conversation.ConversationNotificationStatus status = notificationStatus.get(key);
            if (status != null) {
                conversation.setNotificationStatus(status);
            }
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Stores a message and makes its conversation exist. A type not flagged PERSISTED is not kept:
     * the message comes back with id -1 and the store is unchanged.
     */
    public synchronized Message insert(Conversation.ConversationType type, String targetId, String senderUserId,
                                       Message.MessageDirection direction, Message.SentStatus status,
                                       MessageContent content, byte[] data) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        boolean persisted = (tag.flag() & MessageTag.PERSISTED) != 0;
        Message message = new Message(persisted ? newMessageId() : -1, type, targetId, senderUserId, direction, status,
                tag.value(), content, System.currentTimeMillis());
        Stored stored = new Stored(message, data, content);
        if (persisted) {
            String key = key(type, targetId);
            List<Stored> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(stored);
            conversationFor(type, targetId);
        }
        return stored.copy();
    }

    /** Null when no message has that id. */
    public synchronized Message setSentStatus(int messageId, Message.SentStatus status) {
        for (List<Stored> list : messages.values()) {
            for (Stored stored : list) {
                if (stored.message.getMessageId() == messageId) {
                    stored.message.setSentStatus(status);
                    return stored.message;
                }
            }
        }
        return null;
    }

    /** The conversation's messages, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        List<Stored> list = messages.get(key(type, targetId));
        if (list != null) {
            for (Stored stored : list) {
                result.add(stored.copy());
            }
        }
        return result;
    }

    /** Drops the conversation's messages; the conversation itself stays. */
    public synchronized void clearMessages(Conversation.ConversationType type, String targetId) {
        messages.remove(key(type, targetId));
    }

    /** Drops the conversation from the list (its pin with it); its messages stay until cleared. */
    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return conversations.remove(key(type, targetId)) != null;
    }

    /** A copy, or null when the conversation does not exist. */
    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        return conversation == null ? null : snapshot(conversation);
    }

    /** Pinned conversations first, then by latest message, newest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            result.add(snapshot(conversation));
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    /** Pinning makes the conversation exist. */
    public synchronized void setTop(Conversation.ConversationType type, String targetId, boolean top) {
        conversationFor(type, targetId).setTop(top);
    }

    /** Kept per (type, targetId) whether or not the conversation exists; NOTIFY until set. */
    public synchronized Conversation.ConversationNotificationStatus getNotificationStatus(
            Conversation.ConversationType type, String targetId) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(key(type, targetId));
        return status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status;
    }

    public synchronized void setNotificationStatus(Conversation.ConversationType type, String targetId,
                                                   Conversation.ConversationNotificationStatus status) {
        String key = key(type, targetId);
        notificationStatus.put(key, status);
        Conversation conversation = conversations.get(key);
        if (conversation != null) {
            conversation.setNotificationStatus(status);
        }
    }

    private Conversation snapshot(Conversation conversation) {
        Conversation copy = conversation.copy();
        List<Stored> list = messages.get(key(conversation.getConversationType(), conversation.getTargetId()));
        copy.setLatestMessage(list == null || list.isEmpty() ? null : list.get(list.size() - 1).copy());
        return copy;
    }
}
