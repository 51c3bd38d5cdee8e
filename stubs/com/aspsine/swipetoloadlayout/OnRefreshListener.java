/*
 * Stand-in for swipetoloadlayout's refresh callback (com.aspsine.swipetoloadlayout.OnRefreshListener).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
