/*
 * Stand-in for the private "aft" framework's list row holder (cn.aft.template.adapter.BaseViewHolder):
 * attachView is given the row view once, bindData each item shown in it.
 */
package cn.aft.template.adapter;

import android.view.View;

public interface BaseViewHolder<T> {
    void attachView(View view);

    void bindData(T data, int position);
}
