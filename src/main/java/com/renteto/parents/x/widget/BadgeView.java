/*
 * Builds a rounded count badge and places it over a target view. The constructor styles the badge,
 * hides it and calls attachTo. attachTo swaps the target in its parent for a FrameLayout that
 * holds the target and then the badge. The badge's corner is a FrameLayout gravity from
 * gravityFor, set at attach time and again whenever setBadgePosition runs. show, showWithAnimation
 * and hide only change the badge's visibility, with an optional animation.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge laid over a target view. The target is put into a FrameLayout, in its own
 * place in its parent, so that the badge can sit over one of its corners or its centre. The badge
 * starts hidden; show and hide toggle it.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Kept as a field so setBadgeBackgroundColor can recolour the shape that is already the
     * badge's background.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * attachTo reads this during the constructor, when it still holds top right, so later changes
     * reach the layout only through setBadgePosition.
     */
    private int badgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(0xffffffff);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(14));
        setMinHeight(dp(14));
        background.setCornerRadius(dp(8));
        background.setColor(0xfff84848);
        setBackgroundDrawable(background);
        // The badge starts hidden, and a caller must call show or showWithAnimation for it to
        // appear.
        setVisibility(GONE);
        attachTo(target);
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result: dp(14) at density
     * 1.5 gives 21, and dp(4) at density 2.75 gives 11.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void attachTo(View target) {
        ViewParent parent = target.getParent();
        // If the target has no ViewGroup parent, for example because it is not yet in a layout,
        // the badge stays unattached and showing it has no visible effect.
        if (!(parent instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) parent;
        // The index must be read before removeView so the container can take the target's exact
        // slot, and the target's params are reused so it keeps the same size there.
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        group.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, targetParams);
        // The target fills the container, so the container takes the place and size the target
        // alone had before.
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The badge is added after the target, so it is drawn on top of it.
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravityFor(badgePosition)));
    }

    private static int gravityFor(int position) {
        switch (position) {
            case POSITION_TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case POSITION_BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            case POSITION_BOTTOM_RIGHT:
                return Gravity.BOTTOM | Gravity.RIGHT;
            case POSITION_CENTER:
                return Gravity.CENTER;
            case POSITION_TOP_RIGHT:
            // Any unknown position value falls back to top right, which is also the field's
            // default.
            default:
                return Gravity.TOP | Gravity.RIGHT;
        }
    }

    /**
     * One of the POSITION_ constants: 1 top left, 2 top right, 3 bottom left, 4 bottom right,
     * 5 centre.
     */
    public void setBadgePosition(int position) {
        this.badgePosition = position;
        // Only a badge that attachTo placed in its container has FrameLayout params; otherwise the
        // new position is just stored.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.gravity = gravityFor(position);
            setLayoutParams(lp);
        }
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        // The drawable is the same object, so the view must be redrawn to show the new colour.
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Shows the badge running the given animation; the listener, when given, hears the
     * animation's start and end.
     */
    public void showWithAnimation(Animation animation, Animation.AnimationListener listener) {
        setVisibility(VISIBLE);
        // With a null animation the badge just appears, and the listener is not used.
        if (animation != null) {
            animation.setAnimationListener(listener);
            startAnimation(animation);
        }
    }

    public void hide(boolean animate) {
        // Hiding a badge that is already hidden does nothing, and no animation starts.
        if (getVisibility() != VISIBLE) return;
        if (animate) {
            Animation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200);
            startAnimation(animation);
        }
        setVisibility(GONE);
    }
}
