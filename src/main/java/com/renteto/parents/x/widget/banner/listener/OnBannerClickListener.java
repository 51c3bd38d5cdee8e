package com.renteto.parents.x.widget.banner.listener;

/**
 * Hears a tap on a banner page; position counts the pages from 0.
 */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
