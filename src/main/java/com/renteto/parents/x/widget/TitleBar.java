/*
 * Inflates its layout into itself, then reads the TitleBar attributes to fill each part. Text and
 * image parts are hidden when their attribute is empty or missing, the back arrow follows
 * tb_showBack, and the title text is set as given. Every part except the title forwards taps
 * through onClick, which picks the matching TitleBarActionListener method by comparing the tapped
 * view with the stored fields.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A title bar: back arrow, left text and image, centred title and image, right text and image.
 * Each part shows only when the layout gives it content (the back arrow shows unless
 * tb_showBack is false). Taps are reported to the TitleBarActionListener.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {
    private ImageView back;
    private TextView leftText;
    private ImageView leftImage;
    private TextView title;
    private ImageView centerImage;
    private TextView rightText;
    private ImageView rightImage;
    private TitleBarActionListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the layout's views inside this RelativeLayout, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        back = (ImageView) findViewById(R.id.title_bar_back);
        leftText = (TextView) findViewById(R.id.title_bar_left_text);
        leftImage = (ImageView) findViewById(R.id.title_bar_left_image);
        title = (TextView) findViewById(R.id.title_bar_title);
        centerImage = (ImageView) findViewById(R.id.title_bar_center_image);
        rightText = (TextView) findViewById(R.id.title_bar_right_text);
        rightImage = (ImageView) findViewById(R.id.title_bar_right_image);

        // The TypedArray is released by recycle below, so every attribute must be read before that
        // call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        back.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_showBack, true) ? VISIBLE : GONE);
        showText(leftText, a.getText(R.styleable.TitleBar_tb_leftText));
        showImage(leftImage, a.getDrawable(R.styleable.TitleBar_tb_leftImage));
        // Unlike the other text parts, the title is not hidden when empty.
        title.setText(a.getText(R.styleable.TitleBar_tb_title));
        showImage(centerImage, a.getDrawable(R.styleable.TitleBar_tb_centerImage));
        showText(rightText, a.getText(R.styleable.TitleBar_tb_rightText));
        Drawable rightTextDrawable = a.getDrawable(R.styleable.TitleBar_tb_rightTextDrawable);
        if (rightTextDrawable != null) {
            // The drawable goes on the right of the text at its own intrinsic size. Without the
            // attribute, the right text keeps whatever compound drawables the layout gave it.
            rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightTextDrawable, null);
        }
        showImage(rightImage, a.getDrawable(R.styleable.TitleBar_tb_rightImage));
        a.recycle();

        // The title gets no listener here, so taps on it are not reported.
        back.setOnClickListener(this);
        leftText.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        centerImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        // Null or empty text hides the view with GONE, so it takes no room in the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static void showImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        // A null drawable hides the view the same way.
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setOnTitleBarActionListener(TitleBarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the text in the right text button; empty text hides it.
     */
    public void setRightText(CharSequence text) {
        // Can be called at any time after construction to show, change or hide the right text.
        showText(rightText, text);
    }

    /**
     * The right text button, which carries the tb_rightTextDrawable image beside its text.
     */
    public TextView getRightTextButtonWithDrawable() {
        // Returned so callers can change the text or its drawable directly; changes made this way
        // do not update the visibility the way setRightText does.
        return rightText;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on every part are ignored.
        if (listener == null) return;
        if (v == back) {
            listener.onBack(v);
        } else if (v == leftText) {
            listener.onLeftTextClick(v);
        } else if (v == leftImage) {
            listener.onLeftImgClick(v);
        } else if (v == centerImage) {
            // The centre image is passed twice, as the tapped view and as an ImageView, so the
            // listener does not need to cast.
            listener.onCenterImgClick(v, centerImage);
        } else if (v == rightText) {
            listener.onRightTextClick(v);
        } else if (v == rightImage) {
            listener.onRightImgClick(v);
        }
    }

    public interface TitleBarActionListener {
        void onBack(View v);

        void onLeftTextClick(View v);

        void onLeftImgClick(View v);

        void onRightTextClick(View v);

        void onRightImgClick(View v);

        void onCenterImgClick(View v, ImageView iv);
    }
}
