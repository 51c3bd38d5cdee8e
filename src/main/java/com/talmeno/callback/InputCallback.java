package com.talmeno.callback;

/**
 * Text typed in the pad's text popup: each change, and the text when it is confirmed.
 */
public interface InputCallback {
    void onTextSubmit(String text);

    void onTextChange(String text);
}
