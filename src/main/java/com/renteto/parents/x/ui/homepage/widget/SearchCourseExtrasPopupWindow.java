package com.renteto.parents.x.ui.homepage.widget;

import android.widget.PopupWindow;

import com.renteto.parents.api.response.GoodsResponse;

/**
 * The extra actions on a course in the search results. The results page takes them through
 * ExtrasCallback.
 */
public class SearchCourseExtrasPopupWindow extends PopupWindow {

    public interface ExtrasCallback {
        /** Book a trial lesson of the course. */
        void onAuditionClick(GoodsResponse.Result.Goods course);

        /** Sign up for the course. */
        void onOrderClick(GoodsResponse.Result.Goods course);
    }
}
