package com.zalnotra.entity;

import com.velmeren.room.RoomUser;

/**
 * One line of the room's chat list. A user's message has its sender and text (and, once asked
 * for, a translation). A system line is a join/leave notice (message type 1), a notice that a
 * user went to or came back from the background, or a plain text notice; ban type 1 shows it in
 * the ban style.
 */
public class ChatMessage {
    private final RoomUser user;
    private final String message;
    private final boolean systemMessage;
    private int messageType;
    private boolean join;
    private boolean inBackground;
    private int banType;
    private String translation;
    private boolean translated;

    public ChatMessage(RoomUser user, String message, boolean systemMessage) {
        this.user = user;
        this.message = message;
        this.systemMessage = systemMessage;
    }

    /**
     * A notice that a user came into the room or left it.
     */
    public static ChatMessage joinNotice(RoomUser user, boolean join) {
        ChatMessage notice = new ChatMessage(user, null, true);
        notice.messageType = 1;
        notice.join = join;
        return notice;
    }

    public RoomUser getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSystemMessage() {
        return systemMessage;
    }

    public int getMessageType() {
        return messageType;
    }

    public boolean isJoin() {
        return join;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public int getBanType() {
        return banType;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
        this.translated = translation != null;
    }
}
