package com.renteto.parents.x.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A text view that counts a time span down once a second, showing its own text followed by the
 * time left as mm:ss (hh:mm:ss from an hour up), e.g. "去支付 14:59". The CountDownDelegate hears
 * the start, each tick, the end and a cancel.
 */
public class CountDownTimerView extends AppCompatTextView {
    private CharSequence label;
    private CountDownTimer timer;
    private CountDownDelegate delegate;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = getText();
    }

    public void setCountDownDelegate(CountDownDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Counts millis down; zero or less finishes at once.
     */
    public void startCountDown(long millis) {
        stopTimer();
        if (delegate != null) delegate.onStart();
        if (millis <= 0) {
            showRemaining(0);
            if (delegate != null) delegate.onCountDownFinish();
            return;
        }
        showRemaining(millis);
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining(millisUntilFinished);
                if (delegate != null) delegate.onTick((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                timer = null;
                showRemaining(0);
                if (delegate != null) delegate.onCountDownFinish();
            }
        };
        timer.start();
    }

    /**
     * Stops a running count and puts the view's own text back.
     */
    public void cancelCountDown() {
        if (timer == null) return;
        stopTimer();
        setText(label);
        if (delegate != null) delegate.onCancel();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showRemaining(long millis) {
        long seconds = (millis + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        String time = h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
        setText(TextUtils.isEmpty(label) ? time : label + " " + time);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    /**
     * Count-down callbacks; only the finish must be handled.
     */
    public static abstract class CountDownDelegate {
        public void onStart() {
        }

        /**
         * @param secondsLeft whole seconds still to go, rounded up
         */
        public void onTick(int secondsLeft) {
        }

        public abstract void onCountDownFinish();

        public void onCancel() {
        }
    }
}
