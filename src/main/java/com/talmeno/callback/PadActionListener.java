package com.talmeno.callback;

/**
 * Shows the text being typed on a pad at the tapped point, in the pad's font size and colour.
 */
public interface PadActionListener {
    void openTextEditor(float x, float y, int size, int color);

    void updateText(String text);

    void closeTextEditor();
}
