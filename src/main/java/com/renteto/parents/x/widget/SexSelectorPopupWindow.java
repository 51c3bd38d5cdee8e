/*
 * Shows two choices, male and female, in a popup two thirds of the screen wide, with the chosen
 * one marked through setSelected. A tap calls select, which updates the marks, tells the listener
 * and dismisses the popup. showAtLocation dims the activity to half alpha, and the dismiss
 * listener set in onSetup restores it, so the dimming is undone whenever the popup closes.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;

/**
 * Picks a child's sex: the current choice is marked, a tap on the other reports it to the
 * listener and closes the popup. The page behind is dimmed while it is open.
 */
public class SexSelectorPopupWindow extends BasePopupWindow {
    private TextView male;
    private TextView female;
    private Sex sex;
    private final OnSexSelectedListener listener;

    public SexSelectorPopupWindow(Activity activity, Sex sex, OnSexSelectedListener listener) {
        super(activity);
        this.listener = listener;
        setSex(sex);
    }

    @Override
    protected int getPopupWidth() {
        // For example, a 1080-px wide screen gives a 720-px popup; the integer division rounds
        // down.
        return ScreenUtils.getScreenWidth(activity) * 2 / 3;
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popupwindow_sex_selector;
    }

    @Override
    protected void onViewReady(View contentView) {
        male = (TextView) contentView.findViewById(R.id.sex_male);
        female = (TextView) contentView.findViewById(R.id.sex_female);
        male.setText(Sex.Male.getLabel());
        female.setText(Sex.Female.getLabel());
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the choice that is already marked still reports it and closes the popup.
                select(Sex.Male);
            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(Sex.Female);
            }
        });
    }

    @Override
    protected void onSetup() {
        super.onSetup();
        // However the popup is dismissed, by a choice or otherwise, the background is restored
        // here.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.resetBackground(activity);
            }
        });
    }

    private void select(Sex sex) {
        setSex(sex);
        // The listener hears of the choice before the popup closes; a null listener is skipped.
        if (listener != null) listener.onSexSelected(sex);
        dismiss();
    }

    public void setSex(Sex sex) {
        // Touches the male and female views, so onViewReady must already have run; a null sex
        // leaves neither marked.
        this.sex = sex;
        male.setSelected(sex == Sex.Male);
        female.setSelected(sex == Sex.Female);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
    }

    /**
     * The value is the code the server uses: 1 male, 2 female.
     */
    public enum Sex {
        Male(1, "男"), Female(2, "女");

        private final int value;
        private final String label;

        Sex(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        /**
         * The label is the text onViewReady puts on each button.
         */
        public String getLabel() {
            return label;
        }
    }

    public interface OnSexSelectedListener {
        void onSexSelected(Sex sex);
    }
}
