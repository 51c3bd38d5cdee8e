package com.renteto.parents.x.widget.convenientbanner.listener;

/**
 * Hears a tap on a ConvenientBanner page; position is the item's index in the page list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
