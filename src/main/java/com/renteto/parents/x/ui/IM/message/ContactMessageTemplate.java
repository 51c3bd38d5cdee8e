/*
 * Renders a ContactMessage as a row in the chat list. newView inflates the card layout once for
 * each recycled row, and bindView fills in the contact's name for each message shown.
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
 * 名片消息在会话中的样式：联系人名字与“个人名片”
 */
public class ContactMessageTemplate extends MessageTemplate<ContactMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Passing false leaves the list to attach the row; the group only supplies layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_message_contact, group, false);
    }

    @Override
    public void bindView(View view, int position, ContactMessage content, Message message) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(content.getName());
    }
}
