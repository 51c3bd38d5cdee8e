/*
 * Dispatches messages to the listeners on the owning keyboard, with what set to 0 for show, 1 for
 * hide and 2 for an editor change.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {


    final UPSaftyKeyboard keyboard;


    UPSaftyKeyboard$1(UPSaftyKeyboard uPSaftyKeyboard) {
        this.keyboard = uPSaftyKeyboard;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean result = true;
        switch (msg.what) {
            case 0:
                if (this.keyboard.onShowListener != null) {
                    this.keyboard.onShowListener.onShow();
                    break;
                }
                break;
            // Code 1 calls access$11500 on the keyboard even when no hide listener is set.
            case 1:
                if (this.keyboard.onHideListener != null) {
                    this.keyboard.onHideListener.onHide();
                }
                UPSaftyKeyboard.access$11500(this.keyboard);
                break;
            case 2:
                if (this.keyboard.onEditorChangeListener != null) {
                    // currentEditor changes only when a change listener exists; what=2, arg1=3
                    // stores 3 and then reports 3.
                    this.keyboard.currentEditor = msg.arg1;
                    this.keyboard.onEditorChangeListener.onEditorChanged(this.keyboard.currentEditor);
                    break;
                }
                break;
            // Returning false lets the Handler run its own handleMessage for unknown codes.
            default:
                result = false;
                break;
        }
        return result;
    }

}
