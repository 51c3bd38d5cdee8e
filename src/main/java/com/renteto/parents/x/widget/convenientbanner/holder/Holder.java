package com.renteto.parents.x.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One ConvenientBanner page: createView makes its view once, updateView shows the page's item.
 */
public interface Holder<T> {
    View createView(Context context);

    void updateView(Context context, int position, T data);
}
