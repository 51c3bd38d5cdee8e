package com.zalnotra.message;

/**
 * Hands room events to the room page that is showing (its MessageHandler); with none set they are
 * dropped.
 */
public class MessageCenter {
    private static final MessageCenter instance = new MessageCenter();
    private MessageHandler listener;

    public static MessageCenter getInstance() {
        return instance;
    }

    public void setListener(MessageHandler listener) {
        this.listener = listener;
    }

    public void onRoomLeave() {
        if (listener != null) {
            listener.onRoomLeave();
        }
    }

    public void onChatMessage(String message) {
        if (listener != null) {
            listener.onChatMessage(message);
        }
    }
}
