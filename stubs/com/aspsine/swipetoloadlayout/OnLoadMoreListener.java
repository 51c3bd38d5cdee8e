/*
 * Stand-in for swipetoloadlayout's load-more callback (com.aspsine.swipetoloadlayout.OnLoadMoreListener).
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
