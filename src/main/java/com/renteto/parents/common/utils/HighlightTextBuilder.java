package com.renteto.parents.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the parts of a text that stand between two markers, and the rest in another colour; the
 * markers go. With markers "{}", "第{3}/10节课" becomes "第3/10节课" with "3" highlighted.
 */
public class HighlightTextBuilder {
    private final CharSequence source;
    private char open = '{';
    private char close = '}';
    private int highlightColor;
    private int normalColor;

    private HighlightTextBuilder(CharSequence source) {
        this.source = source;
    }

    public static HighlightTextBuilder from(CharSequence source) {
        return new HighlightTextBuilder(source);
    }

    /** The opening and the closing marker, as a text of two characters. */
    public HighlightTextBuilder setMarkers(String markers) {
        open = markers.charAt(0);
        close = markers.charAt(1);
        return this;
    }

    public HighlightTextBuilder setHighlightColor(int color) {
        highlightColor = color;
        return this;
    }

    public HighlightTextBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        int start = -1;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c == open && start < 0) {
                start = text.length();
            } else if (c == close && start >= 0) {
                text.setSpan(new ForegroundColorSpan(highlightColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            } else {
                int at = text.length();
                text.append(c);
                if (start < 0) {
                    text.setSpan(new ForegroundColorSpan(normalColor), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
