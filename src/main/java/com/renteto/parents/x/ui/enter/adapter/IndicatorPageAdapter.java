/*
 * Feeds an indicator view pager from an array of drawable ids. Each id becomes a full-page,
 * center-cropped image, and each page gets a small dot view as its tab in the indicator. Only the
 * last page responds to taps, and a tap there calls OnEnterListener.onEnter.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The guide's pages, one image each, with a dot per page in the indicator. A tap on the last
 * page enters the app.
 */
public class IndicatorPageAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    public interface OnEnterListener {
        void onEnter();
    }

    private final Integer[] images;
    private final OnEnterListener listener;

    public IndicatorPageAdapter(Integer[] images, OnEnterListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One page per image, so an empty array yields no pages.
        return images.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new View(container.getContext());
            // Each dot is a square indicator_dot pixels wide, with half that as left and right
            // margin, so a 10 px dot leaves 5 + 5 px between neighbours.
            int size = container.getResources().getDimensionPixelSize(R.dimen.indicator_dot);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            convertView.setLayoutParams(params);
            convertView.setBackgroundResource(R.drawable.indicator_dot);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        // A recycled ImageView is reused rather than inflated again.
        ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(images[position]);
        // Pages other than the last get a null listener, which also clears a listener left on a
        // recycled view that had been the last page.
        page.setOnClickListener(position == images.length - 1 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEnter();
            }
        } : null);
        return page;
    }
}
