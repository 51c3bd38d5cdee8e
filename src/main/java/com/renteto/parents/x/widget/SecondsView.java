package com.renteto.parents.x.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

/**
 * The "send verification code" button: startCountdown disables it and counts 60 seconds down in
 * its text; at zero it is enabled again and offers to resend. stopCountdown ends the count early
 * and restores the text it had before.
 */
public class SecondsView extends AppCompatTextView {
    private static final int SECONDS = 60;
    private CountDownTimer timer;
    private CharSequence idleText;

    public SecondsView(Context context) {
        this(context, null);
    }

    public SecondsView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SecondsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown() {
        if (timer != null) timer.cancel();
        if (idleText == null) idleText = getText();
        setEnabled(false);
        setText(getContext().getString(R.string.widget_seconds_counting, SECONDS));
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the count shows 60 ... 1 rather than 59 ... 0.
                setText(getContext().getString(R.string.widget_seconds_counting, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(R.string.widget_seconds_resend);
            }
        };
        timer.start();
    }

    public void stopCountdown() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setEnabled(true);
        if (idleText != null) setText(idleText);
    }

    public boolean isCountingDown() {
        return timer != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
