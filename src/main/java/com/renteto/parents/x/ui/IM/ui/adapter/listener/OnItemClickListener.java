/*
 * A callback that gives its owner the tapped item's view, data, position and view type.
 */
package com.renteto.parents.x.ui.IM.ui.adapter.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View itemView, T data, int position, int itemViewType);
}
