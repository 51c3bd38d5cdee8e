package com.renteto.parents.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.events.LoginEvent;
import com.renteto.parents.x.data.badge.BadgeCounts;
import com.renteto.parents.x.ui.common.BackPressable;
import com.renteto.parents.x.ui.common.StatusBarColorable;
import com.renteto.parents.x.ui.navigation.MainNavigator;
import com.renteto.parents.x.utils.advert.FileAdvertCache;
import com.renteto.parents.x.widget.NavBar;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import rx.functions.Action1;

/**
 * The main screen: the NavBar at the bottom switches the tabs of MainPagerAdapter above it. It
 * loads the app config, the unread count, the splash adverts and connects IM through
 * MainPresenter.
 */
public class MainActivity extends BaseMvpActivity implements MainView, MainNavigator {
    private static final String EXTRA_PAGE = "page";
    private static final String EXTRA_KICKED = "kicked";

    @Bind(R.id.mainContainer)
    FrameLayout mainContainer;
    @Bind(R.id.navBar)
    NavBar navBar;

    private MainPagerAdapter pagerAdapter;
    private Fragment currentFragment;

    /**
     * Opens the main screen on the given MainPagerAdapter page. A main screen already in the task
     * comes to the front and switches to that page.
     */
    public static void start(Activity activity, int page) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_PAGE, page);
        activity.startActivity(intent);
    }

    /**
     * Brings the main screen to the front after the account was signed in elsewhere; it shows the
     * kick-out dialog.
     */
    public static void startAsKicked(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_KICKED, true);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    protected void initView() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                getResources().getDimensionPixelSize(R.dimen.main_navbar_height));
        // Setting the listener selects the home tab at once.
        navBar.setOnNavBarActionListener(new NavBar.NavBarActionListener() {
            @Override
            public void onHomeSelected() {
                showPage(MainPagerAdapter.HOME_PAGE);
            }

            @Override
            public void onCategorySelected() {
                showPage(MainPagerAdapter.CATEGORY_PAGE);
            }

            @Override
            public void onMessageSelected() {
                showPage(MainPagerAdapter.MESSAGE_PAGE);
            }

            @Override
            public void onTimeTableSelected() {
                showPage(MainPagerAdapter.TIMETABLE_PAGE);
            }

            @Override
            public void onMallSelected() {
                showPage(MainPagerAdapter.MALL_PAGE);
            }

            @Override
            public void onMineSelected() {
                showPage(MainPagerAdapter.MINE_PAGE);
            }
        });
        // A page list cleared by the message screen asks for a fresh unread count.
        addSubscription(RxBus.toObservable(BadgeCounts.class).subscribe(new Action1<BadgeCounts>() {
            @Override
            public void call(BadgeCounts badgeCounts) {
                if (BadgeCounts.cachedCount == null) {
                    ((MainPresenter) presenter).loadMessageCount();
                }
            }
        }));
        handleIntent(getIntent());
        // The login screen of the start path closes under the main screen.
        RxBus.post(new LoginEvent("PwdLoginActivity"));
    }

    @Override
    protected void initData() {
        MainPresenter mainPresenter = (MainPresenter) presenter;
        mainPresenter.loadAppConfig();
        mainPresenter.reportStatistics();
        mainPresenter.loadSignatureConfig();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mainPresenter.loadAdvert(metrics.widthPixels, metrics.heightPixels);
        mainPresenter.loadMessageCount();
        if (UserSession.isLoggedIn()) {
            mainPresenter.addStatistics();
            mainPresenter.connectRongIM();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.hasExtra(EXTRA_PAGE)) {
            selectPage(intent.getIntExtra(EXTRA_PAGE, MainPagerAdapter.HOME_PAGE));
        }
        if (intent.getBooleanExtra(EXTRA_KICKED, false)) {
            KickOutHandler.showKickOutDialog(this);
        }
    }

    /**
     * Shows a page and moves the NavBar's checked tab to it.
     */
    @Override
    public void selectPage(int page) {
        switch (page) {
            case MainPagerAdapter.HOME_PAGE:
                navBar.selectHomePage();
                break;
            case MainPagerAdapter.CATEGORY_PAGE:
                navBar.selectCategory();
                break;
            case MainPagerAdapter.MESSAGE_PAGE:
                navBar.selectMessage();
                break;
            case MainPagerAdapter.TIMETABLE_PAGE:
                navBar.selectTimeTable();
                break;
            case MainPagerAdapter.MINE_PAGE:
                navBar.selectMine();
                break;
            case MainPagerAdapter.MALL_PAGE:
                navBar.selectMall();
                break;
        }
        showPage(page);
    }

    /**
     * The pages live in one container as the adapter adds them; each tab hides its view while it
     * is not the primary one, so only the shown page is visible and the others keep their state.
     */
    private void showPage(int page) {
        if (page < 0 || page >= pagerAdapter.getCount()) {
            return;
        }
        pagerAdapter.startUpdate(mainContainer);
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mainContainer, page);
        pagerAdapter.finishUpdate(mainContainer);
        // Once the page is added and has its view, so a tab's first show gets the hint too.
        pagerAdapter.setPrimaryItem(mainContainer, page, fragment);
        currentFragment = fragment;
        if (fragment instanceof StatusBarColorable) {
            ((StatusBarColorable) fragment).setStatusBarColor();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof BackPressable && ((BackPressable) currentFragment).canGoBack()) {
            ((BackPressable) currentFragment).goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the adverts for the next start's splash screen: each image is downloaded, and the
     * list with the local files is written to "splashAdv.xml", where the launch screen reads it.
     */
    @Override
    public void showAdvert(AdvertResponse adList) {
        if (adList == null || adList.result == null || adList.result.data == null) {
            return;
        }
        final List<AdvertResponse.ResultBean.DataBean> adverts = adList.result.data;
        saveAdverts(adverts);
        for (final AdvertResponse.ResultBean.DataBean advert : adverts) {
            if (TextUtils.isEmpty(advert.img)) {
                continue;
            }
            Glide.with(getApplicationContext()).downloadOnly().load(advert.img).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    advert.filePath = resource.getAbsolutePath();
                    saveAdverts(adverts);
                }
            });
        }
    }

    private void saveAdverts(List<AdvertResponse.ResultBean.DataBean> adverts) {
        try {
            FileOutputStream stream = openFileOutput("splashAdv.xml", MODE_PRIVATE);
            new FileAdvertCache().write(stream, adverts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param count          the unread messages, shown on the message tab
     * @param scheduleNumber today's lessons, shown as the red point
     */
    @Override
    public void showMessageCount(String count, int scheduleNumber) {
        Integer unread;
        try {
            unread = Integer.valueOf(count);
        } catch (NumberFormatException e) {
            unread = 0;
        }
        BadgeCounts.messageCount = unread;
        BadgeCounts.cachedCount = unread;
        BadgeCounts.redPointCount = scheduleNumber;
        navBar.updateMessageCount();
        navBar.updateRedPoint();
    }
}
