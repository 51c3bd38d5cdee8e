package com.zalnotra.message;

/**
 * A room page that takes requests from the message center: signalling messages to publish or
 * delete (as JSON), leaving the room, chat, preferences and int events.
 */
public interface MessageHandler {
    void publishMessage(String json);

    void deleteMessage(String json);

    void onRoomLeave();

    void onChatMessage(String string);

    void savePreference(String key, String value);

    void onIntEvent(String key, int value);
}
