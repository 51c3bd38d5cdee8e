/*
 * Hosts the search results screen for teachers, campuses and courses, driven by a SearchFilter
 * read from the launching Intent. Each control (type dropdown, tabs, location, category, sort,
 * extra filter, class date) edits the shared searchFilter field and calls loadSearchResults, which
 * hands the whole filter to the presenter. The presenter answers through the SearchListView
 * callbacks, which either fill popups built on first use or pick a result fragment through
 * selectTab and pass it the filter. Every popup follows one pattern: the tapped label is
 * highlighted and a covering view shown, and the popup's dismiss listener undoes both.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.common.utils.IntentExtras;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.listener.OnCategorySelectedListener;
import com.renteto.parents.x.ui.category.widget.CategoryFilterPopup;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherSearchListFragment;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchListView;
import com.renteto.parents.x.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.RegionFilterPopup;
import com.renteto.parents.x.ui.homepage.widget.RegionPopup;
import com.renteto.parents.x.ui.homepage.widget.SortPopup;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherSortPopup;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.TabLayoutUtils;
import com.renteto.parents.x.utils.pinyin.PinyinHelper;
import com.renteto.parents.x.utils.pinyin.TeacherLetterComparator;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SearchListActivity extends BaseMvpActivity implements SearchListView {

    @Bind(R.id.tabIndicator)
    TabLayout tabIndicator;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.searchButton)
    EditText searchButton;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;
    /**
     * Container for the result fragments; selectTab uses it as the pager adapter's parent instead
     * of a ViewPager.
     */
    @Bind(R.id.container)
    FrameLayout container;

    /*过滤器标题分割线*/
    @Bind(R.id.filterDivider)
    View filterDivider;
    /*覆盖层*/
    @Bind(R.id.covering)
    View covering;
    /**
     * 上课时间选择
     */
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;
    /**
     * Built on the first tap of tvClassDate and reused after that; its dismiss and select
     * listeners are attached only at that moment.
     */
    private TimePickerView timePicker;

    //region other fields
    private SearchFilter searchFilter;//初始搜索过滤条件
    /**
     * True unless a date was just picked: onTimeSelect sets it to false so that the dismiss which
     * follows keeps the chosen date, and the dismiss listener sets it back to true each time.
     */
    private boolean resetTitleOnDismiss = true;
    /**
     * Swallows the first text-change event, which RxTextView.textChangeEvents emits with the
     * current text as soon as it is subscribed, so subscribing alone does not rewrite the keyword
     * and reload.
     */
    private boolean skipNextSearchEvent = true;
    private SortPopup sortPopup;
    /**
     * Fragment chosen by the last selectTab call, and the target of dispatchFilter and of the
     * course and teacher filter popups; null until a result callback has run.
     */
    private SearchFilterCallback currentFilterView;
    private TeacherSortPopup teacherSortPopup;
    private CourseFilterPopupWindow courseFilterPopup;

    /**
     * Tab当前选中的tab[0=老师,  1=机构,  2=课程]
     */
    public static int currentTab = 0;

    /**
     * At most one filter label is highlighted at a time; it is marked by being disabled, and
     * setHighlightedView moves or clears the mark.
     */
    private View highlightedView = null;
    private TeacherFilterPopupWindow teacherFilterPopup;
    private CategoryFilterPopup categoryPopup;
    private RegionPopup regionPopup;
    private RegionFilterPopup distancePopup;
    /**
     * Course filter passed in under COURSE_FILTER; dispatchFilter applies it once to the current
     * result fragment and then clears it.
     */
    private CourseFilterPopupWindow.FilterParams courseFilter;
    /**
     * Set by showCategories once a non-null list arrives; until then each category tap asks the
     * presenter to load categories instead of opening the popup.
     */
    private boolean hasCategories = false;
    /**
     * Region data keyed by search type, filled by showRegionResults; only non-null results are
     * stored, so an empty load is requested again on the next tap.
     */
    private Map<Integer, SearchRegionResponse.Result> regionCache = new HashMap<>();
    /**
     * Same as regionCache but for the distance popup used by the teacher type, filled by
     * showDistanceResults.
     */
    private Map<Integer, SearchRegionResponse.Result> distanceCache = new HashMap<>();
    //endregion


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter; every other method casts presenter to SearchListPresenter, so
        // whatever newPresenter returns is what they all use.
        return newPresenter();
    }

    /**
     * Launches with no category name and with the category-not-found dialog turned off.
     */
    public static void startFromFragment(Fragment fragment, SearchFilter searchFilter) {
        startFromFragmentWithCategory(fragment, searchFilter, null, false);
    }

    public static void startFromActivity(Activity activity, SearchFilter searchFilter) {
        startFromActivityWithCategory(activity, searchFilter, null, false);
    }

    /**
     * Besides the filter, stores the category name and whether initData should show the
     * category-not-found dialog; the name is read only when that flag is true.
     */
    public static void startFromActivityWithCategory(Activity activity, SearchFilter searchFilter, String categoryName,
                                                     boolean showCategoryNotFoundDialog) {
        //参数传递
        IntentExtras intentParams = new IntentExtras()
                .put("SEARCH_FILTER", searchFilter)
                .put("CATEGORY_NAME", categoryName)
                .put("FIX_CATEGORY_NOT_FOUND", showCategoryNotFoundDialog);
        //跳转之
        Intent intent = new Intent(activity, SearchListActivity.class);
        // The extras must be on the Intent before the launch; initData reads them back under the
        // same keys.
        intentParams.applyTo(intent);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    public static void startFromFragmentWithCategory(Fragment fragment, SearchFilter searchFilter, String categoryName,
                                                     boolean showCategoryNotFoundDialog) {
        //参数传递
        IntentExtras intentParams = new IntentExtras()
                .put("SEARCH_FILTER", searchFilter)
                .put("CATEGORY_NAME", categoryName)
                .put("FIX_CATEGORY_NOT_FOUND", showCategoryNotFoundDialog);
        //跳转之
        Intent intent = new Intent(fragment.getActivity(), SearchListActivity.class);
        intentParams.applyTo(intent);
        ActivityNavigator.Launcher.start(fragment, intent);
    }

    /**
     * Stores only SEARCH_FILTER, so the FIX_CATEGORY_NOT_FOUND lookup in initData falls back to
     * false and no dialog appears.
     */
    public static void startFromAppCompatActivity(AppCompatActivity activity, SearchFilter searchFilter) {
        //参数传递
        IntentExtras intentParams = new IntentExtras()
                .put("SEARCH_FILTER", searchFilter);
        //跳转之
        Intent intent = new Intent(activity, SearchListActivity.class);
        intentParams.applyTo(intent);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    /**
     * Protected factory behind createPresenter; an override must still return a
     * SearchListPresenter, which the casts throughout the activity rely on.
     */
    protected SearchListPresenter newPresenter() {
        return new SearchListPresenter();
    }

    @Override
    protected void initData() {
        // A missing SEARCH_FILTER extra leaves this null; it is replaced with a fresh SearchFilter
        // just after.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        //共享课程筛选参数
        courseFilter = (CourseFilterPopupWindow.FilterParams) getIntent().getSerializableExtra("COURSE_FILTER");
        if (searchFilter == null) searchFilter = new SearchFilter();
        //初始化filter
        filterGoodType.setItemsData(Constants.filterTypes);
        TabLayout.Tab teacher = tabIndicator.newTab().setText(R.string.text_teachers);
        // Only the teacher (0) and campus (1) tabs are added; the third argument selects the tab
        // whose position matches the filter's search type.
        tabIndicator.addTab(teacher, 0, searchFilter.getSearchType() == 0);
        TabLayout.Tab campus = tabIndicator.newTab().setText(R.string.text_campus);
        tabIndicator.addTab(campus, 1, searchFilter.getSearchType() == 1);
        // A fixed-type filter hides both ways of switching type, so the screen stays on its
        // starting type.
        if (searchFilter.isFixedType()) {
            filterGoodType.setVisibility(View.GONE);
            tabIndicator.setVisibility(View.GONE);
        }
        adjustTabIndicator();
        //绑定事件
        bindListeners();
        //刷新filter页面
        refreshFilterViews();
        //启动搜索结果页
        loadSearchResults();
        // Deferred through post so the dialog is built after initData has returned rather than in
        // the middle of setup; the category name is read only when the flag is true.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra("FIX_CATEGORY_NOT_FOUND", false)) {
                    showCategoryNotFoundDialog(getIntent().getStringExtra("CATEGORY_NAME"));
                }
            }
        });
    }

    /**
     * Wires every control. Each filter handler edits searchFilter and then either reloads results
     * or opens a popup whose own listeners do the reload.
     */
    private void bindListeners() {
        //filter
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemListener() {
            @Override
            public void onItemSelected(int id, String title) {
                // Picking the current type again does nothing. A new type runs reset, refresh and
                // reload in that order: refreshFilterViews reads the type just set, and the reload
                // must see the cleared fields.
                if (id != searchFilter.getSearchType()) {
                    searchFilter.setSearchTypeName(title);
                    searchFilter.setSearchType(id);
                    resetFilterViews();
                    refreshFilterViews();
                    loadSearchResults();
                }
            }
        });
        //更新搜索词
        addSubscription(RxTextView.textChangeEvents(search).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                if (skipNextSearchEvent) {
                    skipNextSearchEvent = false;
                } else {
                    // Which of the two search widgets is visible follows the text: searchButton
                    // when the keyword is empty, search otherwise. In both cases the keyword is
                    // copied into the filter and the results reload.
                    if (TextUtils.isEmpty(textViewTextChangeEvent.text().toString())) {
                        searchButton.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    } else {
                        searchButton.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                    }
                    searchFilter.setKeyword(textViewTextChangeEvent.text().toString());
                    loadSearchResults();
                }
            }
        }));
        //从最初search按钮开始搜索
        addSubscription(RxView.clicks(searchButton)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        // Both search widgets open SearchActivity for a result with the current
                        // filter; the edited filter comes back through onActivityResult.
                        SearchActivity.startForResult(SearchListActivity.this, searchFilter);
                    }
                }));
        addSubscription(RxView.clicks(search)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        SearchActivity.startForResult(SearchListActivity.this, searchFilter);
                    }
                }));
        //切换tab
        tabIndicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // The type name and class-date visibility change at once, but the type change
                // itself is posted 50 ms later, followed by reset, refresh and reload in that
                // order. A tab whose position equals the current type is ignored.
                if (tab.getPosition() != searchFilter.getSearchType()) {
                    switch (tab.getPosition()) {
                        case 0:
                            searchFilter.setSearchTypeName(getString(R.string.text_teachers));
                            tvClassDate.setVisibility(View.GONE);
                            break;
                        case 1:
                            searchFilter.setSearchTypeName(getString(R.string.text_campus));
                            tvClassDate.setVisibility(View.GONE);
                            break;
                        case 2:
                            searchFilter.setSearchTypeName(getString(R.string.text_courses));
                            tvClassDate.setVisibility(View.VISIBLE);
                            break;
                    }
                    tabIndicator.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchFilter.setSearchType(tab.getPosition());
                            resetFilterViews();
                            refreshFilterViews();
                            loadSearchResults();
                        }
                    }, 50);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                // Handles a reselected tab exactly like onTabSelected, so a tap on the shown tab
                // still switches type when its position differs from the filter's type.
                if (tab.getPosition() != searchFilter.getSearchType()) {
                    switch (tab.getPosition()) {
                        case 0:
                            searchFilter.setSearchTypeName(getString(R.string.text_teachers));
                            tvClassDate.setVisibility(View.GONE);
                            break;
                        case 1:
                            searchFilter.setSearchTypeName(getString(R.string.text_campus));
                            tvClassDate.setVisibility(View.GONE);
                            break;
                        case 2:
                            searchFilter.setSearchTypeName(getString(R.string.text_courses));
                            tvClassDate.setVisibility(View.VISIBLE);

                            break;
                    }
                    tabIndicator.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchFilter.setSearchType(tab.getPosition());
                            resetFilterViews();
                            refreshFilterViews();
                            loadSearchResults();
                        }
                    }, 50);
                }
            }
        });
        //选择区域
        addSubscription(RxView.clicks(locationFilterHolder)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        setHighlightedView(locationFilter);
                        // The teacher type (0) uses the distance popup; the campus and course
                        // types use the region popup.
                        if (searchFilter.getSearchType() == 0) {
                            showDistanceFilter();
                        } else {
                            showRegionFilter();
                        }
                    }
                }));
        //选择分类
        addSubscription(RxView.clicks(categoryFilterHolder)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        setHighlightedView(categoryFilter);
                        showCategoryPanel();
                    }
                }));
        //排序
        addSubscription(RxView.clicks(sortFilterHolder)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        setHighlightedView(sortFilter);
                        // Branches on the static currentTab that refreshFilterViews sets. Campus
                        // (1) opens the sort options, and course (2) asks the presenter for
                        // teachers. Teacher (0) matches no case; refreshFilterViews hides the sort
                        // control for that type.
                        switch (currentTab) {
                            case 1:
                                showSortPopup();
                                break;
                            case 2:
                                loadSortedCourses();
                                break;
                        }
                    }
                }));
        //过滤器
        addSubscription(RxView.clicks(otherFilterHolder)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        setHighlightedView(otherFilter);
                        // The course type gets the course filter popup and any other type the
                        // teacher filter popup; refreshFilterViews hides this control for the
                        // campus type.
                        if (searchFilter.getSearchType() == 2) {
                            showCourseFilterPopup();
                        } else {
                            showTeacherFilterPopup();
                        }
                    }
                }));

        //点击选择日期
        addSubscription(RxView.clicks(tvClassDate)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        // The picker and its two listeners are created once; later taps only reset
                        // its range and time and show it again.
                        if (timePicker == null) {
                            timePicker = new TimePickerView(getViewContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                            timePicker.setCyclic(false);
                            timePicker.setCancelable(true);
                            timePicker.setTitle("选择上课时间");
                            timePicker.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(Object o) {
                                    // Dismissing without picking a date clears the class date and
                                    // reloads, so closing the picker removes the date filter.
                                    if (resetTitleOnDismiss) {
                                        timePicker.setTitle("选择上课日期");
                                        searchFilter.setClassDate("");
                                        loadSearchResults();
                                    }
                                    // Restored after every dismiss so the next opening starts in
                                    // the clear-on-dismiss state.
                                    resetTitleOnDismiss = true;
                                }
                            });

                            //选中事件回调
                            timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                                @Override
                                public void onTimeSelect(Date date) {
                                    //已选择日期，dismiss时不再重置
                                    resetTitleOnDismiss = false;
                                    // Relies on the select callback running before the dismiss
                                    // callback, whose handler the flag just set tells to keep the
                                    // date. The yyyy-MM-dd text serves both as the picker title
                                    // and as the filter value.
                                    SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    timePicker.setTitle(sFormat.format(date));
                                    searchFilter.setClassDate(sFormat.format(date));
                                    loadSearchResults();
                                }
                            });
                        }
                        //控制时间范围
                        timePicker.setRange(DateUtils.getCurrentYear() - 1, DateUtils.getCurrentYear() + 1);
                        // With the range set just before to span the year before through the year
                        // after the current one, the wheel starts on today at every opening, not
                        // on the last chosen date.
                        timePicker.setTime(new Date());
                        timePicker.show();
                    }
                }));
    }

    /**
     * Posted so that TabLayoutUtils.adjustIndicator runs after the current setup pass instead of
     * during it.
     */
    private void adjustTabIndicator() {
        tabIndicator.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.adjustIndicator(tabIndicator);
            }
        });
    }

    /**
     * The category name fills the format argument of the dialog message.
     */
    private void showCategoryNotFoundDialog(String categoryName) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(this)
                .setCancelable(true)
                .setMessage(getString(R.string.dialog_no_fixed_category_content, categoryName))
                .setPositiveText(getString(R.string.dialog_button_i_known))
                .build()
                .show();
    }

    /**
     * Clears the parts of the filter that belong to one search type (distance, district and
     * category) and restores the default labels. Dropping teacherFilterPopup and courseFilterPopup
     * makes the next tap build fresh popups. Sort type, campus id, teacher id, class date and
     * keyword stay in the filter.
     */
    private void resetFilterViews() {
        //恢复状态
        locationFilter.setText(R.string.text_position);
        searchFilter.setDistanceId(null);
        searchFilter.setDistrictId(null);
        searchFilter.setCategory((Category) null);//清除所有对分类的选择
        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText("全部老师");
        teacherFilterPopup = null;
        courseFilterPopup = null;

        if (searchFilter.getCategory() != null) categoryFilter.setText(searchFilter.getCategory().getName());
        filterGoodType.setItemsText(searchFilter.getSearchTypeName());
        search.setText(searchFilter.getKeyword());
    }

    /**
     * Shows the controls for the current search type and points the tab indicator at it, then puts
     * the filter's category, type name and keyword back into their widgets. Also sets the static
     * currentTab, which the sort and region handlers read later.
     */
    private void refreshFilterViews() {
        if (searchFilter.getSearchType() == 2) {
            // Course type: the extra filter, the sort-by-teacher control and the class date are
            // all shown.
            currentTab = 2;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            sortFilter.setText(R.string.text_all_teacher);
            searchButton.setHint(R.string.hint_search_course);
            tvClassDate.setVisibility(View.VISIBLE);
        } else if (searchFilter.getSearchType() == 1) {
            // Campus type: sort is shown with the smart-sorting label; the extra filter and the
            // class date are hidden.
            tvClassDate.setVisibility(View.GONE);
            currentTab = 1;
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            sortFilter.setText(R.string.text_smart_sorting);
            searchButton.setHint(R.string.hint_search_campus);
        } else {
            // Any other type, including 0, is handled as the teacher type: extra filter shown,
            // sort hidden.
            tvClassDate.setVisibility(View.GONE);
            currentTab = 0;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            searchButton.setHint(R.string.hint_search_teacher);
        }
        // Moves only the indicator and does not select a tab, so no tab listener runs from here.
        tabIndicator.setScrollPosition(searchFilter.getSearchType(), 0f, true);
        /*恢复原有的设置参数*/
        if (searchFilter.getCategory() != null) categoryFilter.setText(searchFilter.getCategory().getName());
        filterGoodType.setItemsText(searchFilter.getSearchTypeName());
        search.setText(searchFilter.getKeyword());
    }

    /**
     * A tap on a label marks it, and the same label again (its popup's dismiss passes it back)
     * unmarks it. Example: tapping location marks it, and dismissing its popup clears the mark.
     * Tapping sort while location is still marked enables location and marks sort instead.
     */
    private void setHighlightedView(View view) {
        if (highlightedView == null) {
            view.setEnabled(false);
            highlightedView = view;
        } else if (highlightedView == view) {
            highlightedView.setEnabled(true);
            highlightedView = null;
        } else {
            highlightedView.setEnabled(true);
            view.setEnabled(false);
            highlightedView = view;
        }
    }

    /**
     * Requests the teacher list for the current campus, district and category; the sort control
     * calls it for the course type.
     */
    private void loadSortedCourses() {
        ((SearchListPresenter) presenter).loadTeachers(
                searchFilter.getCampusId(),
                searchFilter.getDistrictId(),
                searchFilter.getCategoryId());
    }

    /**
     * Built once with the sort options for the current type from Constants.sortOptionsByType;
     * later openings swap in that type's options, so a type change between openings is picked up.
     */
    private void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new SortPopup(getViewContext(), Constants.sortOptionsByType.get(searchFilter.getSearchType()));
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHighlightedView(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            sortPopup.setSortListener(new SortPopup.SortListener() {
                @Override
                public void onSortSelected(String sort, String name) {
                    // A chosen option writes its sort key into the filter and its name onto the
                    // label before reloading.
                    sortFilter.setText(name);
                    searchFilter.setSortType(sort);
                    loadSearchResults();
                }
            });
        } else {
            sortPopup.updateOptions(Constants.sortOptionsByType.get(searchFilter.getSearchType()));
        }

        //show popup
        sortPopup.showAsDropDown(filterDivider);
        // The covering view stays visible while a filter popup is open; each popup's dismiss
        // listener hides it again.
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Each confirm forwards the chosen parameters to whichever fragment is current at that moment,
     * so currentFilterView must be a CourseFilterCallback by then. Before showing, the popup gets
     * the count that fragment's getCourseFilter returns.
     */
    private void showCourseFilterPopup() {
        if (courseFilterPopup == null) {
            courseFilterPopup = new CourseFilterPopupWindow(this);
            courseFilterPopup.setFilterListener(new CourseFilterPopupWindow.FilterConfirmListener() {
                @Override
                public void onFilterConfirmed(CourseFilterPopupWindow.FilterParams course) {
                    ((CourseFilterCallback) currentFilterView).onCourseFilterChanged(searchFilter, course);
                }
            });
            courseFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHighlightedView(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });

        }

        courseFilterPopup.updateCourseCount(((CourseFilterCallback) currentFilterView).getCourseFilter());
        //show popup
        courseFilterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Same shape as the course popup: confirmations go to the current fragment as a
     * TeacherFilterCallback, and each opening preselects what that fragment's getTeacherFilter
     * returns.
     */
    private void showTeacherFilterPopup() {
        if (teacherFilterPopup == null) {
            teacherFilterPopup = new TeacherFilterPopupWindow(getViewContext());
            teacherFilterPopup.setTeacherFilterListener(new TeacherFilterPopupWindow.TeacherFilterListener() {
                @Override
                public void onTeacherFilterSelected(TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
                    ((TeacherFilterCallback) currentFilterView).onTeacherFilterChanged(searchFilter, teacherFilter);
                }
            });
            teacherFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHighlightedView(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }

        teacherFilterPopup.setSelection(((TeacherFilterCallback) currentFilterView).getTeacherFilter());
        //show popup
        teacherFilterPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * The first tap triggers a presenter load; showCategories then builds the popup and opens it.
     */
    private void showCategoryPanel() {
        if (!hasCategories) {
            ((SearchListPresenter) presenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    /**
     * Reached only once hasCategories is true, and showCategories sets that flag in the same call
     * that builds categoryPopup, so the popup exists here.
     */
    private void showCategoryPopup() {
        categoryPopup.show(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeacherList(GoodsTeacherListResponse teacherList) {
        //对老师按字母进行排序
        List<GoodsTeacherListResponse.ResultBean.DataBean> teacherResult = sortTeachersByLetter(teacherList.result.data);
        // Each teacher first gets its letter tag from sortTeachersByLetter; then the list is
        // ordered in place by TeacherLetterComparator.
        Collections.sort(teacherResult, new TeacherLetterComparator());
        // The first result builds the teacher sort popup; later results replace its list.
        if (teacherSortPopup == null) {
            teacherSortPopup = new TeacherSortPopup(this, teacherResult);
            teacherSortPopup.setTeacherSortListener(new TeacherSortPopup.TeacherSortListener() {
                @Override
                public void onTeacherSelected(String sort, String name) {
                    // The first callback argument is stored as the teacher id and the second
                    // becomes the label.
                    sortFilter.setText(name);
                    searchFilter.setTeacherId(sort);
                    loadSearchResults();
                }

                @Override
                public void onAllTeachersSelected() {
                    // Choosing all teachers restores the label and sets teacherId to an empty
                    // string rather than null.
                    sortFilter.setText("全部老师");
                    searchFilter.setTeacherId("");
                    loadSearchResults();
                }
            });
            teacherSortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHighlightedView(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        } else {
            teacherSortPopup.updateTeachers(teacherResult);
        }
        //show popup
        teacherSortPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    //为老师设置拼音首字母
    private List<GoodsTeacherListResponse.ResultBean.DataBean> sortTeachersByLetter(List<GoodsTeacherListResponse.ResultBean.DataBean> list) {
        // Tags each teacher in place with the upper-cased first letter of the pinyin of
        // teacher_name, or "#" when that letter is not A to Z. The list is not reordered, and the
        // same list object is returned. Example: a name whose pinyin starts with z gets "Z".
        PinyinHelper pinyin = PinyinHelper.getInstance();
        for (int i = 0; i < list.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean teacherBean = new GoodsTeacherListResponse.ResultBean.DataBean();
            teacherBean = list.get(i);
            /*将中文转成拼音*/
            String pinyinString = pinyin.toPinyin(teacherBean.teacher_name);
            /*获取拼音的首字母*/
            String letter = pinyinString.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            String regExp = "[A-Z]";
            if (letter.matches(regExp)) {
                teacherBean.character = letter.toUpperCase();
            } else {
                teacherBean.character = "#";
            }
        }
        return list;
    }

    /**
     * hasCategories turns true only for a non-null list. The popup is created and shown on the
     * first call; later calls update its categories and the current selection, and show it only
     * while the category label is still highlighted from the tap and the popup is not up.
     */
    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> categoryResult) {
        if (categoryResult != null) {
            hasCategories = true;
        }
        if (categoryPopup == null) {
            categoryPopup = new CategoryFilterPopup(this, categoryResult, new OnCategorySelectedListener() {
                @Override
                public void onCategorySelected(Category category) {
                    // A null category means all categories were chosen: the log text and the label
                    // use the all-categories strings, and null is stored in the filter.
                    LogUtils.logger.log("SearchListActivity",
                            category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    //更新当前选择分类，重新搜索
                    searchFilter.setCategory(category);
                    // Dismissing here also runs the dismiss listener set below, which clears the
                    // highlight and the covering.
                    categoryPopup.dismiss();
                    loadSearchResults();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHighlightedView(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            showCategoryPopup();
        } else {
            categoryPopup.setCategories(categoryResult, searchFilter.getCategory());
            if (highlightedView == categoryFilter && !categoryPopup.isShowing()) {
                showCategoryPopup();
            }
        }
    }

    /**
     * A cached result for the current type opens the popup at once; otherwise the presenter is
     * asked to load regions, and showRegionResults opens the popup when it is called.
     */
    private void showRegionFilter() {
        if (regionCache.get(searchFilter.getSearchType()) != null) {
            showRegionPopup();
        } else {
            ((SearchListPresenter) presenter).loadRegions(searchFilter);
        }
    }

    /**
     * Distance counterpart of showRegionFilter: a cache miss sends the same loadRegions request,
     * and showDistanceResults caches the result and opens it.
     */
    private void showDistanceFilter() {
        if (distanceCache.get(searchFilter.getSearchType()) != null) {
            showDistancePopup();
        } else {
            ((SearchListPresenter) presenter).loadRegions(searchFilter);
        }
    }

    /**
     * regionPopup must already exist. showRegionResults creates it, and that is also the only
     * place regionCache is filled, so a cache hit never arrives here before creation.
     */
    private void showRegionPopup() {
        regionPopup.showResult(regionCache.get(searchFilter.getSearchType()));
        regionPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Same precondition as showRegionPopup: distancePopup and distanceCache are both filled only
     * by showDistanceResults.
     */
    private void showDistancePopup() {
        distancePopup.setData(distanceCache.get(searchFilter.getSearchType()));
        distancePopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Pushes a follow-up result into the region popup and moves it to level 1; regionPopup must
     * already have been built by showRegionResults.
     */
    @Override
    public void updateRegionPopup(SearchRegionResponse.Result regionResult) {
        regionPopup.updateResult(regionResult);
        regionPopup.setLevel(1);
    }

    /**
     * Distance counterpart: refreshes the popup's data and switches it to tab 1; distancePopup
     * must already exist.
     */
    @Override
    public void updateDistancePopup(SearchRegionResponse.Result regionResult) {
        distancePopup.refreshData(regionResult);
        distancePopup.selectTab(1);
    }

    /**
     * Caches a non-null result for the current type, builds the region popup once with its
     * listener, then shows it with the cached data for that type.
     */
    @Override
    public void showRegionResults(SearchRegionResponse.Result regionResult) {
        if (regionResult != null) {
            regionCache.put(searchFilter.getSearchType(), regionResult);
        }
        if (regionPopup == null) {
            regionPopup = new RegionPopup(this, regionResult, new RegionPopup.RegionPopupListener() {

                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region) {
                    if (region != null)
                        locationFilter.setText(region.district_name);
                    // A null region stands for the whole area and clears the district. On the
                    // campus type (currentTab 1) the results reload. On other types the presenter
                    // is asked for campuses in that district, using the city id from CityManager,
                    // and the results do not reload yet.
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    //根据区域获得机构列表
                    if (currentTab == 1) {
                        loadSearchResults();
                    } else {
                        ((SearchListPresenter) presenter).loadCampuses("", CityManager.getCityId("100"), region == null ? null : region.district_id, "", "1");
                    }
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city: the label gets that string and the
                    // distance id is cleared.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    loadSearchResults();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {//选择机构
                    // Only the campus id changes here; the location label keeps its earlier text.
                    searchFilter.setCampusId(campus.campus_id);
                    loadSearchResults();
                }
            });


            regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHighlightedView(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }

        showRegionPopup();
    }

    /**
     * Mirrors showRegionResults for the teacher type's distance popup, with its cache keyed by
     * search type in the same way.
     */
    @Override
    public void showDistanceResults(SearchRegionResponse.Result regionResult) {
        if (regionResult != null) {
            distanceCache.put(searchFilter.getSearchType(), regionResult);
        }
        if (distancePopup == null) {
            distancePopup = new RegionFilterPopup(this, regionResult, new RegionFilterPopup.RegionFilterListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region, boolean isTeacher) {
                    if (region != null)
                        locationFilter.setText(region.district_name);
                    searchFilter.setDistrictId(region == null ? null : region.district_id);
                    // The popup reports whether the pick is for teachers. For teachers the results
                    // reload; otherwise campuses in the chosen district are requested.
                    if (isTeacher) {
                        loadSearchResults();
                    } else {
                        ((SearchListPresenter) presenter).loadCampuses("", CityManager.getCityId("100"), region == null ? null : region.district_id, "", "2");
                    }
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setDistanceId(distance == null ? null : distance.id);
                    loadSearchResults();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {//选中机构
                    // A null campus restores the whole-city label and clears campusId.
                    locationFilter.setText(campus == null ? getString(R.string.text_whole_city) : campus.campus_name);
                    searchFilter.setCampusId(campus == null ? null : campus.campus_id);
                    loadSearchResults();
                }
            });
        }
        // Attached on every call, not just at creation, replacing the earlier listener with an
        // identical one.
        distancePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setHighlightedView(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });

        showDistancePopup();
    }

    /**
     * Single entry point for a new search: the whole current filter goes to the presenter.
     */
    private void loadSearchResults() {
        ((SearchListPresenter) presenter).onFilterChanged(searchFilter);
    }

    /**
     * Only request code 3 with result code 4 is handled; any other result, including a cancelled
     * one, leaves the filter untouched. The returned filter replaces the current one outright.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            if (resultCode == 4) {
                SearchFilter newFilter = data.getParcelableExtra("SEARCH_FILTER");
                int previousType = searchFilter.getSearchType();
                searchFilter = newFilter;
                // Type-specific parts are cleared only when the returned filter switched type;
                // refresh and reload run in both cases.
                if (searchFilter.getSearchType() != previousType) {
                    //忘记恢复的设置，这里重置之
                    resetFilterViews();
                }
                refreshFilterViews();
                loadSearchResults();
            }
        }
    }

    /**
     * Each result callback first makes the matching fragment current and then hands it the filter,
     * so dispatchFilter reaches the fragment for that type.
     */
    @Override
    public void showTeacherResults(SearchFilter searchFilter) {
        selectTab(0);
        dispatchFilter(searchFilter);
    }

    @Override
    public void showCourseResults(SearchFilter searchFilter) {
        selectTab(2);
        dispatchFilter(searchFilter);
    }

    @Override
    public void showCampusResults(SearchFilter searchFilter) {
        selectTab(1);
        dispatchFilter(searchFilter);
    }

    /**
     * Drives the adapter by hand, with the FrameLayout as its container. instantiateItem
     * reattaches the fragment for pos or creates and adds it, setPrimaryItem marks it primary, and
     * finishUpdate commits the transaction. The fragment must implement SearchFilterCallback for
     * the cast below.
     */
    private void selectTab(int pos) {
        Fragment frag = (Fragment) pagerAdapter.instantiateItem(container, pos);
        pagerAdapter.setPrimaryItem(container, pos, frag);
        pagerAdapter.finishUpdate(container);
        currentFilterView = (SearchFilterCallback) frag;
    }

    /**
     * Does nothing before any fragment is current.
     */
    private void dispatchFilter(SearchFilter searchFilter) {
        if (currentFilterView != null) {
            // A pending course filter from the Intent is applied once through
            // onCourseFilterChanged, after the course popup is created if needed. It is then
            // cleared, so later dispatches use plain onFilterChanged.
            if (courseFilter != null) {
                if (courseFilterPopup == null) {
                    courseFilterPopup = new CourseFilterPopupWindow(this);
                    // The listener reads the activity field through SearchListActivity.this
                    // because the parameter named searchFilter hides it; a confirm must use the
                    // filter current at that time.
                    courseFilterPopup.setFilterListener(new CourseFilterPopupWindow.FilterConfirmListener() {
                        @Override
                        public void onFilterConfirmed(CourseFilterPopupWindow.FilterParams course) {
                            ((CourseFilterCallback) currentFilterView).onCourseFilterChanged(SearchListActivity.this.searchFilter, course);
                        }
                    });
                    courseFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setHighlightedView(otherFilter);
                            covering.setVisibility(View.GONE);
                        }
                    });
                }
                ((CourseFilterCallback) currentFilterView).onCourseFilterChanged(searchFilter, courseFilter);
                courseFilter = null;
            } else {
                currentFilterView.onFilterChanged(searchFilter);
            }
        }
    }

    /**
     * Implemented by every result fragment; it receives the whole filter after a search.
     */
    public interface SearchFilterCallback {
        void onFilterChanged(SearchFilter filter);
    }

    /**
     * Contract for the course result fragment: it applies course filter parameters and reports the
     * count that the course filter popup is updated with.
     */
    public interface CourseFilterCallback extends SearchFilterCallback {
        void onCourseFilterChanged(SearchFilter filter, CourseFilterPopupWindow.FilterParams course);

        int getCourseFilter();
    }

    /**
     * Contract for the teacher result fragment: it applies a teacher filter and reports the
     * selection that the teacher filter popup opens with.
     */
    public interface TeacherFilterCallback extends SearchFilterCallback {
        void onTeacherFilterChanged(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter teacher);

        int getTeacherFilter();
    }

    /**
     * The one adapter instance selectTab drives against the container.
     */
    private final SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());

    public static class SearchPagerAdapter extends FragmentPagerAdapter {

        /**
         * Adapter position 0 builds TeacherSearchListFragment and position 1 builds
         * CampusSearchListFragment, as the tabs and search types are ordered; selectTab passes its
         * pos straight through to this array.
         */
        final Class<? extends Fragment>[] fragmentClasses = new Class[]{
                TeacherSearchListFragment.class, CampusSearchListFragment.class};

        /**
         * Copied into every fragment's arguments under CAMPUS_SEARCH_RESULT; it stays false with
         * the one-argument constructor used above.
         */
        private boolean campusResult = false;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SearchPagerAdapter(FragmentManager fm, boolean campusResult) {
            super(fm);
            this.campusResult = campusResult;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            try {
                // Positions 0 and 1 map into the array. Any other position, such as 2 from
                // selectTab(2), makes the array lookup throw, and the catch below then builds a
                // CourseSearchListFragment.
                fragment = fragmentClasses[position].newInstance();
            } catch (Exception ex) {
                fragment = new CourseSearchListFragment();
            }
            fragment.setArguments(
                    new IntentExtras().put("CAMPUS_SEARCH_RESULT", campusResult).toBundle());
            return fragment;
        }

        /**
         * Reports the array length, two, so the course fragment is not counted.
         */
        @Override
        public int getCount() {
            return fragmentClasses.length;
        }
    }
}
