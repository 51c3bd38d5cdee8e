/*
 * Drives the home tab: an image banner, a city label, a search bar, featured categories, the
 * nearest campus and featured goods, with taps routed to search, detail and web screens. Views are
 * injected by the binder, click streams are throttled and handed to addSubscription, and data
 * comes from a HomePagePresenter through the HomePageView callbacks. As the content scrolls, the
 * toolbar and status bar fade from clear to solid and the search bar switches to its selected
 * look. Location permission, granted or denied, ends with the presenter being told the location
 * was updated, and city changes come back through onActivityResult.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.common.M.permission.PermissionRequest;
import com.renteto.parents.common.M.permission.PermissionResultDispatcher;
import com.renteto.parents.common.M.permission.Permissions;
import com.renteto.parents.common.M.permission.annotation.PermissionDenied;
import com.renteto.parents.common.M.permission.annotation.PermissionGranted;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.util.ActivityLauncher;
import com.renteto.parents.common.util.LogUtil;
import com.renteto.parents.common.util.ScreenUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.web.page.WebPageLauncher;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedCategoriesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.ui.navigation.TabNavigator;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.AppConstants;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.LocationHelper;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.convenientbanner.ConvenientBanner;
import com.renteto.parents.x.widget.convenientbanner.holder.Holder;
import com.renteto.parents.x.widget.convenientbanner.holder.HolderCreator;
import com.renteto.parents.x.widget.convenientbanner.listener.OnItemClickListener;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.renteto.parents.x.widget.transformer.BannerPageTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.reflect.Field;
import java.util.List;

import rx.functions.Action1;

/**
 * Every presenter call casts the base presenter field to HomePagePresenter, so createPresenter
 * must keep returning that type or those casts throw ClassCastException.
 */
public class HomePageFragment extends BaseMvpFragment implements HomePageView {

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.campuses)
    TextView campuses;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.nearestCampusName)
    TextView nearestCampusName;
    @Bind(R.id.nearestCampusAddress)
    TextView nearestCampusAddress;
    @Bind(R.id.emptyTip)
    TextView emptyTip;
    @Bind(R.id.moreCampus)
    TextView moreCampus;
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

    /**
     * Last campus passed to showNearestCampus; it stays null until then, and the nearest campus
     * click does nothing while it is null or has an empty id.
     */
    private NearestCampusResponse.Result nearestCampus;
    private FeaturedCategoriesAdapter categoriesAdapter;
    private FeaturedGoodsAdapter goodsAdapter;
    /**
     * Set from the host activity in onAttach and used to jump to tab 1 when the last category cell
     * is tapped.
     */
    private TabNavigator tabNavigator;
    /**
     * These three heights are measured once after layout in initScrollListener; while they are
     * still 0 the scroll listener changes nothing.
     */
    private int toolbarHeight = 0;
    private int scrollerHeight = 0;
    private int deltaHeight = 0;

    /**
     * Tells the refresh header whether to restore the toolbar on reset: onRelease clears it, and
     * onPrepare and complete set it again.
     */
    boolean isNormalRefresh = true;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a MainActivity makes this cast throw ClassCastException.
        tabNavigator = (MainActivity) context;
    }

    /**
     * Kept separate from createPresenter so a subclass can supply another HomePagePresenter.
     */
    protected HomePagePresenter newPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置点击事件
        ViewGroup.LayoutParams lp = convenientBanner.getLayoutParams();
        // The banner fills the screen width and keeps a 750:410 ratio; on a 1080 px wide screen
        // the height is 1080 * 410 / 750 = 590 after integer division.
        lp.width = ScreenUtil.getScreenWidth((Context) getHostActivity());
        lp.height = lp.width * 410 / 750;
        convenientBanner.setLayoutParams(lp);
        convenientBanner.getViewPager().setPageTransformer(true, new BannerPageTransformer());
        // Two indicator images, unfocused then focused, are centered horizontally, and item clicks
        // go to the listener below.
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Taps are ignored while there are no banner images, and only pages 0 and 1 open
                // anything: page 0 a web page with a fixed title, page 1 whatever WebPageLauncher
                // starts.
                if (!AppConstants.bannerImages.isEmpty()) {
                    switch (position) {
                        case 0:
                            WebClientActivity.start(getHostActivity(), "星辰学园简介", "http://m.school.example/Indexs/goodBrief",
                                    false);
                            break;
                        case 1:
                            WebPageLauncher.launch(getHostActivity());
                            break;
                    }
                }
            }
        });

        // Each click stream passes through CategoryHelper.throttleClicks and is handed to
        // addSubscription rather than kept in a local.
        addSubscription(RxView.clicks(city).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Request code 1 is what onActivityResult checks to recognise the city picker's
                // reply.
                ActivityLauncher.INSTANCE.startForResult(HomePageFragment.this, ChangeCityActivity.class, 1);
            }
        }));
        // Tapping the search field opens the search screen with a filter from buildForSearch
        // instead of accepting input here.
        addSubscription(RxView.clicks(search).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.start(HomePageFragment.this, new SearchFilter.Builder().buildForSearch());
            }
        }));

        // The campuses label and the more campus link both open the list with the same
        // buildForCampuses filter.
        addSubscription(RxView.clicks(findView(R.id.campuses)).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchListActivity.start(HomePageFragment.this, new SearchFilter.Builder().buildForCampuses());
            }
        }));

        // R.id.nearestCampus is looked up here rather than bound, since no field holds it.
        addSubscription(RxView.clicks(findView(R.id.nearestCampus)).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (nearestCampus != null && !TextUtils.isEmpty(nearestCampus.id)) {
                    CampusDetailActivity.start(HomePageFragment.this, nearestCampus.id);
                }
            }
        }));

        addSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(CategoryHelper.<AdapterViewItemClickEvent>throttleClicks())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        int position = event.position();
                        // The last cell of the category grid is not a category: it switches to tab
                        // 1, and only if a navigator was attached.
                        if (position == (categoriesAdapter.getCount() - 1)) {
                            if (tabNavigator != null) {
                                tabNavigator.switchTab(1);
                            }
                        } else {
                            long startTime = System.currentTimeMillis();
                            // Any other cell is matched to a stored Category by the cell's name,
                            // restricted to rows whose Pid is "0"; the query runs synchronously on
                            // this click.
                            CategoryDao categoryDao = DaoSessionHelper.getDaoSession().getCategoryDao();
                            String name = categoriesAdapter.getCategory(position).name;
                            LogUtil.Printer.DEFAULT.log("HomePageFragment", name);
                            List<Category> list = categoryDao.queryBuilder().where
                                    (categoryDao.queryBuilder()
                                            .and(CategoryDao.Properties.Name.eq(name), CategoryDao.Properties.Pid.eq("0"))).build().list();
                            SearchFilter searchFilter;
                            boolean isCustom = false;
                            // If several rows match, the first one wins; with no match the list
                            // opens with a default filter, isCustom set to true and the cell name
                            // passed along.
                            if (list.size() >= 1) {
                                Category category = list.get(0);
                                searchFilter = new SearchFilter.Builder().setCategory(category).build();
                            } else {
                                searchFilter = new SearchFilter.Builder().build();
                                isCustom = true;
                            }
                            SearchListActivity.start(HomePageFragment.this, searchFilter, name, isCustom);
                            // Logs the milliseconds from the tap to starting the list, which
                            // include the database query.
                            LogUtil.Printer.DEFAULT.log("HomePageFragment", "Search category cost %sms", (System.currentTimeMillis() - startTime));
                        }
                    }
                }));

        //更多校区入口
        addSubscription(RxView.clicks(moreCampus).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchListActivity.start(HomePageFragment.this, new SearchFilter.Builder().buildForCampuses());
            }
        }));
        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomePagePresenter) presenter).refresh();
            }
        });
        // Reads the city name from CityManager, passing the default unselected option's label.
        city.setText(CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel()));

        // Adapters and listeners are all in place before loadHomePage, so results delivered to
        // showFeaturedGoods or showNearestCampus find their views ready.
        initCategories();

        initGoods();

        initScrollListener();

        initRefreshHeader();

        // Fills the banner from AppConstants.bannerImages before the home page load starts.
        showCarousels((List<CarouselResponse.Result.Carousel>) null);
        ((HomePagePresenter) presenter).loadHomePage();
    }

    /***
     * 监听滚动，改变导航栏背景色
     */
    private void initScrollListener() {
        // Posted to the decor view so the measurements run after layout; read any earlier, the
        // toolbar and content heights would still be 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = toolbar.getHeight();  //toolbar高度
                int[] position = new int[2];
                toolbar.getLocationInWindow(position);
                // Height of the scroll view's child, which is the full content height.
                scrollerHeight = scroller.getChildAt(0).getHeight(); //scroller中内容的高度
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);  //获得可视区域
                // deltaHeight is how far the content exceeds the screen, plus the top of the
                // visible frame; with 3000 px of content, a 1920 px screen and a frame top of 72
                // it is 1152.
                deltaHeight = scrollerHeight - ScreenUtil.getScreenHeight(getActivity());
                deltaHeight += rect.top;
            }
        });
        scroller.setOnScrollChangedListener(new CallbackableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Skips fading when the content barely outscrolls the toolbar; this also covers
                // the time before the posted measurement has run, when both values are 0.
                if (deltaHeight > toolbarHeight) {
                    // Alpha rises four times faster than the scrolled share and is clamped to
                    // 0..255: with deltaHeight 1000, t = 100 gives 100 * 255 / 1000 = 25, times 4
                    // = 100, and t = 300 gives 304, clamped to 255.
                    int i = (t * 255 / deltaHeight) * 4;
                    if (i > 255) {
                        i = 255;
                    }
                    if (i < 0) {
                        i = 0;
                    }
                    toolbar.setBackgroundColor(Color.argb(i, 239, 64, 64));
                    // With status bar tinting the placeholder takes the toolbar's color; otherwise
                    // it fades to black.
                    if (StatusBarHelper.isStatusBarTintSupported) {//沉浸式状态栏
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(i, 239, 64, 64));
                    } else {
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(i, 0, 0, 0));
                    }
                    // From half opacity on, that is alpha 128 or more, the search bar switches to
                    // its selected look.
                    if (i > 127.5) {
                        selectSearchBar();
                    } else {
                        deselectSearchBar();
                    }
                }
            }
        });
    }


    /**
     * Applied to all three views together; deselectSearchBar is the exact reverse.
     */
    private void selectSearchBar() {
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void deselectSearchBar() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }


    /**
     * Reaches the library's private mHeaderView by reflection to hook the refresh phases; if the
     * field is absent, the exception is dropped, and if the header is not a RefreshHeaderView
     * nothing is hooked, so in both cases the toolbar stays visible during pulls.
     */
    private void initRefreshHeader() {
        try {
            //通过反射获取到下拉刷新的HeaderView
            Field field = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }

            View object = (View) field.get(swipeToLoadLayout);
            if (object instanceof RefreshHeaderView) {
                ((RefreshHeaderView) object).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isNormalRefresh = true;
                        // Hides the toolbar as a pull begins; onReset shows it again only if
                        // isNormalRefresh is true.
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int yScrolled, boolean isComplete) {

                    }

                    @Override
                    public void onRelease() {
                        // After release the flag stays false until complete runs, so a reset that
                        // comes before complete leaves the toolbar hidden.
                        isNormalRefresh = false;
                    }

                    @Override
                    public void complete() {
                        isNormalRefresh = true;
                    }

                    @Override
                    public void onReset() {
                        if (isNormalRefresh) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void requestLocationPermission() {
        // Sends the same request as enabling location updates; both go through
        // checkLocationPermission.
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // Request code 3 must match the @PermissionGranted and @PermissionDenied handlers below,
        // which PermissionResultDispatcher selects by that code.
        PermissionRequest.create().with(this).permissions(Permissions.Group.LOCATION)
                .requestCode(3).request();
    }

    /**********************************定位***********************************/
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null locations are ignored; otherwise the coordinates are stored in CityManager
            // first, and then the presenter is notified.
            if (bdLocation != null) {
                LogUtil.Printer.DEFAULT.log("HomePageFragment", "name:%s,code:%s,lng:%s,lat:%s", bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                CityManager.setLocation(bdLocation.getLongitude(), bdLocation.getLatitude());
                ((HomePagePresenter) presenter).onLocationUpdated();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result so the annotated handlers for code 3 are invoked.
        PermissionResultDispatcher.dispatch(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Location updates start only after the permission is granted.
        LocationHelper.registerListener(locationListener);
    }

    @Override
    public void setLocationUpdatesEnabled(boolean enable) {
        // Enabling asks for permission again, and registration happens in the granted handler;
        // disabling unregisters at once.
        if (enable) {
            checkLocationPermission();
        } else {
            LocationHelper.unregisterListener(locationListener);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String thePermissionRequested) {
        showToast(R.string.toast_error_location_permission_denied);
        // On denial the location is set to 0.0, 0.0 and the presenter is still notified, so
        // loading goes on without a real position.
        CityManager.setLocation(0.0, 0.0);
        ((HomePagePresenter) presenter).onLocationUpdated();
    }
    /**********************************界面***********************************/

    public void showCarousels(List<CarouselResponse.Result.Carousel> carousels) {
        // A new holder is created per page. Each page receives an Integer from
        // AppConstants.bannerImages.
        convenientBanner.setPages(new HolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, AppConstants.bannerImages);
    }

    /**
     * Banner page view: one ImageView per holder, created in createView and reused by each
     * updateView call.
     */
    public class BannerImageHolder implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // FIT_XY stretches each image to the banner's fixed 750:410 box.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void updateView(Context context, int position, Integer data) {
            // Glide treats the Integer as a resource id and loads it with the application context,
            // showing the default logo both while loading and on error.
            Glide.with(ParentApplication.getInstance()).load(data)
                    .apply(new RequestOptions().placeholder(R.mipmap.merchant_logo_default)
                    .error(R.mipmap.merchant_logo_default)).into(imageView);
        }
    }

    private void initCategories() {
        categoriesAdapter = new FeaturedCategoriesAdapter();
        featuredCategories.setAdapter(categoriesAdapter);
    }

    @Override
    public void showNearestCampus(NearestCampusResponse.Result campus) {
        // Stores the campus for the click handler, then swaps the empty tip for the name and
        // address.
        nearestCampus = campus;
        nearestCampusName.setVisibility(View.VISIBLE);
        nearestCampusAddress.setVisibility(View.VISIBLE);
        emptyTip.setVisibility(View.GONE);
        nearestCampusName.setText(campus.name);
        nearestCampusAddress.setText(campus.address);
    }

    private void initGoods() {
        goodsAdapter = new FeaturedGoodsAdapter(new FeaturedGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onMoreClick(int position) {
                // A more click opens the list with a default filter whatever its position.
                SearchListActivity.start(HomePageFragment.this, new SearchFilter.Builder().build());
            }

            @Override
            public void onGoodsClick(@Nullable String goodsId, String name) {
                // Goods without an id show their name as a message instead of opening course
                // details.
                if (TextUtils.isEmpty(goodsId)) {
                    showMessage(name);
                } else {
                    CourseDetailsActivity.start(HomePageFragment.this, goodsId);
                }
            }

            @Override
            public void onCategoryClick(Category category) {
                SearchFilter searchFilter = new SearchFilter.Builder().setCategory(category).build();
                SearchListActivity.start(HomePageFragment.this, searchFilter);
            }
        });
        featuredGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void showFeaturedGoods(List<FeaturedGoodsResponse.Result.FeaturedGood> goods) {
        goodsAdapter.setGoods(goods);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the city picker means the city changed. The new name is reread from
        // CityManager before the presenter reloads.
        if (requestCode == 1 && resultCode == 2) {
            city.setText(CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel()));
            ((HomePagePresenter) presenter).onCityChanged();
        }
    }

    @Override
    public void stopRefreshing() {
        // Ends the pull-to-refresh animation started through the refresh listener.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The listener is unregistered before the view is torn down, so location callbacks stop
        // once the fragment's views are going away.
        LocationHelper.unregisterListener(locationListener);
        super.onDestroyView();
        // release is called on the adapter class, not on the goodsAdapter instance.
        FeaturedGoodsAdapter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning runs from resume until stop, one page every 4000 ms.
        convenientBanner.startTurning(4000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopTurning();
    }

    /**
     * Set by the first visible hint that arrives once a view exists; only later visible hints ask
     * the presenter to reload.
     */
    private boolean visibleOnce = false;//是否进行过刷新 避免重复去刷新

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored and do not set visibleOnce.
        if (getView() != null) {
            // The root view is hidden whenever the tab is not shown to the user.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (visibleOnce) {
                    ((HomePagePresenter) presenter).onVisibleAgain();
                } else {
                    visibleOnce = true;
                }
            }
        }
    }
}
