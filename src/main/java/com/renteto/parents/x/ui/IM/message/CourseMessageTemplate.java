/*
 * Renders a CourseMessage as a row in the chat list. newView inflates the course layout, and
 * bindView writes the course name and title into their two text views each time a row is reused.
 */
package com.renteto.parents.x.ui.IM.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;

import io.rong.imkit.MessageTemplate;
import io.rong.imlib.model.Message;

/**
 * 课程消息在会话中的样式：课程名与课程说明
 */
public class CourseMessageTemplate extends MessageTemplate<CourseMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // The parent is used only for layout params, and false leaves the list to attach the row.
        return LayoutInflater.from(context).inflate(R.layout.item_message_course, group, false);
    }

    @Override
    public void bindView(View view, int position, CourseMessage content, Message message) {
        ((TextView) view.findViewById(R.id.tv_course_name)).setText(content.getCourseName());
        ((TextView) view.findViewById(R.id.tv_course_title)).setText(content.getTitle());
    }
}
