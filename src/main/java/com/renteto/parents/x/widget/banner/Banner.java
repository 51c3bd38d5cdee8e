/*
 * Loops a list of images in a ViewPager with a row of dots. start builds the dots and sets a
 * LoopAdapter with one page per image plus a copy at each end. It then starts turnTask, which
 * moves one page forward each interval and reposts itself. When the pager comes to rest on either
 * copy, the page listener jumps without animation to the image it copies, so swipes and turns seem
 * to go on forever. Touches and detachment cancel the pending turn, and the turning flag decides
 * whether a touch-up schedules a new one; page events reach the caller's listener with pager
 * positions.
 */
package com.renteto.parents.x.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.banner.listener.OnBannerClickListener;
import com.renteto.parents.x.widget.banner.loader.BannerLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel that loops: setPages gives the images, setImageLoader how to show one, start
 * builds the pages and begins turning them every few seconds. The pager holds each image once plus
 * a copy of the last before the first and of the first after the last, so a page-change listener
 * sees the first image at position 1; clicks report the image's own index from 0. Touching the
 * banner pauses the turning.
 */
public class Banner extends FrameLayout {
    private static final long DEFAULT_INTERVAL = 3000L;
    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private BannerLoader imageLoader;
    private OnBannerClickListener clickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private long interval = DEFAULT_INTERVAL;
    /**
     * Set by startTurning and cleared by stopTurning; touch handling reschedules a turn only while
     * it is true.
     */
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Stops reposting once turning is off or there is at most one image. Moving past the
            // last image lands on the trailing copy, which the idle handler swaps for position 1.
            if (turning && realCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, interval);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Android keys a view's saved state by its id, so the pager needs one to keep its page
        // when state is saved and restored.
        viewPager.setId(R.id.widget_banner_pager);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicators, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots follow the image index, not the pager position.
                showIndicator(toRealPosition(position));
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on a copy page, jump without animation to the image it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && realCount() > 1) {
                    int current = viewPager.getCurrentItem();
                    // With 3 images the pager has positions 0 to 4: resting at 0, a copy of image
                    // 2, jumps to 3, and resting at 4, a copy of image 0, jumps to 1.
                    if (current == 0) {
                        viewPager.setCurrentItem(realCount(), false);
                    } else if (current == realCount() + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest: 6dp at density 2.75 is 16.5, plus 0.5
        // gives 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int realCount() {
        return pages.size();
    }

    private int toRealPosition(int pagerPosition) {
        int count = realCount();
        if (count == 0) return 0;
        // Maps a pager position to an image index. Adding count back is needed because Java's %
        // keeps the sign: with 3 images, position 0 gives ((-1 % 3) + 3) % 3 = 2, while positions
        // 1 and 4 both give 0. With no images it gives 0.
        return ((pagerPosition - 1) % count + count) % count;
    }

    public Banner setPages(List<?> images) {
        pages.clear();
        // The list is copied; call start afterwards so the dots and pages are rebuilt from it.
        if (images != null) pages.addAll(images);
        return this;
    }

    public Banner setImageLoader(BannerLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnItemClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Builds the pages from the list given to setPages and starts turning them.
     */
    public Banner start() {
        buildIndicators();
        viewPager.setAdapter(new LoopAdapter());
        // Starts at position 1, the first real image, so there is a copy to its left to swipe to.
        viewPager.setCurrentItem(realCount() > 0 ? 1 : 0, false);
        showIndicator(0);
        startTurning();
        return this;
    }

    public void startTurning() {
        // Removing any pending turn first keeps at most one scheduled, however often this is
        // called.
        handler.removeCallbacks(turnTask);
        turning = true;
        // With one image or none, nothing is scheduled.
        if (realCount() > 1) handler.postDelayed(turnTask, interval);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (turning) {
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger down cancels the pending turn so the page does not move under it.
                handler.removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnTask);
                // On release the wait restarts from the full interval.
                if (realCount() > 1) handler.postDelayed(turnTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn while the view is off the window. turning keeps its value, so a
        // later startTurning or touch-up schedules again.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        indicators.removeAllViews();
        // One image or none gets no dots.
        if (realCount() <= 1) return;
        for (int i = 0; i < realCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dot.setBackgroundResource(R.drawable.widget_banner_indicator);
            indicators.addView(dot, lp);
        }
    }

    private void showIndicator(int realPosition) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            indicators.getChildAt(i).setSelected(i == realPosition);
        }
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two extra pages hold the copies at the ends; with no images the pager is empty.
            return realCount() == 0 ? 0 : realCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A copy page gets the index of the image it copies, so a click on it reports that
            // same index.
            final int real = toRealPosition(position);
            // Without a loader the page is a blank ImageView, because only the loader's
            // displayImage fills in an image.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) imageLoader.displayImage(getContext(), pages.get(real), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onBannerClick(real);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
