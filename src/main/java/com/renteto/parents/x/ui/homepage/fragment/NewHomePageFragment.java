/*
 * Shows the home page in a pull-to-refresh RecyclerView and fades a toolbar in as the list
 * scrolls. After the view is created, setup builds the adapter first and then wires the city
 * click, scroll and refresh-header handlers. It then fills the adapter with banner icons, ten
 * categories and carousel images. A running scroll offset drives the toolbar and status bar
 * colours and the search box's selected state. A header hook hides the toolbar during a pull. The
 * adapter's auto play starts on resume and stops on stop.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.common.utils.Navigator;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.adapter.HomePageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.ui.timetable.listener.HomeActionListener;
import com.renteto.parents.x.wrapper.util.ResourceUtils;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.jakewharton.rxbinding.view.RxView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewHomePageFragment extends BaseFragment implements HomePageView {

    /**
     * Created in initViews. The load and show methods use it without a null check, so initViews
     * must run before them.
     */
    HomePageAdapter adapter;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    /**
     * Scroll distance in pixels over which the toolbar fades in. initViews sets it to 410/750 of
     * the screen width.
     */
    private int bannerHeight;

    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;

    /**
     * Whether the toolbar may reappear when the refresh header resets. onPrepare and complete set
     * it to true, and onRelease sets it to false.
     */
    boolean toolbarVisible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_new;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, and the refresh listener casts presenter to
     * HomePagePresenter, so any override must return that type or a subclass.
     */
    protected HomePagePresenter newPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first because it creates adapter, which showCarousel and both load
        // calls use directly.
        initViews();
        bindCityClick();
        initScrollListener();
        initRefreshTrigger();
        showCarousel(null);
        loadFeaturedCategories();
        loadCarouselImages();
    }

    /**
     * Hooks into the private header view of the swipe layout so the toolbar hides while pulling to refresh.
     */
    private void initRefreshTrigger() {
        // Reads SwipeToLoadLayout's private mHeaderView field by reflection. The delegate is
        // attached only when that header is a RefreshHeaderView. Any exception, such as a missing
        // field, is caught, and pulls then leave the toolbar alone.
        try {
            Field mHeaderViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHeaderViewField.isAccessible()) {
                mHeaderViewField.setAccessible(true);
            }
            View mHeaderView = (View) mHeaderViewField.get(swipeToLoadLayout);
            if (mHeaderView instanceof RefreshHeaderView) {
                RefreshHeaderView refreshHeaderView = (RefreshHeaderView) mHeaderView;
                refreshHeaderView.setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        // A pull is starting, so the toolbar is made INVISIBLE, which keeps its
                        // layout space. The flag is reset so that a pull dropped before release
                        // shows the toolbar again on reset.
                        toolbarVisible = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int i, boolean b) {

                    }

                    @Override
                    public void onRelease() {
                        // After release, onReset keeps the toolbar hidden unless complete has run
                        // in between. Otherwise the toolbar stays invisible until a later prepare
                        // and reset.
                        toolbarVisible = false;
                    }

                    @Override
                    public void complete() {
                        toolbarVisible = true;
                    }

                    @Override
                    public void onReset() {
                        if (toolbarVisible) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        } catch (Exception e) {

        }
    }

    public void bindCityClick() {
        // City label clicks are throttled by CategoryHelper and open ChangeCityActivity for a
        // result with request code 1. The subscription is handed to addSubscription.
        addSubscription(RxView.clicks(city).compose(CategoryHelper.throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Navigator.INSTANCE.startForResult(NewHomePageFragment.this, ChangeCityActivity.class, 1);
            }
        }));
    }

    /**
     * Running sum of every dy reported to the scroll listener, used as the list's vertical offset
     * from the top. It grows as the user moves down the list.
     */
    private int scrollY = 0;

    public void initViews() {
        // Integer math keeps the 750:410 banner ratio. For example, a 1080 px wide screen gives
        // 1080 * 410 / 750 = 590 px.
        bannerHeight = ScreenUtils.getScreenWidth((Context) getViewContext()) * 410 / 750;

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomePagePresenter) presenter).refresh();
            }
        });
        city.setText(CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel()));
        swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageAdapter(getActivity());
        adapter.setActionListener(timetableListener);
        swipe_target.setAdapter(adapter);
    }

    private void initScrollListener() {
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                float alpha = 0;
                // At the top, the toolbar is fully transparent. The status bar placeholder follows
                // the same alpha as the toolbar.
                if (scrollY <= 0) {
                    statusBarPlaceHolder.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= bannerHeight) {
                    // Alpha scales linearly with the scrolled share of the banner, and the int
                    // cast truncates it. With bannerHeight 590, scrollY 59 gives 25.5, drawn as
                    // 25, and scrollY 590 gives 255.
                    alpha = (float) scrollY / bannerHeight * 255;
                    statusBarPlaceHolder.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 239, 64, 64));
                } else {
                    // Past the banner both colours are fully opaque, and alpha is set to 255 so
                    // the highlight check below sees the final value.
                    statusBarPlaceHolder.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    toolbar.setBackgroundColor(Color.argb(255, 239, 64, 64));
                    alpha = 255;
                }

                // The search box is selected once the toolbar is more than half opaque. With
                // bannerHeight 590, scrollY 295 gives exactly 127.5 and stays unselected, while
                // 296 gives about 127.9 and selects it.
                if (alpha > 255 / 2f) {
                    highlightSearch();
                } else {
                    unhighlightSearch();
                }
            }

        });
    }

    private void highlightSearch() {
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void unhighlightSearch() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }

    public void loadCarouselImages() {
        List<String> discounts = new ArrayList<>();
        discounts.add("http://file.demo.example/image/jwb/default/2.jpg");
        discounts.add("http://file.demo.example/image/jwb/default/11.jpg");
        discounts.add("http://file.demo.example/image/jwb/default/2.jpg");
        discounts.add("http://file.demo.example/image/jwb/default/2.jpg");
        adapter.setDiscounts(discounts);
    }

    public void loadFeaturedCategories() {
        // The ten entries cycle through the same four icon and title pairs: primary,
        // primary-to-junior, junior and exam twice, then the first two once more.
        ArrayList<FeaturedCategory> featuredCategories = new ArrayList<>();
        featuredCategories.add(new FeaturedCategory(R.mipmap.primary, ResourceUtils.getString(R.string.home_page_featured_category_primary)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.primary_2_junior, ResourceUtils.getString(R.string.home_page_featured_category_primary2junior)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.junior, ResourceUtils.getString(R.string.home_page_featured_category_junior)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.junior_exam, ResourceUtils.getString(R.string.home_page_featured_category_junior_examination)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.primary, ResourceUtils.getString(R.string.home_page_featured_category_primary)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.primary_2_junior, ResourceUtils.getString(R.string.home_page_featured_category_primary2junior)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.junior, ResourceUtils.getString(R.string.home_page_featured_category_junior)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.junior_exam, ResourceUtils.getString(R.string.home_page_featured_category_junior_examination)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.primary, ResourceUtils.getString(R.string.home_page_featured_category_primary)));
        featuredCategories.add(new FeaturedCategory(R.mipmap.primary_2_junior, ResourceUtils.getString(R.string.home_page_featured_category_primary2junior)));
        adapter.setCategories(featuredCategories);
    }

    @Override
    public void setRefreshing(boolean b) {

    }

    public void showCarousel(List<CarouselResponse.Result.Carousel> carousel) {
        // Only the page indicator icons are set, normal then focused. The carousel argument is not
        // read, which is why onViewCreated can pass null.
        adapter.setBannerIcons(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
    }

    @Override
    public void showNearestCampus(NearestCampusResponse.Result campus) {
    }

    @Override
    public void showFeaturedGoods(List<FeaturedGoodsResponse.Result.FeaturedGood> goods) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles the adapter's four shortcut actions, each of which only shows a toast through the
     * base fragment.
     */
    private HomeActionListener timetableListener = new HomeActionListener() {
        @Override
        public void onCourseListClick() {
            showToast("课程列表Go");
        }

        @Override
        public void onFindTeacherClick() {
            showToast("找老师");
        }

        @Override
        public void onBrowseCampusClick() {
            showToast("逛校区");
        }

        @Override
        public void onFindCourseClick() {
            showToast("找课程");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until onViewCreated has run initViews, so the guard skips auto play
        // when no adapter exists yet.
        if (adapter != null) {
            adapter.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.stopAutoPlay();
        }
    }

    /**
     * One featured category tile: a mipmap resource id for the icon and its display title, both
     * set once by the constructor. As a non-static inner class, each instance also holds a
     * reference to the fragment.
     */
    public class FeaturedCategory {
        public int iconRes;
        public String title;

        FeaturedCategory(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }
}
