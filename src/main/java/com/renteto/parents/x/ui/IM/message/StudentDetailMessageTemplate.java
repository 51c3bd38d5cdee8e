/*
 * Renders a StudentDetailMessage as a row in the chat list. newView inflates the student layout,
 * and bindView shows only the student's name and class, even though the message carries more
 * fields.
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
 * 学生详情消息在会话中的样式：学生姓名与班级
 */
public class StudentDetailMessageTemplate extends MessageTemplate<StudentDetailMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // false leaves the list to attach the row; group supplies layout params only.
        return LayoutInflater.from(context).inflate(R.layout.item_message_student, group, false);
    }

    @Override
    public void bindView(View view, int position, StudentDetailMessage content, Message message) {
        ((TextView) view.findViewById(R.id.tv_student_name)).setText(content.getName());
        ((TextView) view.findViewById(R.id.tv_class_name)).setText(content.getClassName());
    }
}
