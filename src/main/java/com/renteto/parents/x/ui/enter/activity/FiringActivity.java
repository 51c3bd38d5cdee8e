/*
 * Launch screen that fades in a full-screen welcome image while it picks a cached splash advert.
 * initView first chooses the advert, then starts a two-second alpha animation. The animation's
 * start begins lazy SDK setup, and its end asks the SplashPresenter to auto-login. getAdvert
 * exposes the chosen advert, which is null when none qualifies. showSplashAdvert opens the advert
 * screen and closes this one.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.login.SplashPresenter;
import com.renteto.parents.x.ui.enter.view.SplashView;
import com.renteto.parents.x.utils.AppInitializer;
import com.renteto.parents.x.utils.advert.AdvertCache;
import com.renteto.parents.x.utils.advert.FileAdvertCache;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.manager.state.AppStateManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FiringActivity extends BaseMvpActivity implements SplashView {

    @Bind(R.id.welcomePage)
    ImageView welcomePage;
    private ObjectAnimator welcomeAnimator;
    private AdvertResponse.ResultBean.DataBean advert;
    private AdvertCache advertCache;
    private List<AdvertResponse.ResultBean.DataBean> adverts = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return createFiringPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // App state 2 is set before the base onCreate runs, so anything triggered from there
        // already sees it.
        AppStateManager.getInstance().setState(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void hideStatusBar() {
        super.hideStatusBar();
        // Adds FLAG_FULLSCREEN on top of the base behavior so the window also hides the status
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    protected SplashPresenter createFiringPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firing;
    }

    @Override
    public void showSplashAdvert(AdvertResponse.ResultBean.DataBean data) {
        SplashAdvActivity.start(getActivity(), data);
        finish();
    }

    @Override
    public AdvertResponse.ResultBean.DataBean getAdvert() {
        return advert;
    }

    @Override
    protected void initView() {
        // The advert is chosen before the animation starts, so it is already set when
        // onAnimationEnd calls autoLogin.
        loadAdvertData();
        // Fades the image from fully transparent to opaque over 2000 ms.
        welcomeAnimator = ObjectAnimator.ofFloat(welcomePage, "alpha", 0.0f, 1.0f).setDuration(2000);
        welcomeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppInitializer.initLazySdks(ParentApplication.getInstance());
            }

            // autoLogin runs only after the full fade. onDestroy removes the listeners before
            // cancelling, so a cancel does not reach this method.
            @Override
            public void onAnimationEnd(Animator animation) {
                ((SplashPresenter) presenter).autoLogin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        welcomeAnimator.start();
    }

    /**
     * Reads the cached advert list and keeps only entries with status "1" and a non-empty
     * filePath. It then stores one of the survivors, picked at random, in advert. Any exception,
     * such as a missing cache file, is swallowed and leaves advert null.
     */
    public void loadAdvertData() {
        try {
            FileInputStream stream = openFileInput("splashAdv.xml");
            advertCache = new FileAdvertCache();
            adverts = advertCache.read(stream);

            if (!adverts.isEmpty()) {
                for (int i = 0; i < adverts.size(); i++) {
                    AdvertResponse.ResultBean.DataBean dataBean = adverts.get(i);
                    if (!"1".equals(dataBean.status) || TextUtils.isEmpty(dataBean.filePath)) {
                        // After a removal the later elements shift down one slot, and i--
                        // re-checks the slot. Example: with [bad, good], bad is removed at i=0, i
                        // becomes -1, and the loop's i++ brings it back to 0 to check good.
                        adverts.remove(dataBean);
                        i--;
                    }
                }
            }

            // nextInt(0) would throw, so a random pick happens only when at least one advert
            // survived the filter.
            if (!adverts.isEmpty()) {
                Random random = new Random();
                // nextInt(size) returns 0 to size-1. With 3 adverts the index is 0, 1 or 2, each
                // equally likely.
                int index = random.nextInt(adverts.size());
                advert = adverts.get(index);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel, because cancel also reports onAnimationEnd, which
        // would otherwise start autoLogin for a destroyed screen.
        if (welcomeAnimator != null && welcomeAnimator.isRunning()) {
            welcomeAnimator.removeAllListeners();
            welcomeAnimator.cancel();
        }
    }
}
