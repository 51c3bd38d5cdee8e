/*
 * Extends StudentDetailMessage by adding one ChatSender. The constructor takes the sender with the
 * eight student values, and the getter and setter let callers read or replace it later.
 */
package com.renteto.parents.x.ui.IM.entity;

import com.renteto.parents.x.ui.IM.message.StudentDetailMessage;

public class StudentMessageWithUser extends StudentDetailMessage {

    private ChatSender user;

    public StudentMessageWithUser(String studentId, String portraitUrl, String name, String gender, String age, String className, String courseId, String contact, ChatSender user) {
        // The eight student values go unchanged, in this order, to the StudentDetailMessage
        // constructor.
        super(studentId, portraitUrl, name, gender, age, className, courseId, contact);
        this.user = user;
    }

    public ChatSender getUser() {
        return user;
    }

    public void setUser(ChatSender user) {
        this.user = user;
    }
}
