/*
 * Drives the home screen: banners, news ticker, slogans, featured categories, the want-lesson and
 * learn-more tiles, per-child test reports and location. Setup in onViewCreated wires click
 * streams and listeners, sizes the views and asks the presenter for ads and data. The presenter
 * answers through the show* callbacks, which replace the shared lists (students, urls, titles)
 * that the click handlers later read by index. Scroll position drives the toolbar's alpha, using
 * heights that measureToolbar records after layout. The location permission is requested with code
 * 3, and the dispatcher routes the result to the matching annotated methods.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.ChildDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CurrentNewsResponse;
import com.renteto.parents.api.response.HomeTestReportResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.M.permission.PermissionRequest;
import com.renteto.parents.common.M.permission.PermissionResultDispatcher;
import com.renteto.parents.common.M.permission.Permissions;
import com.renteto.parents.common.M.permission.annotation.PermissionDenied;
import com.renteto.parents.common.M.permission.annotation.PermissionGranted;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.app.ui.MainPagerAdapter;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.LearnMoreActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedCategoriesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.ReportAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.navigation.MainNavigator;
import com.renteto.parents.x.ui.timetable.widget.ChildSelectorPopupWindow;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.ImageSizer;
import com.renteto.parents.x.utils.TabLayoutUtils;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.ActiveDialog;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.holder.BannerHolderCreator;
import com.renteto.parents.x.widget.banner.listener.OnBannerClickListener;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.utils.LocationHelper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.functions.Action1;

/**
 * 首页
 */
public class HomePageNewFragment extends BaseFragment implements HomePageView, OnBannerClickListener {
    /**
     * Assigned by the generated view binder when the view is bound and set back to null on unbind,
     * so these fields are only valid while the view exists.
     */
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.featuredGoods)
    FixedListView featuredGoods;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.sloganView)
    LinearLayout sloganView;
    @Bind(R.id.aboutMore)
    ImageView aboutMore;
    @Bind(R.id.wantLesson)
    ImageView wantLesson;
    @Bind(R.id.llGroupBuy)
    LinearLayout llGroupBuy;


    /**
     * Built in initFeaturedCategories. The category click handler treats its last position as the
     * entry that opens the category page instead of a search.
     */
    private FeaturedCategoriesAdapter categoriesAdapter;



    /**
     * Starts empty and is replaced by showStudents. Its indexes match the tab positions in
     * tab_child and the value of selectedChildIndex.
     */
    private List<StudentsResponse.Student> students = new ArrayList<>();
    /**
     * urls and titles are parallel lists replaced together by showBanners, and onBannerClick reads
     * both at the same position.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<AdInfo> adInfos = null;

    /**
     * Index of the chosen child in students and in tab_child. It starts at 0, so selecting the
     * first tab does not trigger a reload.
     */
    private int selectedChildIndex = 0;
    private MainNavigator mainActivity;
    private ChildSelectorPopupWindow childSelectorPopup;
    /**
     * toolbarHeight, scrollContentHeight and scrollThreshold stay 0 until measureToolbar runs, and
     * the scroll listener does nothing while the threshold is not above the toolbar height.
     */
    private int toolbarHeight = 0;
    private int scrollContentHeight = 0;
    private int scrollThreshold = 0;

    @Bind(R.id.ivMessage)
    ImageView ivMessage;

    /**
     * Set by the refresh trigger callbacks to decide whether onReset makes the toolbar visible
     * again.
     */
    boolean toolbarShown = true;


    /**
     * Delegates to a factory method that can be overridden. Every other method casts presenter to
     * HomePagePresenter, so the factory's result must be one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createHomePagePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws. It is stored as a MainNavigator
        // and used only to switch pages.
        mainActivity = (MainActivity) context;
    }

    protected HomePagePresenter createHomePagePresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: click streams and listeners are wired first, then the views are
        // sized, then the presenter is asked for ads and data. categoriesAdapter is created after
        // bindClickEvents, but it is only read inside the click callback, so it exists by the time
        // a click arrives.
        super.onViewCreated(view, savedInstanceState);
        bindClickEvents();
        adjustBannerSize();
        initWantLessonViews();
        // The default option's label is passed to CityManager.getCityName, and its result becomes
        // the city label text.
        city.setText(CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel()));
        //初始化类别、滚动监听、下拉刷新触发器
        initFeaturedCategories();
        initScrollListener();
        setupRefreshTrigger();
        ((HomePagePresenter) presenter).loadHomeAds();
        ((HomePagePresenter) presenter).refreshIfLoggedIn();
    }

    /**
     * 手动调整Banner控件的高度，宽高比为75:40
     */
    private void adjustBannerSize() {
        // Width is set to the full screen and height to 40/75 of it. For a 1080 px screen, 1080 *
        // 40 / 75 = 576 px.
        ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(getHostActivity());
        params.width = screenWidth;
        params.height = screenWidth * 40 / 75;
        convenientBanner.setLayoutParams(params);
    }

    @Override
    public void onBannerClick(int position) {
        // Ignores the click when there are no banner links or this slot's URL is empty. The title
        // is read at the same index, which relies on urls and titles staying parallel.
        if (!urls.isEmpty() && !TextUtils.isEmpty(urls.get(position))) {
            WebClientActivity.start(getHostActivity(), titles.get(position), urls.get(position), false, position);
        }
    }

    /**
     * 绑定监听事件
     */
    public void bindClickEvents() {
        //选择城市
        addSubscription(RxView.clicks(city).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Request code 1 is what onActivityResult checks to refresh the city label when
                // the picker returns.
                ActivityNavigator.Launcher.startForResult(HomePageNewFragment.this, ChangeCityActivity.class, 1);
            }
        }));
        //搜索
        addSubscription(RxView.clicks(search).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                SearchFilter initSearchFilter = new SearchFilter.SearchFilterBuilder().buildWithDefaults();
                SearchActivity.startFromFragment(HomePageNewFragment.this, initSearchFilter);
            }
        }));
        //新闻条
        addSubscription(RxView.clicks(findView(R.id.vf_current_news)).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The news list URL is the configured web base plus the article list path. The
                // current token key and value and the client id are added as query parameters.
                String url = ApiConfig.webviewUrl+"view/Article/articleList.html?token_key="+ ApiInitializer.listener.getTokenKey()+"&token_val="+ApiInitializer.listener.getTokenVal()+"&merchant_id="+ApiInitializer.getClientId();
                NewsListActivity.start(getActivity(),url);
            }
        }));
        //消息
        addSubscription(RxView.clicks(findView(R.id.ivMessage)).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (UserSession.isLoggedIn()) {
                    MessageActivity.start(HomePageNewFragment.this);
                } else {
                    // A user who is not logged in gets the login screen that matches the build
                    // flavor. Any other flavor does nothing on this click.
                    switch (AppConfig.flavor) {
                        case JiaYi:
                            PwdLoginActivity.start(getActivity(), null);
                            break;
                        case Jerry:
                            LoginActivity.start(getActivity(), null);
                            break;
                        default:
                            break;
                    }
                }

            }
        }));
        //微品类
        addSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(CategoryHelper.<AdapterViewItemClickEvent>throttleClicks()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent event) {
                int position = event.position();
                // The last grid cell switches the main pager to the category page. The
                // mainActivity null check skips this when the fragment is not attached.
                if (position == categoriesAdapter.getCount() - 1) {
                    if (mainActivity != null) {
                        mainActivity.selectPage(MainPagerAdapter.CATEGORY_PAGE);
                    }
                } else {
                    long timeStamp1 = System.currentTimeMillis();
                    CategoryDao categoryDao = DaoSessionHelper.getDaoSession().getCategoryDao();
                    String categoryName = categoriesAdapter.getCategory(position).name;
                    LogUtils.logger.debug("HomePageFragment", categoryName);
                    // Finds top-level categories (Pid "0") with the clicked name. Example:
                    // clicking a cell with a name that exists at top level returns that row and
                    // filters the search by it.
                    List<Category> categorys = categoryDao.queryBuilder()
                            .where(
                                    categoryDao.queryBuilder().and(
                                            CategoryDao.Properties.Name.eq(categoryName),
                                            CategoryDao.Properties.Pid.eq("0"),
                                            new WhereCondition[0]
                                    )
                            ).build().list();
                    SearchFilter searchFilter;
                    final boolean showFilterTabs;
                    // When a match is found, the search is pre-filtered by it and the filter tabs
                    // are hidden. When nothing matches, a default filter is used and the tabs are
                    // shown so the user can narrow the results.
                    if (categorys.size() >= 1) {
                        searchFilter = new SearchFilter.SearchFilterBuilder().setCategory(categorys.get(0)).build();
                        showFilterTabs = false;
                    } else {
                        searchFilter = new SearchFilter.SearchFilterBuilder().build();
                        showFilterTabs = true;
                    }
                    SearchListActivity.startFromFragmentWithCategory(HomePageNewFragment.this, searchFilter, categoryName, showFilterTabs);
                }
            }
        }));
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh only forwards to the presenter. The spinner stops when the presenter
            // calls stopRefreshing.
            @Override
            public void onRefresh() {
                ((HomePagePresenter) presenter).onResumeRefresh();
            }
        });
        //查看更多报告
        addSubscription(RxView.clicks(tv_check_all).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ChildrenCoursesActivity.start(HomePageNewFragment.this, null);
                    }
                }
        ));
        //选中学生
        tab_child.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Acts only when the tab differs from the current child, so selecting the same tab
                // again does not reload reports. students must hold an entry at this position,
                // which showStudents keeps by matching tabs to students.
                if (selectedChildIndex != tab.getPosition()) {
                    selectedChildIndex = tab.getPosition();
                    ((HomePagePresenter) presenter).selectStudent(students.get(selectedChildIndex).id, selectedChildIndex);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showBanners(List<String> images, List<String> urls, List<String> titles) {
        // Keeps the link and title lists for onBannerClick, then gives the images to the banner
        // with this fragment as the click listener and starts it.
        this.urls = urls;
        this.titles = titles;
        convenientBanner.setPages(images)
                .setImageLoader(new BannerHolderCreator())
                .setOnItemClickListener(this)
                .start();
    }

    @Override
    public void showActiveDialog(List<AdInfo> adInfos) {
        // With an empty list nothing is built. Otherwise the dialog's ad click opens the ad's link
        // in the web page screen and dismisses the dialog.
        if (!adInfos.isEmpty()) {
            final ActiveDialog activeDialog = new ActiveDialog(getActivity(), adInfos);
            activeDialog.setOnAdClickListener(new ActiveDialog.OnAdClickListener() {
                @Override
                public void onAdClick(View view, AdInfo adInfo) {
                    WebClientActivity.start(getHostActivity(), adInfo.getTitle(), adInfo.getLinkUrl(), false, 1);
                    activeDialog.dismiss();
                }
            }).setAnimationDuration(100)
                    .setDimAmount(0.6f)
                    .setGravity(-11);
        }
    }

    private ReportAdapter reportAdapter;

    @Override
    public void showReports(List<HomeTestReportResponse.ResultBean.ReportBean> reports) {
        // A non-empty list shows the list view and hides the empty frame. The adapter is created
        // once and afterwards only has its child and data swapped, so the list keeps the same
        // adapter.
        if (reports != null && reports.size() > 0) {
            lv_report.setVisibility(View.VISIBLE);
            fl_report_empty.setVisibility(View.GONE);
            if (reportAdapter == null) {
                reportAdapter = new ReportAdapter(reports,getActivity(),students.get(selectedChildIndex).name, students.get(selectedChildIndex).id);
                lv_report.setAdapter(reportAdapter);
            } else {
                reportAdapter.setChild(students.get(selectedChildIndex).name,students.get(selectedChildIndex).id);
                reportAdapter.setData(reports);
            }
        } else {
            lv_report.setVisibility(View.GONE);
            fl_report_empty.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.tab_child)
    TabLayout tab_child;
    @Bind(R.id.lv_report)
    FixedListView lv_report;
    @Bind(R.id.fl_report_empty)
    FrameLayout fl_report_empty;
    @Bind(R.id.tv_check_all)
    TextView tv_check_all;
    @Bind(R.id.vf_current_news)
    ViewFlipper vf_current_news;

    @Override
    public void showCurrentNews(List<CurrentNewsResponse.ResultBean.DataBean> date) {
        // Clears old entries first, so each call replaces the ticker contents instead of appending
        // to them.
        if(vf_current_news.getChildCount() != 0){
            vf_current_news.removeAllViews();
        }
        if(date!=null && date.size()>0){
            for (CurrentNewsResponse.ResultBean.DataBean news:date){
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flipper_news, null);
                TextView news_title = (TextView) inflate.findViewById(R.id.tv_news_title);
                news_title.setText(news.title);
                vf_current_news.addView(inflate);
            }
        }else{
            // A null or empty list shows a single "no news" entry with 40 px of right padding
            // instead of a news title.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_flipper_news, null);
            TextView news_title = (TextView) inflate.findViewById(R.id.tv_news_title);
            news_title.setText(getResources().getText(R.string.no_news));
            news_title.setPadding(0,0,40,0);
            vf_current_news.addView(inflate);
        }
        // The ticker flips only with two or more items. One real item or the placeholder stays
        // still.
        if(date!=null && date.size()>1){
            vf_current_news.startFlipping();
        }else{
            vf_current_news.stopFlipping();
        }


    }

    @Override
    public void showSlogans(List<String> urlList) {
        // Rebuilds the slogans from scratch. Each URL gets its own image view with a 60 px top and
        // 30 px bottom margin, and the default slogan image shows while it loads or if loading
        // fails.
        sloganView.removeAllViews();
        if (!urlList.isEmpty()) {
            for (String url:urlList){
                ImageView imageView = new ImageView(ParentApplication.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = 60;
                params.bottomMargin = 30;
                imageView.setLayoutParams(params);
                sloganView.addView(imageView);
                ImageLoader.load(ParentApplication.getContext(), url, imageView, R.mipmap.default_slogan, R.mipmap.default_slogan);
            }
        }

    }

    /**
     * The two tiles share the screen width minus a 12 dp gap and use a 55:87 height ratio. For a
     * 1080 px screen where 12 dp is 36 px: (1080 - 36) / 2 = 522 wide and 522 * 55 / 87 = 330
     * high.
     */
    public void initWantLessonViews() {
        int screenWidth = ScreenUtils.getScreenWidth(getHostActivity());
        int dividerWidth = ScreenUtils.dpToPx(getHostActivity(), 12.0F);
        int itemWidth = (screenWidth - dividerWidth) / 2;
        int height = itemWidth * 55 / 87;
        ImageSizer.resize(wantLesson, itemWidth, height);
        ImageSizer.resize(aboutMore, itemWidth, height);
        aboutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnMoreActivity.start(getHostActivity());
            }
        });
        wantLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no students loaded, the click only asks the presenter to load them. With
                // one student it opens that child's courses directly; with several it shows the
                // selector popup.
                if (students.isEmpty()) {
                    ((HomePagePresenter) presenter).loadStudents();
                } else {
                    if (students.size() == 1) {
                        selectChild(students.get(0));
                    } else {
                        showChildSelector(aboutMore);
                    }
                }
            }
        });
    }

    @Override
    public void showStudents(List<StudentsResponse.Student> data) {
        // Replaces the list that tab selection, reports and the popup all index into. Reports are
        // then loaded for the student at selectedChildIndex.
        students = data;
        for (int i = 0; i < students.size(); i++) {
            // Each student has the tab at its own index: a missing tab is added, an existing one
            // takes the student's name, and tabs past the last student are removed.
            if (i >= tab_child.getTabCount()) {
                tab_child.addTab(tab_child.newTab().setText(students.get(i).name), i);
            } else {
                tab_child.getTabAt(i).setText(students.get(i).name);
            }
        }
        while (tab_child.getTabCount() > students.size()) {
            tab_child.removeTabAt(students.size());
        }
        ((HomePagePresenter) presenter).loadTestReport(students.get(selectedChildIndex).id);
        //学生选择pop
        childSelectorPopup = new ChildSelectorPopupWindow(getHostActivity());
        childSelectorPopup.setStudents(students);
        childSelectorPopup.setOnStudentSelectedListener(new ChildSelectorPopupWindow.OnStudentSelectedListener() {
            @Override
            public void onStudentSelected(StudentsResponse.Student data) {
                selectChild(data);
            }
        });
    }

    /**
     * Clearing the child table before inserting leaves the chosen child as the only stored child.
     * The course search list then opens for that child with the full student list.
     */
    private void selectChild(StudentsResponse.Student data) {
        //保存为默认孩子，进入课程列表
        ChildDao childDao = DaoSessionHelper.getDaoSession().getChildDao();
        childDao.deleteAll();
        childDao.insert(new Child(data.id, data.avatar, data.name, data.is_default, data.sex, data.birthday, data.relation, data.is_new_old_student, data.telephone, data.student_school_id, data.student_school_name, data.grade, data.contacter));
        CourseSearchListActivity.start(getHostActivity(), data.id, students, data.name);
    }

    @Override
    public void showWantLessonImages(List<String> urlList) {
        // Two or more URLs are needed: the first goes to the want-lesson tile and the second to
        // the learn-more tile, each with its bundled image as a fallback. With fewer, both tiles
        // show only the bundled images.
        if (urlList.size() >= 2) {
            String wantLessonUrl = urlList.get(0);
            String aboutMoreUrl = urlList.get(1);
            ImageLoader.load(ParentApplication.getContext(), wantLessonUrl, wantLesson, R.mipmap.want_lesson1, R.mipmap.want_lesson1);
            ImageLoader.load(ParentApplication.getContext(), aboutMoreUrl, aboutMore, R.mipmap.about_more1, R.mipmap.about_more1);
        } else {
            com.bumptech.glide.Glide.with(ParentApplication.getContext()).load(Integer.valueOf(R.mipmap.want_lesson1)).into(wantLesson);
            com.bumptech.glide.Glide.with(ParentApplication.getContext()).load(Integer.valueOf(R.mipmap.about_more1)).into(aboutMore);
        }
    }

    /**
     * Reads sizes that are only valid after layout. It is called from a posted runnable and again
     * after a city change, since a new city label can change the layout.
     */
    public void measureToolbar() {
        toolbarHeight = toolbar.getHeight();
        int[] location = new int[2];
        toolbar.getLocationInWindow(location);
        scrollContentHeight = scroller.getChildAt(0).getHeight();
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        int contentHeight = scrollContentHeight - statusBarHeight;
        // The threshold is the visible frame's top plus the scroll content height minus the status
        // bar height. Example: top 60, content 3000, status bar 60 gives 3000.
        scrollThreshold = (rectangle.top) + contentHeight;
    }

    private void initScrollListener() {
        // Posting defers measuring until after the pending layout pass. Measured earlier, the
        // heights would still be 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                measureToolbar();
            }
        });

        scroller.setOnScrollChangedListener(new CallbackableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Before measureToolbar has run, both values are 0 and this test fails. That skips
                // the alpha math and avoids dividing by a zero threshold.
                if (scrollThreshold > toolbarHeight) {
                    // Integer math runs left to right. With scrollY 100 and threshold 3000: 100 *
                    // 255 = 25500, / 3000 = 8, * 4 = 32, then the result is clamped to the range
                    // 0..255.
                    int alpha = scrollY * 255 / scrollThreshold * 4;
                    alpha = alpha > 255 ? 255 : alpha;
                    alpha = alpha < 0 ? 0 : alpha;
                    toolbar.setBackgroundColor(Color.argb(alpha, 239, 64, 64));
                    if (StatusBarHelper.isStatusBarTintSupported) {
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 239, 64, 64));
                    } else {
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                    }

                    // Past half opacity the search bar views switch to their selected state. Below
                    // it they switch back, so the bar's look follows the toolbar's alpha.
                    if (alpha > 127.5) {
                        highlightSearchBar();
                    } else {
                        resetSearchBar();
                    }
                }
            }
        });
    }

    private void highlightSearchBar() {
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void resetSearchBar() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }

    /**
     * 设置刷新触发器，以便触发下拉刷新时，Toolbar仍然可以隐藏
     */
    private void setupRefreshTrigger() {
        // Reads SwipeToLoadLayout's private mHeaderView field by reflection and installs the
        // trigger only when that header is a RefreshHeaderView. Any exception is swallowed, so
        // refresh still works, just without the toolbar hiding.
        try {
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View mHeaderView = (View) mHeaderViewField.get(swipeToLoadLayout);
            if (mHeaderView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) mHeaderView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        toolbarShown = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int yScrolled, boolean isComplete) {

                    }

                    @Override
                    public void onRelease() {
                        toolbarShown = false;
                    }

                    @Override
                    public void complete() {
                        toolbarShown = true;
                    }

                    @Override
                    public void onReset() {
                        if (toolbarShown) toolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    //定位
    private BDLocationListener locationListener = new BDLocationListener() {
        // Null locations are ignored. Otherwise only longitude and latitude are stored in
        // CityManager, and the city name and code are only logged.
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                LogUtils.logger.debug("HomePageFragment", "name:%s,code:%s,lng:%s,lat:%s", location.getCity(), location.getCityCode(), location.getLongitude(), location.getLatitude());
                CityManager.setLocation(location.getLongitude(), location.getLatitude());
            }
        }
    };

    // ------------------定位权限检查-----------------

    @Override
    public void startLocation() {
        // Location starts through the permission request. The listener is registered only after
        // the grant callback runs.
        requestLocationPermission();
    }

    /**
     * 发送获取定位信息的请求
     */
    private void requestLocationPermission() {
        // Request code 3 must match the code in the @PermissionGranted and @PermissionDenied
        // annotations below, or no result handler runs.
        PermissionRequest.create().with(this).permissions(Permissions.Group.LOCATION).requestCode(3).request();
    }

    /**
     * 申请权限结果回调
     *
     * @param requestCode  此次请求对应的请求码
     * @param permissions  此次请求的权限
     * @param grantResults 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result to the dispatcher, which calls the annotated method for
        // the matching request code.
        PermissionResultDispatcher.dispatch(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        LocationHelper.registerListener(locationListener);
    }

    @Override
    public void setLocationEnabled(boolean enable) {
        // Enabling goes back through the permission request. Disabling only removes this
        // fragment's listener.
        if (enable) {
            requestLocationPermission();
        } else {
            LocationHelper.unregisterListener(locationListener);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String resultCode) {
        showToast(R.string.toast_error_location_permission_denied);
        // On denial a toast is shown and the stored location is set to 0.0, 0.0 in place of a real
        // fix.
        CityManager.setLocation(0.0, 0.0);
    }

    // ------------------定位权限检查-----------------

    //初始化类别
    private void initFeaturedCategories() {
        // The grid has five columns. The adapter is built from resources, and its last cell is the
        // "more" entry that the click handler checks for.
        featuredCategories.setNumColumns(5);
        categoriesAdapter = new FeaturedCategoriesAdapter(getResources());
        featuredCategories.setAdapter(categoriesAdapter);
    }

    /**
     * 弹出选择孩子
     */
    private void showChildSelector(View v) {
        // Does nothing until showStudents has built the popup. The popup is shown centered in the
        // window, with the passed view used only as the anchor for that window.
        if (childSelectorPopup != null) {
            childSelectorPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1, the city picker request, with result code 2 updates the label. The toolbar
        // is then remeasured, since the label change can shift the layout.
        if (requestCode == 1 && resultCode == 2) {
            city.setText(CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel()));
            measureToolbar();
        }
    }

    @Override
    public void stopRefreshing() {
        // Called by the presenter to end the pull-to-refresh started in onRefresh.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view goes away, so location callbacks stop reaching
        // this fragment.
        LocationHelper.unregisterListener(locationListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-turning runs from onResume until onStop, so it stops while the screen is not
        // visible.
        convenientBanner.startTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopTurning();
    }

    /**
     * Set on the first visible hint after the view exists. Later visible hints then reload the
     * categories.
     */
    private boolean hasBeenVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is ignored until the view exists. Hidden pages have their view set to GONE, and
        // only returns after the first visible hint reload the categories.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (hasBeenVisible) {
                    //从隐藏到显示
                    ((HomePagePresenter) presenter).reloadCategories();
                } else {
                    hasBeenVisible = true;
                }
            }
        }
    }
}
