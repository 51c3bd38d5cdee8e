/*
 * Stand-in for swipetoloadlayout's header/footer trigger (com.aspsine.swipetoloadlayout.SwipeTrigger),
 * with the members the app's header delegates implement. SwipeToLoadLayout calls them on a header
 * or footer view that implements this: onPrepare when a pull starts, onSwipe while it moves
 * (isComplete once it is far enough to trigger), onRelease when it is let go far enough and the
 * refresh or load starts, complete when that ends, onReset when the view is back out of sight.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onSwipe(int yScrolled, boolean isComplete);

    void onRelease();

    void complete();

    void onReset();
}
