package com.renteto.parents.x.widget.leftswipe;

/**
 * Hears a SwipeLeftView pulled left past its end far enough to ask for more.
 */
public interface OnSwipeListener {
    void onSwipe();
}
