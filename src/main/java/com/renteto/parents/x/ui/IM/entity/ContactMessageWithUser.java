/*
 * Extends ContactMessage by adding one ChatSender. The constructor takes the sender alongside the
 * seven message values, and the getter and setter let callers read or replace it later.
 */
package com.renteto.parents.x.ui.IM.entity;

import com.renteto.parents.x.ui.IM.message.ContactMessage;

public class ContactMessageWithUser extends ContactMessage {

    private ChatSender user;

    public ContactMessageWithUser(String courseId, String lessonId, String courseStartDate, String courseEndDate, String teacherName, String imgUrl, String contact, ChatSender user) {
        // The seven message values go unchanged, in this order, to the ContactMessage constructor.
        super(courseId, lessonId, courseStartDate, courseEndDate, teacherName, imgUrl, contact);
        this.user = user;
    }

    public ChatSender getUser() {
        return user;
    }

    public void setUser(ChatSender user) {
        this.user = user;
    }
}
