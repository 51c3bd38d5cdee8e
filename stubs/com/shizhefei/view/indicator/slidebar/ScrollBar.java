/*
 * Stand-in for the shizhefei indicator's selection bar contract
 * (com.shizhefei.view.indicator.slidebar.ScrollBar): draws the mark under the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {
    void draw(Canvas canvas, int tabLeft, int tabRight, int stripHeight);
}
