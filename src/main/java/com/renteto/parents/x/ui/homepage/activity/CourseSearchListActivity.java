/*
 * Shows one student's course list with pull-to-refresh and paging, filtered by location and
 * category. initView reads the student id, student list and name from the launching intent, wires
 * the gestures and clicks, and asks the GoodsPresenter for the first page. The presenter answers
 * through the CourseSearchView callbacks below. Every course request sends the student id plus
 * campus id, category level and district id, each "" when unset, so the selection fields are
 * shared state that every load reads. Region and category data are fetched on the first tap of
 * each filter, and their popups are built when the results arrive.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.ChildDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.ui.category.listener.OnCategorySelectedListener;
import com.renteto.parents.x.ui.category.widget.CategoryFilterPopup;
import com.renteto.parents.x.ui.homepage.adapter.CourseListAdapter;
import com.renteto.parents.x.ui.homepage.widget.ChildSelectPopup;
import com.renteto.parents.x.ui.homepage.widget.RegionFilterPopup;
import com.renteto.parents.x.ui.mine.adapter.viewholder.CourseListVH;
import com.renteto.parents.x.ui.mine.presenter.GoodsPresenter;
import com.renteto.parents.x.ui.mine.view.CourseSearchView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Receives student switches from the title-bar popup through onChildSelected, and the presenter's
 * results through the CourseSearchView methods.
 */
public class CourseSearchListActivity extends BaseMvpStatusActivity implements ChildSelectPopup.OnChildSelectListener, CourseSearchView {

    /**
     * The view fields below are filled from the layout ids in their annotations.
     */
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.empty)
    LinearLayout empty;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.tv_merchant_phone)
    TextView tv_merchant_phone;

    /**
     * Null when the launcher passed no list; initView then requests it, and setStudents stores the
     * answer.
     */
    private List<StudentsResponse.Student> students;
    /**
     * Sent with every course request and replaced in onChildSelected.
     */
    private String studentId;
    private CourseListAdapter courseAdapter;
    /**
     * Cached region data; it is only assigned in showRegions, so when it is non-null, regionPopup
     * has been built.
     */
    private SearchRegionResponse.Result regionResult;
    private Category selectedCategory;
    private ChildSelectPopup studentPopup;
    /**
     * Region and distance exclude each other: picking a region clears the distance, and picking a
     * distance or campus clears the region.
     */
    private SearchRegionResponse.Result.Region selectedRegion;
    private SearchRegionResponse.Result.Distance selectedDistance;
    private RegionFilterPopup regionPopup;
    /**
     * The filter label currently shown as highlighted (disabled), or null when none is.
     */
    private View selectedFilterView = null;
    private CategoryFilterPopup categoryPopup;
    /**
     * False until a non-null category list arrives; until then every category tap sends a new
     * request.
     */
    private boolean hasCategories = false;


    /**
     * Puts the extras under the keys initView reads. The cast throws unless students is an
     * ArrayList.
     */
    public static void start(Activity activity, String studentID, List<StudentsResponse.Student> students, String name) {
        Intent intent = new Intent(activity, CourseSearchListActivity.class);
        intent.putExtra("STUDENT_ID", studentID);
        intent.putParcelableArrayListExtra("STUDENTLIST", (ArrayList<? extends Parcelable>) students);
        intent.putExtra("STUDENT_NAME", name);
        ActivityNavigator.Launcher.start(activity, intent);
    }


    /**
     * Delegates to the protected newPresenter, so a subclass can supply its own presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        studentId = getIntent().getStringExtra("STUDENT_ID");
        students = getIntent().getParcelableArrayListExtra("STUDENTLIST");
        // Without a student list, the title-bar popup would have nothing to show, so the list is
        // fetched.
        if (students == null) {
            ((GoodsPresenter) presenter).loadStudents();
        }
        final String studentName = getIntent().getStringExtra("STUDENT_NAME");
        // Tapping this text opens the student picker, wired below.
        titleBar.setRightText(studentName);

        // Refresh and load-more send the same four arguments. With no filters chosen, both send
        // (studentId, "", "", "").
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((GoodsPresenter) presenter).refreshCourses(studentId, selectedDistance == null ? "" : selectedDistance.campus_id, selectedCategory == null ? "" : selectedCategory.getLevel(), selectedRegion == null ? "" : selectedRegion.district_id);
            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((GoodsPresenter) presenter).loadMoreCourses(studentId, selectedDistance == null ? "" : selectedDistance.campus_id, selectedCategory == null ? "" : selectedCategory.getLevel(), selectedRegion == null ? "" : selectedRegion.district_id);
            }
        });


        //分类过滤
        addSubscription(RxView.clicks(categoryFilterHolder).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The label is highlighted first. A dismissed popup toggles it back, and
                // showCategories checks it to decide whether a late result should still open the
                // popup.
                highlightFilter(categoryFilter);
                CourseSearchListActivity.this.toggleCategoryFilter();
            }
        }));

        //地点过滤
        addSubscription(RxView.clicks(locationFilterHolder).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                highlightFilter(locationFilter);
                CourseSearchListActivity.this.toggleLocationFilter();
            }
        }));

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are course goods; the details page opens for the current
                // student.
                GoodsResponse.Result.Goods goods = (GoodsResponse.Result.Goods) parent.getAdapter().getItem(position);
                CourseDetailsActivity.startWithStudent(getActivity(), studentId, goods.goods_id, true);
            }
        });
        titleBar.getRightTextButtonWithDrawable().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStudentPopup();
            }
        });
        // First page, sent with empty filters.
        loadCourses();
    }

    public void loadCourses() {
        ((GoodsPresenter) presenter).refreshCourses(studentId, selectedDistance == null ? "" : selectedDistance.campus_id, selectedCategory == null ? "" : selectedCategory.getLevel(), selectedRegion == null ? "" : selectedRegion.district_id);
    }

    /**
     * Used after a filter or student change, instead of refreshCourses; showCourses receives the
     * reload flag that decides whether the list is replaced.
     */
    private void reloadCourses() {
        ((GoodsPresenter) presenter).reloadCourses(studentId, selectedDistance == null ? "" : selectedDistance.campus_id, selectedCategory == null ? "" : selectedCategory.getLevel(), selectedRegion == null ? "" : selectedRegion.district_id);
    }

    /**
     * The popup is created once and reused on later taps.
     */
    private void showStudentPopup() {
        if (studentPopup == null) {
            studentPopup = new ChildSelectPopup(getActivity(), this);
        }

        if (students != null && !students.isEmpty()) {
            // The button is disabled while the popup is open, so repeated taps can't reopen it.
            // The dismiss listener enables it again.
            titleBar.getRightTextButtonWithDrawable().setEnabled(false);
            studentPopup.show(students, studentId);
            studentPopup.showAsDropDown(titleBar.getRightTextButtonWithDrawable(), 0, 0);
        }
        studentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleBar.getRightTextButtonWithDrawable().setEnabled(true);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initTitle() {
        setTitleText("课程");
    }

    @Override
    protected void onReload() {
        loadCourses();
    }


    @Override
    public void onChildSelected(StudentsResponse.Student student) {
        // Picking the student already shown does nothing. Otherwise the id is updated before
        // reloadCourses so the request uses the new student.
        if (!studentId.equals(student.id)) {
            if (empty.getVisibility() == View.VISIBLE) empty.setVisibility(View.GONE);
            saveStudent(student);
            studentId = student.id;
            reloadCourses();
            titleBar.setRightText(student.name);
        }
    }

    private void saveStudent(StudentsResponse.Student student) {
        ChildDao childDao = DaoSessionHelper.getDaoSession().getChildDao();
        // Clearing first leaves the child table holding only the chosen student.
        childDao.deleteAll();
        childDao.insert(new Child(student.id, student.avatar, student.name, student.is_default, student.sex, student.birthday, student.relation, student.is_new_old_student, student.telephone, student.student_school_id, student.student_school_name, student.grade, student.contacter));
    }

    @Override
    public void showCourses(List<GoodsResponse.Result.Goods> courses, boolean reload) {
        // This undoes showEmptyState: it hides the empty view, re-enables both swipe gestures and
        // shows the list.
        if (empty.getVisibility() == View.VISIBLE) empty.setVisibility(View.GONE);
        stl_load_more.setRefreshEnabled(true);
        stl_load_more.setLoadMoreEnabled(true);
        stl_load_more.setVisibility(View.VISIBLE);
        statusHelper.showContent();
        // The first result creates the adapter and starts the time ticker. Later results either
        // replace the data (reload) or append a page, resetting the ticker on replace.
        if (courseAdapter == null) {
            CourseListVH.TimeElapseHelper.startTicker();
            if (reload) {
                CourseListVH.TimeElapseHelper.reset();
            }
            courseAdapter = new CourseListAdapter(courses);
            swipeTarget.setAdapter(courseAdapter);
        } else if (reload) {
            courseAdapter.clear();
            CourseListVH.TimeElapseHelper.reset();
            courseAdapter.setData(courses);
        } else {
            courseAdapter.addData(courses);
        }
        if (swipeTarget.getVisibility() == View.GONE) swipeTarget.setVisibility(View.VISIBLE);
    }

    /*----------------------区域过滤------------------------*/
    private void toggleLocationFilter() {
        // On the first tap nothing is cached, so regions are requested; showRegions then builds
        // and opens the popup.
        if (regionResult != null) {
            showRegionPopup();
        } else {
            ((GoodsPresenter) presenter).loadRegions();
        }
    }

    /**
     * Needs regionPopup to be built; regionResult is non-null only after showRegions has built it.
     */
    private void showRegionPopup() {
        regionPopup.setData(regionResult);
        regionPopup.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }
    /*----------------------区域过滤------------------------*/

    @Override
    public void showRegions(SearchRegionResponse.Result result) {
        // A null result keeps the previous cache.
        if (result != null) regionResult = result;
        if (regionPopup == null) {
            regionPopup = new RegionFilterPopup(this, result, new RegionFilterPopup.RegionFilterListener() {
                @Override
                public void onRegionSelected(SearchRegionResponse.Result.Region region, boolean reload) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                        selectedRegion = region;
                        selectedDistance = null;
                    }
                    // reload=false asks for the district's campuses instead of reloading. The
                    // answer arrives in updateRegions.
                    if (reload) {
                        reloadCourses();
                    } else {
                        ((GoodsPresenter) presenter).loadDistrictCampuses("", CityManager.getCityId("100"), region.district_id, "", "2");
                    }
                }

                @Override
                public void onDistanceSelected(SearchRegionResponse.Result.Distance campus) {
                    // A null campus means the whole city, shown with its own label.
                    locationFilter.setText(campus == null ? getString(R.string.text_whole_city) : campus.campus_name);
                    selectedDistance = campus;
                    selectedRegion = null;
                    reloadCourses();
                }

                @Override
                public void onCampusSelected(SearchRegionResponse.Result.Distance campus) {
                    locationFilter.setText(campus == null ? getString(R.string.text_whole_city) : campus.campus_name);
                    selectedDistance = campus;
                    selectedRegion = null;
                    reloadCourses();
                }
            });
        }
        // Re-set on every showRegions. Dismissing toggles the location highlight off and hides the
        // covering view.
        regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                highlightFilter(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });
        showRegionPopup();
    }

    @Override
    public void updateRegions(SearchRegionResponse.Result result) {
        // Puts the district's campus data into the open popup and switches it to tab index 1.
        regionPopup.refreshData(result);
        regionPopup.selectTab(1);
    }

    /*----------------------分类过滤------------------------*/
    private void toggleCategoryFilter() {
        if (!hasCategories) {
            ((GoodsPresenter) presenter).loadCategories();
        } else {
            showCategoryPopup();
        }
    }

    /**
     * The popup opens below filterDivider with the current category marked. The covering view is
     * shown until dismissal.
     */
    private void showCategoryPopup() {
        categoryPopup.show(filterDivider, selectedCategory);
        covering.setVisibility(View.VISIBLE);
    }
    /*----------------------分类过滤--------------------------*/

    /*----------------------选择高亮--------------------------*/
    private void highlightFilter(View view) {
        if (selectedFilterView == null) {
            view.setEnabled(false);
            selectedFilterView = view;
        } else if (selectedFilterView == view) {
            selectedFilterView.setEnabled(true);
            selectedFilterView = null;
        } else {
            selectedFilterView.setEnabled(true);
            view.setEnabled(false);
            selectedFilterView = view;
        }
    }

    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> categories, CategoryResponse emptyRes) {
        if (categories != null) {
            // A null list leaves the flag false, so the next tap requests categories again.
            hasCategories = true;
        }
        // Only the first result builds the popup. Later results update its categories, and open
        // it only while the filter label is still highlighted from the click and it is not up.
        if (categoryPopup == null) {
            categoryPopup = new CategoryFilterPopup(this, categories, new OnCategorySelectedListener() {
                @Override
                public void onCategorySelected(Category category) {
                    LogUtils.logger.log("CourseSearchListActivity", category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    selectedCategory = category;
                    reloadCourses();
                    categoryPopup.dismiss();
                }
            });
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    highlightFilter(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            showCategoryPopup();
        } else {
            categoryPopup.setCategories(categories, selectedCategory);
            if (selectedFilterView == categoryFilter && !categoryPopup.isShowing()) {
                showCategoryPopup();
            }
        }


    }

    @Override
    public void setStudents(List<StudentsResponse.Student> students) {
        this.students = students;

        //当前学员在列表中时，将其写入数据库
        if (!TextUtils.isEmpty(studentId) && students != null && students.size() > 0) {
            for (StudentsResponse.Student student : students) {
                if (studentId.equals(student.id)) {
                    saveStudent(student);
                    break;
                }
            }
        }
    }

    /**
     * Stops both indicators, whichever request just finished.
     */
    @Override
    public void finishLoading() {
        stl_load_more.setLoadingMore(false);
        stl_load_more.setRefreshing(false);
    }

    @Override
    public void showEmptyState() {
        if (swipeTarget.getVisibility() == View.VISIBLE) swipeTarget.setVisibility(View.GONE);
        statusHelper.showContent();
        stl_load_more.setRefreshEnabled(false);
        stl_load_more.setLoadMoreEnabled(false);
        tv_merchant_phone.setText(AppConfig.getServicePhone());
        empty.setVisibility(View.VISIBLE);
    }


    @Override
    public void showNoMoreData() {
        Snackbar.make(stl_load_more, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shows the error state; its retry calls onReload, which refreshes the list.
     */
    @Override
    public void hideProgress() {
        statusHelper.showError();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected GoodsPresenter newPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected void onDestroy() {
        if (courseAdapter != null) {
            courseAdapter.clear();
        }
        CourseListVH.TimeElapseHelper.stopTicker();
        super.onDestroy();
    }
}
