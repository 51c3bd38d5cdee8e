/*
 * Inflates an image, a text and a retry button into itself and switches them between three states:
 * blank after construction or resetView, empty, and error with the retry button shown. The texts
 * and images come from the epl_ attributes, with app defaults for any left unset. One click
 * listener, set on both the whole layout and the retry button, calls the OnEmptyRefreshListener.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * The page shown in place of a list or web page when there is nothing to show (showEmpty) or
 * loading failed (showError). Its visibility is left to the screen. A tap on it, or on the retry
 * button of the error state, asks the OnEmptyRefreshListener to load again.
 */
public class EmptyPageLayout extends FrameLayout {
    private ImageView image;
    private TextView text;
    private TextView retry;
    private CharSequence emptyText;
    private CharSequence errorText;
    private Drawable emptyImage;
    private Drawable errorImage;
    private OnEmptyRefreshListener listener;

    public EmptyPageLayout(Context context) {
        this(context, null);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_page, this, true);
        image = (ImageView) findViewById(R.id.empty_page_image);
        text = (TextView) findViewById(R.id.empty_page_text);
        retry = (TextView) findViewById(R.id.empty_page_retry);

        // Any attribute left unset reads as null here, so the defaults below fill it in.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyPageLayout);
        emptyText = a.getText(R.styleable.EmptyPageLayout_epl_emptyText);
        errorText = a.getText(R.styleable.EmptyPageLayout_epl_errorText);
        emptyImage = a.getDrawable(R.styleable.EmptyPageLayout_epl_emptyImage);
        errorImage = a.getDrawable(R.styleable.EmptyPageLayout_epl_errorImage);
        // All values are read before recycle, because the TypedArray must not be used after it.
        a.recycle();
        if (emptyText == null) emptyText = context.getString(R.string.widget_empty_page_empty);
        if (errorText == null) errorText = context.getString(R.string.widget_empty_page_error);
        if (emptyImage == null) emptyImage = context.getResources().getDrawable(R.drawable.widget_empty_page_image);
        // When no epl_ images are given, both states use the same default image.
        if (errorImage == null) errorImage = context.getResources().getDrawable(R.drawable.widget_empty_page_image);

        OnClickListener refresh = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setOnRefreshListener has been called does nothing.
                if (listener != null) listener.onRefresh();
            }
        };
        // The whole page is clickable, so a tap in the empty state also asks for a reload, not
        // only a tap on the retry button.
        setOnClickListener(refresh);
        retry.setOnClickListener(refresh);
        // The page starts blank; nothing shows until showEmpty or showError is called.
        resetView();
    }

    public void setOnRefreshListener(OnEmptyRefreshListener listener) {
        this.listener = listener;
    }

    public void showEmpty() {
        image.setImageDrawable(emptyImage);
        image.setVisibility(VISIBLE);
        text.setText(emptyText);
        text.setVisibility(VISIBLE);
        // The empty state hides the retry button, but the page itself still reports taps.
        retry.setVisibility(GONE);
    }

    public void showError() {
        image.setImageDrawable(errorImage);
        image.setVisibility(VISIBLE);
        text.setText(errorText);
        text.setVisibility(VISIBLE);
        retry.setVisibility(VISIBLE);
    }

    /**
     * Replaces the text shown under the image, e.g. "暂无群组" after showEmpty.
     */
    public void setMessageText(CharSequence message) {
        // The stored emptyText and errorText are not changed, so the next showEmpty or showError
        // puts the configured text back.
        text.setText(message);
        text.setVisibility(VISIBLE);
    }

    /**
     * Clears both states, leaving a blank page.
     */
    public void resetView() {
        image.setVisibility(GONE);
        text.setVisibility(GONE);
        retry.setVisibility(GONE);
    }

    public interface OnEmptyRefreshListener {
        void onRefresh();
    }
}
