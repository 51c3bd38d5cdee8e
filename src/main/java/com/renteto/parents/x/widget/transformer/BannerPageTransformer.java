package com.renteto.parents.x.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Banner page turn: the page leaving shrinks a little and fades, the page coming in grows back to
 * full size.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            return;
        }
        float factor = 1 - Math.abs(position);
        float scale = MIN_SCALE + (1 - MIN_SCALE) * factor;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * factor);
    }
}
