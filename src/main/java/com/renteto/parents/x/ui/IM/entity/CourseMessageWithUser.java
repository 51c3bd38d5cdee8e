/*
 * Extends CourseMessage by adding one ChatSender. The constructor takes the sender alongside the
 * seven course message values, and the getter and setter let callers read or replace it later.
 */
package com.renteto.parents.x.ui.IM.entity;

import com.renteto.parents.x.ui.IM.message.CourseMessage;

public class CourseMessageWithUser extends CourseMessage {

    private ChatSender user;


    public CourseMessageWithUser(String courseId, String courseName, String courseImg, String title, String sendUserId, String sendUserName, String extra, ChatSender user) {
        // CourseMessage stores these seven values as given. The user is kept only in this
        // subclass's field, which CourseMessage's encode and writeToParcel do not read.
        super(courseId, courseName, courseImg, title, sendUserId, sendUserName, extra);
        this.user = user;
    }

    public ChatSender getUser() {
        return user;
    }

    public void setUser(ChatSender user) {
        this.user = user;
    }
}
