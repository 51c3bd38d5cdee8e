/*
 * Receives the latest message text and its date; provideContext gives the presenter a Context.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import android.content.Context;

/**
 * 最新一条消息
 */
public interface IMView {
    void showLastMessage(String content, String date);

    Context provideContext();
}
