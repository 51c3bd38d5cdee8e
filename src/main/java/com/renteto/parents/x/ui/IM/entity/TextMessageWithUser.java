/*
 * Extends the RongCloud TextMessage with a ChatSender reference. The text goes to TextMessage's
 * constructor, and the sender is held in this subclass's field.
 */
package com.renteto.parents.x.ui.IM.entity;

import io.rong.message.TextMessage;

public class TextMessageWithUser extends TextMessage{

    private ChatSender user;

    public TextMessageWithUser(String s,ChatSender user) {
        super(s);
        this.user = user;
    }

    public ChatSender getUser() {
        return user;
    }

    public void setUser(ChatSender user) {
        this.user = user;
    }
}
