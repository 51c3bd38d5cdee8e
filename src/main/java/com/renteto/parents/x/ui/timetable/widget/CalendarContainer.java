/*
 * Shows a swipeable month calendar: a ViewPager pages through a fixed list of 492 months, and a
 * pool of four CalendarView instances is reused by position modulo four, so only a few month grids
 * ever exist. Instantiated pages are tracked by month key in a soft-reference map so refreshMonth
 * and getTodayRow can reach them. A second map remembers the last tapped cell so its highlight
 * comes back when that month's page is selected again. Delegates receive date taps and month
 * changes, and setup runs in onFinishInflate once the layout has been bound.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarGridView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarView;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包含了一个控件的日历，包含了高亮等业务逻辑
 */
public class CalendarContainer extends LinearLayout {

    final static String TAG = CalendarContainer.class.getSimpleName();

    @Bind(R.id.calendar)
    ViewPager calendar;
    /**
     * Month keys are the four-digit year and two-digit month, so two dates in the same month share
     * a key; both maps and onMonthChanged use this text, and the formatter is one static shared
     * instance.
     */
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy年MM月");   //日历顶部月份格子日期控件的时间格式
    private PageChangeListener pageChangeListener = null;                                     //滑动监听
    /**
     * Neighbouring positions map to different slots, for example 241, 242 and 243 use slots 1, 2
     * and 3, and a slot is reused only four positions later.
     */
    final int poolSize = 4;
    private List<CalendarView> viewPool = new ArrayList<>(poolSize);                              //用于维护等Calendar控件的池
    private List<Calendar> months = new ArrayList<>();                                        //每个控件的初始化月份，用于区分月
    /**
     * Holds keys only for instantiated pages, since instantiateItem adds them and destroyItem
     * removes them; the garbage collector may still clear a reference, so a lookup can find an
     * entry whose view is gone.
     */
    private Map<String, SoftReference<CalendarView>> cachedViews = new HashMap<>();           //key:月  value:月份数据-日历控件
    /**
     * Holds at most one entry, because each date tap or untap clears the map first.
     */
    private Map<String, View> selectedViews = new HashMap<>();                                //记录(月与最后选中的item) 用于切换回来日期高亮
    /**
     * 日期选中的委托
     */
    public interface DateSelectedDelegate {
        void onDateSelected(View v, Date date);
    }

    /**
     * 月份选中的委托
     */
    public interface MonthSelectedDelegate {
        void onMonthSelected(Date date);
    }

    private DateSelectedDelegate dateSelectedDelegate;
    private MonthSelectedDelegate monthSelectedDelegate;

    public CalendarContainer(Context context) {
        super(context);
        inflateLayout();
    }

    public CalendarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CalendarContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_calendar_container, this, true);
        ButterKnife.bind(this);
    }

    /**
     * ViewPager clamps the index, so at the first or last of the 492 months these calls have no
     * effect.
     */
    public void nextMonth() {
        calendar.setCurrentItem(calendar.getCurrentItem() + 1, true);
    }

    public void previousMonth() {
        calendar.setCurrentItem(calendar.getCurrentItem() - 1, true);
    }

    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    //绘制视图
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        populateMonths();
        createViewPool();
        // The adapter is set before scrollToToday because setCurrentItem needs the page count.
        calendar.setAdapter(adapter);
        // Today's month is selected before the listener below is added, so the initial position
        // triggers neither onMonthChanged nor the month delegate.
        scrollToToday();
        calendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                final Calendar calendar = months.get(position);
                final String monthKey = MONTH_FORMAT.format(calendar.getTime());
                if (pageChangeListener != null) {
                    pageChangeListener.onMonthChanged(monthKey);
                }
                // The remembered cell is re-highlighted through post on the pool view that shows
                // this position, after the page change has been handled.
                CalendarContainer.this.viewPool.get(position % poolSize).post(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedViews.containsKey(monthKey)) {
                            selectedViews.get(monthKey).setSelected(true);
                        }
                    }
                });
                // Called without a null check, so setMonthSelectedDelegate must run before the
                // first page change.
                monthSelectedDelegate.onMonthSelected(calendar.getTime());
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                //由于需要第一次加载才能生效，所以这里最后再执行高度校准，对应的是头部id:heightAnchor
                int height = findViewById(R.id.heightAnchor).getHeight();
                // Copies the anchor's measured height into this container's LinearLayout params,
                // then removes the anchor so it no longer takes space.
                LayoutParams lp2 = (LayoutParams) getLayoutParams();
                lp2.height = height;
                setLayoutParams(lp2);
                removeView(findViewById(R.id.heightAnchor));
            }
        });
    }

    //构建当前月份前后20年的月份出来
    private void populateMonths() {
        Calendar cal = Calendar.getInstance();
        Calendar first = (Calendar) cal.clone();
        Calendar last = (Calendar) cal.clone();
        // With thisMonth zero-based, the back loop steps thisMonth + 240 months to January twenty
        // years earlier, prepending so the list stays ascending; the forward loop steps 251 -
        // thisMonth months to December twenty years later. For March (2) that is 242 + 1 + 249 =
        // 492 entries.
        int thisMonth = cal.get(Calendar.MONTH);
        for (int i = 0; i < thisMonth + 20 * 12; i++) {        //向前20年
            first.add(Calendar.MONTH, -1);
            Calendar m = (Calendar) first.clone();
            months.add(0, m);
        }
        this.months.add((Calendar) cal.clone());               //当前这一个月
        for (int i = 0; i < 21 * 12 - thisMonth - 1; i++) {    //向后20年
            last.add(Calendar.MONTH, 1);
            Calendar m = (Calendar) last.clone();
            months.add(m);
        }
    }

    private void scrollToToday() {
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(new Date());
        // Index 0 is January twenty years back, so the current month sits at 240 plus its
        // zero-based month; for March that is 242.
        int position = (20 * 12) + todayCal.get(Calendar.MONTH);
        calendar.setCurrentItem(position, false);
    }

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Must equal the size of months, which populateMonths always fills with 41 years of 12
            // months.
            return 492;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the month's soft reference stops refreshMonth and getTodayRow from reaching
            // a view that is detached or about to show another month.
            container.removeView((CalendarView) object);
            String key = getMonthKey(position);
            if (cachedViews.containsKey(key)) {
                SoftReference<CalendarView> sft = cachedViews.remove(key);
                sft.clear();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The slot view may still hold an earlier month, so it is reset and given this
            // position's month and a fresh listener before being attached.
            CalendarView monthView = viewPool.get((position % poolSize));
            monthView.reset();
            monthView.setMonthCalendar(months.get(position));
            monthView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(View v, Date date) {
                    //当前日期选中
                    selectedViews.clear();
                    // Stored under the tapped date's month key, which is what onPageSelected looks
                    // up; the date delegate is called without a null check.
                    selectedViews.put(MONTH_FORMAT.format(date), v);
                    dateSelectedDelegate.onDateSelected(v, date);
                }
                @Override
                public void onDateUnselected(Date date) {
                    //选中的表格被选择后
                    selectedViews.clear();
                }
            });
            //这里由于是软引用获取的viewgroup，所以为了保证缓存刷新控件，所以先需要缓存中移除一次
            if (cachedViews.containsKey(position)) {
                SoftReference<CalendarView> sft = cachedViews.remove(position);
                sft.clear();
            }
            cachedViews.put(getMonthKey(position), new SoftReference<>(monthView));
            container.addView(monthView);
            // The tag carries the month so refreshAllViews can later repopulate this pooled view.
            monthView.setTag(months.get(position));//控件设置新的标签
            return monthView;
        }
    };

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setMonthSelectedDelegate(MonthSelectedDelegate monthSelectedDelegate) {
        this.monthSelectedDelegate = monthSelectedDelegate;
    }

    /**
     * This container calls only onMonthChanged; the pager callbacks are empty defaults, and this
     * listener is not registered on the ViewPager here.
     */
    public abstract static class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * The Calendar grid view has been changed to a new month.
         *
         * @param month the month of the current calendar grid view, formatted with MONTH_FORMAT
         */
        public abstract void onMonthChanged(String month);
    }

    /**
     * 创建出池子的控件
     */
    private void createViewPool() {
        // Builds poolSize views once with the pager's context; instantiateItem indexes this list
        // by position modulo poolSize, so it must run before the adapter is set.
        for (int i = 0; i < poolSize; ++i)
            viewPool.add(new CalendarView(calendar.getContext()));
    }

    private String getMonthKey(int position) {
        return formatMonth(months.get(position).getTime());
    }

    private String formatMonth(Date date) {
        return MONTH_FORMAT.format(date);
    }

    /**
     * Refills the given month's page with dataList only if that month has a cached view, and
     * otherwise does nothing; a cleared reference or any failure inside populateMonth is caught
     * and printed instead of propagating.
     */
    public void refreshMonth(Date month, ArrayList<Calendar> dataList) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        final SoftReference<CalendarView> ref = cachedViews.get(formatMonth(month));
        if (ref != null) {
            try {
                ref.get().populateMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true, false, dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears remembered highlights and redraws every pool view for the month in its tag with an
     * empty data list; a view never instantiated has no tag and is only reset.
     */
    public void refreshAllViews() {
        selectedViews.clear();
        for (CalendarView v : viewPool) {
            final Calendar date = (Calendar) v.getTag();
            v.reset();
            if (date != null) {
                v.populateMonth(date.get(Calendar.YEAR), date.get(Calendar.MONTH), true, false, new ArrayList<Calendar>());
            }
        }
    }

    /**
     * Returns the zero-based index of the grid row holding today's cell on the current page by
     * scanning rows, then cells. It falls back to 1 when nothing is cached, the reference or grid
     * is gone, today is not on this page, or a child has an unexpected type.
     */
    public int getTodayRow() {
        int row = 1;
        int position = this.calendar.getCurrentItem();
        if (cachedViews.isEmpty())
            return row;
        SoftReference<CalendarView> viewSoftReference = cachedViews.get(getMonthKey(position));
        if (viewSoftReference == null || viewSoftReference.get() == null) {
            return row;
        }
        CalendarGridView calendarGridView = viewSoftReference.get().getGrid();
        if (calendarGridView == null)
            return row;
        try {
            int childCount = calendarGridView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                CalendarRowView rowView = (CalendarRowView) calendarGridView.getChildAt(i);
                int cellCount = rowView.getChildCount();
                for (int j = 0; j < cellCount; ++j) {
                    CalendarCellView cell = (CalendarCellView) rowView.getChildAt(j);
                    if (cell.isToday()) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            return row;
        }
        return row;
    }
}
