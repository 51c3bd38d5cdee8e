/*
 * Limits a text to collapsedLines lines with an ellipsis at the end, and the view's own click
 * toggles between that limit and no limit; expanded holds the current state.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.renteto.parents.x.R;

/**
 * A text that shows its first lines only (etv_collapsedLines, 3 by default) ending in "…"; a tap
 * shows it all, and another tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    private int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Read once, in the constructor; each fold restores this value, whatever line limit other
        // code has set in the meantime.
        collapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_collapsedLines, 3);
        a.recycle();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        // The view listens to its own clicks, so if a caller sets another click listener it
        // replaces this one and the toggling stops.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the line limit, so every line shows.
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
