/*
 * Holds a message sender's id, name and portrait, which are fixed in the constructor and then only
 * read through getters.
 */
package com.renteto.parents.x.ui.IM.entity;

/**
 * 消息发送人：随消息一起发出的发送方 id、名字与头像
 */
public class ChatSender {

    private String id;
    private String name;
    private String portrait;

    public ChatSender(String id, String name, String portrait) {
        this.id = id;
        this.name = name;
        this.portrait = portrait;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
