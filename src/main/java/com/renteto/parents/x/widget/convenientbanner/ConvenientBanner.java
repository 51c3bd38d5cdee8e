/*
 * Runs a looping carousel on a ViewPager. With two or more items the adapter adds one copy page at
 * each end, so pager positions run from 0 to n+1 and toRealPosition maps them back to item
 * indices. When the pager comes to rest on a copy, it jumps without animation to the item that
 * copy shows, which makes the loop look endless. A row of dot images follows the selected item.
 * Auto-turning is a Runnable on the main-thread Handler that moves one page on and posts itself
 * again; touches and window attach or detach cancel or re-post it.
 */
package com.renteto.parents.x.widget.convenientbanner;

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
import com.renteto.parents.x.widget.convenientbanner.holder.Holder;
import com.renteto.parents.x.widget.convenientbanner.holder.HolderCreator;
import com.renteto.parents.x.widget.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping carousel whose pages are made by Holders: setPages gives the holder creator and the
 * items, setPageIndicator the two dot images (normal, focused) and setPageIndicatorAlign where the
 * dots sit. startTurning(interval) turns the pages until stopTurning; a touch pauses it.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicatorBar;
    /**
     * Bound to the main looper so turnTask always runs on the UI thread, where the pager may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled by setPages. Its size picks the mode: with 0 or 1 item there are no copy pages, no
     * dots and no turning.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * One dot per item, indexed by item position, not pager position.
     */
    private final List<ImageView> dots = new ArrayList<>();
    private HolderCreator holderCreator;
    /**
     * Index 0 is the dot of the other pages and index 1 the dot of the page shown; buildIndicators
     * needs both.
     */
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    /**
     * Delay in milliseconds before each turn, including the first turn after startTurning and
     * after a touch ends.
     */
    private long interval;
    /**
     * Set by startTurning and cleared only by stopTurning; it stays true while a touch pauses the
     * turning.
     */
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so the chain of posts ends if setPages has since left fewer
            // than two items.
            if (turning && items.size() > 1) {
                // From the last real page n this lands on copy page n+1, and the idle listener
                // then jumps back to page 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.widget_convenient_banner_pager);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorBar = new LinearLayout(context);
        indicatorBar.setOrientation(LinearLayout.HORIZONTAL);
        // By default the dots sit at the bottom centre with 8dp margins; setPageIndicatorAlign
        // changes only the gravity, so the margins stay.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = lp.leftMargin = lp.rightMargin = dp(8);
        addView(indicatorBar, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position counts the copy pages too; with 3 items, pager page 4 is a copy of item
                // 0 and lights dot 0.
                showIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on a copy page, jump without animation to the item it copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && items.size() > 1) {
                    // With 3 items the pages are 0..4. Page 0 copies item 2, which sits at page 3
                    // (items.size()), and page 4 copies item 0, which sits at page 1.
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(items.size(), false);
                    } else if (current == items.size() + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 8dp at density 2.75 is 22.0, plus 0.5 gives 22.5, which
        // truncates to 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int toRealPosition(int pagerPosition) {
        int count = items.size();
        // Without copy pages, pager position 0 is item 0.
        if (count <= 1) return 0;
        // Adding count before the second modulo keeps Java's negative remainder from going below
        // zero. With 3 items: pager 0 gives ((-1 % 3) + 3) % 3 = 2, pager 1 gives 0, and pager 4
        // gives 3 % 3 = 0.
        return ((pagerPosition - 1) % count + count) % count;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Two drawable ids: the dot of the other pages and the dot of the page shown.
     */
    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        // Dots appear only once both the two ids and at least two items are set, so this call and
        // setPages may come in either order.
        buildIndicators();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        // The constructor gave the bar FrameLayout params, so this cast holds.
        LayoutParams lp = (LayoutParams) indicatorBar.getLayoutParams();
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case ALIGN_PARENT_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case CENTER_HORIZONTAL:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        // Setting the params again makes the new gravity take effect on the next layout.
        indicatorBar.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setPages(HolderCreator holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        // Items are replaced before the new adapter is set, so getCount sees the new size. A fresh
        // adapter makes the pager drop the pages it had built.
        items.clear();
        if (data != null) items.addAll(data);
        viewPager.setAdapter(new LoopAdapter());
        // Starts on page 1, the first real item, when copy pages exist. buildIndicators runs after
        // this, so the focused dot matches the page.
        viewPager.setCurrentItem(items.size() > 1 ? 1 : 0, false);
        buildIndicators();
        return this;
    }

    public ConvenientBanner startTurning(long interval) {
        this.interval = interval;
        // Removing the task first keeps repeated calls from running two chains, which would turn
        // the pages twice per interval.
        handler.removeCallbacks(turnTask);
        turning = true;
        // With fewer than two items nothing is posted, but turning stays true, so a later window
        // attach posts the task if two or more items exist by then.
        if (items.size() > 1) handler.postDelayed(turnTask, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // ACTION_DOWN cancels the pending turn. ACTION_UP and ACTION_CANCEL post it again with a
        // full interval, so the page does not turn right after the finger lifts. Every event still
        // goes to super, so the pager scrolls as usual.
        if (turning) {
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnTask);
                if (items.size() > 1) handler.postDelayed(turnTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task but left turning set, so turning resumes here.
        if (turning && items.size() > 1) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turning while the view is off the window; turning stays set for
        // onAttachedToWindow.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        indicatorBar.removeAllViews();
        dots.clear();
        // The bar is cleared first, so a rebuild with missing ids or fewer than two items leaves
        // no dots.
        if (indicatorIds == null || indicatorIds.length < 2 || items.size() <= 1) return;
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            indicatorBar.addView(dot);
            dots.add(dot);
        }
        showIndicator(toRealPosition(viewPager.getCurrentItem()));
    }

    private void showIndicator(int realPosition) {
        for (int i = 0; i < dots.size(); i++) {
            // Dots exist only when indicatorIds has at least two entries, so both indices are in
            // range.
            dots.get(i).setImageResource(indicatorIds[i == realPosition ? 1 : 0]);
        }
    }

    /**
     * Where the indicator dots sit along the bottom edge.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // 3 items give 5 pages (a copy, 3 real pages, a copy); 1 item gives 1 page and 0 items
            // give 0.
            return items.size() > 1 ? items.size() + 2 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // The item index is computed once and captured, so a click reports the item index, not
            // the pager position.
            final int real = toRealPosition(position);
            // Each page gets a new holder and view; nothing is reused. The view itself is the page
            // key, which is what isViewFromObject compares.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.updateView(getContext(), real, items.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(real);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
