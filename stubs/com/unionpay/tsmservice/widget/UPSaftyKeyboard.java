/*
 * Stand-in for the UnionPay TSM safety keyboard (com.unionpay.tsmservice.widget.UPSaftyKeyboard),
 * the outer class of the first-commit handler callback UPSaftyKeyboard$1: it keeps the listeners
 * and the current editor that callback reads, and show/hide/changeEditor post the messages it
 * handles (0 shown, 1 hidden, 2 editor changed). No nested class here may compile to the name
 * UPSaftyKeyboard$1, which the first-commit file takes.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Looper;

public class UPSaftyKeyboard {
    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(int editor);
    }

    OnShowListener onShowListener;
    OnHideListener onHideListener;
    OnEditorChangeListener onEditorChangeListener;
    int currentEditor;

    private boolean showing;
    private final Handler handler = new Handler(Looper.getMainLooper(), new UPSaftyKeyboard$1(this));

    public void setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnHideListener(OnHideListener listener) {
        onHideListener = listener;
    }

    public void setOnEditorChangeListener(OnEditorChangeListener listener) {
        onEditorChangeListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        handler.sendEmptyMessage(0);
    }

    public void hide() {
        handler.sendEmptyMessage(1);
    }

    public void changeEditor(int editor) {
        handler.obtainMessage(2, editor, 0).sendToTarget();
    }

    /** The step the hide message runs after the hide listener: the keyboard is no longer shown. */
    static void access$11500(UPSaftyKeyboard keyboard) {
        keyboard.showing = false;
    }
}
