/*
 * Groups typed text live. After every edit the watcher strips the separators, regroups the
 * characters by the pattern sizes and puts the cursor back after the same count of real
 * characters. The constructor reads both attributes once, and grouping is on only when a pattern
 * was given and the separator is not empty; the watcher is added only there, so grouping cannot be
 * switched on later. The formatting flag marks the watcher's own rewrite so it does not handle its
 * own change.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

/**
 * An EditText that can group what is typed, e.g. a phone number shown as "138 1234 5678": the
 * xet_separator attribute gives the separator and xet_pattern the group sizes ("3,4,4"). The
 * separators are only for show; getNonSeparatorText gives the text without them.
 */
public class XEditText extends AppCompatEditText {
    private String separator;
    private int[] pattern;
    private boolean formatting;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XEditText);
        separator = a.getString(R.styleable.XEditText_xet_separator);
        String patternText = a.getString(R.styleable.XEditText_xet_pattern);
        a.recycle();
        if (!TextUtils.isEmpty(patternText)) {
            // Each comma-separated part must be an integer, with spaces allowed around it;
            // anything else makes Integer.parseInt throw while the view is inflated.
            String[] parts = patternText.split(",");
            pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                pattern[i] = Integer.parseInt(parts[i].trim());
            }
            // A pattern with no separator groups with single spaces; a separator with no pattern
            // does nothing.
            if (separator == null) separator = " ";
        }
        if (hasGrouping()) {
            addTextChangedListener(new GroupingWatcher());
        }
    }

    private boolean hasGrouping() {
        return pattern != null && !TextUtils.isEmpty(separator);
    }

    /**
     * The text as typed, without the grouping separators.
     */
    public String getNonSeparatorText() {
        String text = getText() == null ? "" : getText().toString();
        // Every occurrence of the separator is removed, including any the user typed.
        return TextUtils.isEmpty(separator) ? text : text.replace(separator, "");
    }

    /**
     * Puts a separator after each group of the pattern (the last group size repeats), keeping the
     * cursor after the same number of real characters.
     */
    private String group(String raw) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int group = 0;
        while (index < raw.length()) {
            // Group sizes come from the pattern in turn, and the last one is reused past its end:
            // with 3,4,4 and separator " ", "138123456789012" becomes "138 1234 5678 9012".
            int size = pattern[Math.min(group, pattern.length - 1)];
            int end = Math.min(raw.length(), index + size);
            // A separator goes only between groups, never at the start or the end.
            if (sb.length() > 0) sb.append(separator);
            sb.append(raw, index, end);
            index = end;
            group++;
        }
        return sb.toString();
    }

    private class GroupingWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The replace below calls this watcher again, and the flag makes that nested call
            // return at once.
            if (formatting) return;
            String current = s.toString();
            int cursor = getSelectionEnd();
            // Counts the real characters before the cursor. The cursor is clamped into the text
            // because getSelectionEnd can return -1 when there is no selection.
            int realBeforeCursor = current.substring(0, Math.max(0, Math.min(cursor, current.length())))
                    .replace(separator, "").length();
            String grouped = group(current.replace(separator, ""));
            // Text that is already grouped is left alone, which also ends the cycle once the text
            // is stable.
            if (grouped.equals(current)) return;
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
            int newCursor = 0;
            int real = 0;
            // Walks the new text, stepping over whole separators, until as many real characters
            // have been passed as were before the cursor. Typing "1" at the end of "138" gives
            // realBeforeCursor 4 and text "138 1", and the cursor lands at 5.
            while (newCursor < grouped.length() && real < realBeforeCursor) {
                if (!grouped.startsWith(separator, newCursor)) {
                    real++;
                    newCursor++;
                } else {
                    newCursor += separator.length();
                }
            }
            setSelection(Math.min(newCursor, s.length()));
        }
    }
}
