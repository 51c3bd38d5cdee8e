/*
 * Receives a message id and its new send status from the sending presenter.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import io.rong.imlib.model.Message;

/**
 * 消息发送状态
 */
public interface MessageSentView {
    void updateSentStatus(int messageId, Message.SentStatus status);
}
