// Stand-in for the RongCloud IM SDK (in-process): one stored message: id, conversation, sender, direction, sent status and content.
package io.rong.imlib.model;

public class Message {

    /**
     * Only four states exist here; RongCloud's SentStatus also has others, such as READ and
     * DESTROYED.
     */
    public enum SentStatus {
        SENDING,
        FAILED,
        SENT,
        RECEIVED
    }

    public enum MessageDirection {
        SEND,
        RECEIVE
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private String uId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private String objectName;
    private MessageContent content;
    private long sentTime;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageDirection messageDirection, SentStatus sentStatus, String objectName, MessageContent content,
                   long sentTime) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.sentStatus = sentStatus;
        this.objectName = objectName;
        this.content = content;
        this.sentTime = sentTime;
    }

    /** A copy carrying the given content (a fresh decode of the stored bytes). */
    public Message copyWith(MessageContent content) {
        Message copy = new Message(messageId, conversationType, targetId, senderUserId, messageDirection, sentStatus,
                objectName, content, sentTime);
        copy.uId = uId;
        return copy;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    /** Global id of the message; the store sets none, callers may. */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
