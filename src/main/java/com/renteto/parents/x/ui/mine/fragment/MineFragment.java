/*
 * Shows the account tab: a visitor area with login and register, or a user area with avatar, name
 * and balance, plus shortcuts to courses, orders, invoices, cart and coupons. onViewCreated picks
 * the invoice entry by app flavor, keeps a persistent customer-service token, and subscribes
 * throttled clicks for login, settings, support chat and avatar. The nine shortcut views reach
 * onClick through the binder, and each launches an activity. onResume and the presenter call
 * refreshUserInfo to switch to the user layout and load the avatar with Glide, using the avatar's
 * tag to avoid reloading the same URL. A runnable posted after layout measures the toolbar and
 * scroll content to get the threshold that the scroll listener divides by.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.udesk.PreferenceHelper;
import cn.udesk.UdeskSDKManager;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.MyCouponsActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.presenter.CustomerServicePresenter;
import com.renteto.parents.x.ui.mine.view.CustomerServiceView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.widget.PullToZoomScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.UUID;

import rx.functions.Action1;

/**
 * The presenter field inherited from BaseFragment is cast to CustomerServicePresenter in several
 * places, which holds only while createPresenter returns that type.
 */
public class MineFragment extends BaseFragment implements CustomerServiceView {

    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.visitorHead)
    ImageView visitorHead;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.visitorArea)
    LinearLayout visitorArea;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.scroller)
    PullToZoomScrollView scroller;
    @Bind(R.id.rl_manage_invoice)
    RelativeLayout rl_manage_invoice;
    @Bind(R.id.iv_setting)
    ImageView iv_setting;
    @Bind(R.id.iv_customer)
    ImageView iv_customer;

    /**
     * Stays 0 until the posted runnable in onViewCreated measures the toolbar.
     */
    private int toolbarHeight = 0;
    private int scrollerChildHeight = 0;
    /**
     * Read once from the fragment arguments in onAttach, and 0 when the key is absent.
     */
    private int navBarHeight;
    /**
     * While this is still 0, the scroll listener takes its 255 branch, because 0 <= toolbarHeight,
     * so it never divides by zero.
     */
    private int scrollThreshold = 0;
    /**
     * Kept in preferences so that every support chat from this install uses the same identity.
     */
    private String sdkToken;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected factory, so a subclass can supply a different
        // CustomerServicePresenter.
        return createMinePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here. The fragment has to be created with an arguments
        // bundle, or this line throws.
        navBarHeight = getArguments().getInt("navBarHeight", 0);
    }

    protected CustomerServicePresenter createMinePresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the two listed flavors change visibility; any other flavor keeps whatever the
        // layout declares.
        switch (AppConfig.flavor) {
            case Jerry:
                rl_manage_invoice.setVisibility(View.GONE);
                break;
            case JiaYi:
                rl_manage_invoice.setVisibility(View.VISIBLE);
                break;
        }
        // The runnable runs later on the main thread, after the views have been laid out, so
        // getHeight returns measured sizes rather than 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = toolbar.getHeight();
                int[] loc = new int[2];
                toolbar.getLocationInWindow(loc);

                // The scroller must have at least one child, or getChildAt(0) returns null here.
                scrollerChildHeight = scroller.getChildAt(0).getHeight();

                Rect frame = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // Example: frame.top 72, content height 600, status bar 72 and navBarHeight 0 give
                // a threshold of 72 + 600 - 72 + 0 = 600.
                scrollThreshold = frame.top + scrollerChildHeight - ScreenUtils.getStatusBarHeight(getActivity()) + navBarHeight;
            }
        });

        // If the stored token is empty, a random UUID is written back, so later launches read the
        // same value instead of creating a new one.
        sdkToken = PreferenceHelper.readString(getBaseActivity().getApplicationContext(), "init_base_name", "sdktoken");
        if (TextUtils.isEmpty(sdkToken)) {
            sdkToken = UUID.randomUUID().toString();
            PreferenceHelper.write(getBaseActivity().getApplicationContext(), "init_base_name", "sdktoken", sdkToken);
        }

        // Each subscription is registered through addSubscription, and each click stream passes
        // through CategoryHelper.throttleClicks before its handler runs.
        addSubscription(RxView.clicks(login).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PwdLoginActivity.start(MineFragment.this, null);
            }
        }));
        addSubscription(RxView.clicks(iv_setting).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ActivityNavigator.Launcher.start(MineFragment.this, AppSettingActivity.class);
            }
        }));
        addSubscription(RxView.clicks(iv_customer).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The presenter builds the Udesk configuration from sdkToken, and the same token
                // is passed again as the chat's customer id.
                UdeskSDKManager.getInstance().entryChat(getBaseActivity().getApplicationContext(), ((CustomerServicePresenter) presenter).buildUdeskConfig(sdkToken).build(), sdkToken);
            }
        }));
        addSubscription(RxView.clicks(head).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PersonInfoActivity.start(getBaseActivity());
            }
        }));

        // The alpha comes from scrollThreshold and toolbarHeight, both measured after layout.
        scroller.setOnScrollChangedDelegate(new PullToZoomScrollView.OnScrollChangedDelegate() {
            @Override
            public void onScrollChanged(int l, int scrollY, int oldl, int oldt) {
                int alpha;
                if (scrollThreshold <= toolbarHeight) {
                    alpha = 255;
                } else {
                    // Integer arithmetic runs left to right. With scrollY 150 and threshold 600:
                    // 150 * 255 = 38250, / 600 = 63 (truncated), * 2 = 126.
                    alpha = scrollY * 255 / scrollThreshold * 2;
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Visitors get no refresh, so the visitor area stays as the layout defines it.
        if (UserSession.isLoggedIn()) {
            refreshUserInfo();
        }
    }

    @Override
    public void refreshUserInfo() {
        // Hides both visitor views and shows the user area and avatar; nothing here switches back
        // to the visitor state.
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // Falls back to the phone number when the nickname is null or empty.
        if (!TextUtils.isEmpty(UserSession.getNickname()))
            userName.setText(UserSession.getNickname());
        else
            userName.setText(UserSession.getPhone());
        // The tag holds the URL of the last avatar that loaded. A null or "" tag, or a URL that
        // has changed, triggers a reload. Loading the same URL twice is skipped.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(UserSession.getAvatarUrl())) {
            // Shows the default avatar until Glide delivers the bitmap.
            head.setImageResource(R.mipmap.user_avatar);
            // The request uses the application context, so it is not cancelled with the fragment,
            // and its callbacks can arrive after unbind.
            Glide.with(ParentApplication.getContext()).asBitmap()
                    .load(UserSession.getAvatarUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // head is null once unbind has run, so the result is dropped.
                            if (head == null) return;
                            head.setImageBitmap(resource);
                            // The tag records the URL read when loading finishes, which is what
                            // the check above compares against.
                            head.setTag(UserSession.getAvatarUrl());
                        }


                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            if (head == null) return;
                            // An empty tag makes the next refreshUserInfo try the download again.
                            head.setTag("");
                        }
                    });

        }
    }

    /**
     * Each id listed here is wired by the binder to this method, and the switch below must handle
     * every one of them.
     */
    @OnClick({R.id.rl_all_order, R.id.tv_complete_class, R.id.tv_normal_class, R.id.tv_wait_pay, R.id.tv_wait_judge, R.id.tv_cancle, R.id.rl_shopping_car, R.id.rl_manage_invoice, R.id.rl_my_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_manage_invoice:
                // Invoice type "1" opens the records screen. Any other value, null included, opens
                // the invoices screen with the service phone number.
                if ("1".equals(CityManager.getInvoiceType()))
                    InvoiceRecordsActivity.start(getBaseActivity());
                else
                    MyInvoicesActivity.start(getBaseActivity(), AppConfig.getServicePhone());
                break;
            case R.id.tv_normal_class:
                // Normal classes pass "1" and completed classes pass "3" to the same courses
                // screen.
                ChildrenCoursesActivity.start(MineFragment.this, "1");
                break;
            case R.id.tv_complete_class:
                ChildrenCoursesActivity.start(MineFragment.this, "3");
                break;
            case R.id.rl_all_order:
                // Each order shortcut passes its own pair of ints: all (0, 0), wait_pay (1, 1),
                // wait_judge (3, 2) and cancle (4, 5).
                MyOrdersActivity.start(getBaseActivity(), 0, 0);
                break;
            case R.id.tv_wait_pay:
                MyOrdersActivity.start(getBaseActivity(), 1, 1);
                break;
            case R.id.tv_wait_judge:
                MyOrdersActivity.start(getBaseActivity(), 3, 2);
                break;
            case R.id.tv_cancle:
                MyOrdersActivity.start(getBaseActivity(), 4, 5);
                break;
            case R.id.rl_shopping_car:
                ShopCarActivity.start(getBaseActivity(), null);
                break;
            case R.id.rl_my_coupon:
                MyCouponsActivity.start(getBaseActivity());
                break;
        }
    }

    /**
     * Before the view exists, getView() is null and only the hint is recorded. Afterwards the root
     * is hidden or shown with the hint, and a logged-in user's details are reloaded each time the
     * fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && UserSession.isLoggedIn())
                ((CustomerServicePresenter) presenter).loadParentDetail();
        }
    }

}
