package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A Toolbar with a centred title and a right-hand text button and image button. The right buttons
 * stay hidden until given text or an image, in the layout or by the screen.
 */
public class ToolbarWrapper extends Toolbar {
    private TextView centerTitle;
    private TextView rightTextButton;
    private ImageView rightImageButton;

    public ToolbarWrapper(Context context) {
        this(context, null);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar_wrapper, this, true);
        centerTitle = (TextView) findViewById(R.id.toolbar_center_title);
        rightTextButton = (TextView) findViewById(R.id.toolbar_right_text);
        rightImageButton = (ImageView) findViewById(R.id.toolbar_right_image);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarWrapper);
        CharSequence title = a.getText(R.styleable.ToolbarWrapper_tw_centerTitle);
        CharSequence rightText = a.getText(R.styleable.ToolbarWrapper_tw_rightText);
        Drawable rightImage = a.getDrawable(R.styleable.ToolbarWrapper_tw_rightImage);
        a.recycle();

        if (!TextUtils.isEmpty(title)) setCenterTitle(title);
        if (!TextUtils.isEmpty(rightText)) {
            rightTextButton.setText(rightText);
            rightTextButton.setVisibility(VISIBLE);
        }
        if (rightImage != null) {
            rightImageButton.setImageDrawable(rightImage);
            rightImageButton.setVisibility(VISIBLE);
        }
    }

    public void setCenterTitle(CharSequence title) {
        centerTitle.setText(title);
    }

    /**
     * The title a user sees is the centred one, so that is what getTitle answers once it is set.
     */
    @Override
    public CharSequence getTitle() {
        CharSequence title = centerTitle == null ? null : centerTitle.getText();
        return TextUtils.isEmpty(title) ? super.getTitle() : title;
    }

    public TextView getRightTextButton() {
        return rightTextButton;
    }

    public ImageView getRightImageButton() {
        return rightImageButton;
    }
}
