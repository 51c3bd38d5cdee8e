/*
 * Shows one course in detail and lets the parent sign up, add it to the cart, book a trial or open
 * related pages. The static start methods put the goods id, student id and course-list flag into
 * the intent. initViews reads them, then initData wires clicks and asks CourseDetailPresenter for
 * the detail. Results come back through showCourseDetail, showComments, onAddToCartSuccess and
 * onError. showCourseDetail caches the ids, urls and lists that later taps read. updateCourseState
 * maps the status to the three bottom buttons, and onResume resets those buttons and reloads the
 * state.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareInfo;
import com.renteto.parents.x.ui.homepage.widget.MenuPopup;
import com.renteto.parents.x.ui.timetable.presenter.CourseDetailPresenter;
import com.renteto.parents.x.ui.timetable.view.CourseDetailView;
import com.renteto.parents.x.ui.timetable.widget.CoursePlanPopup;
import com.renteto.parents.x.ui.videoplayer.activity.VideoPlayerActivity;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.TabLayoutUtils;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.BadgeView;
import com.renteto.parents.x.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerClickListener;
import com.renteto.parents.x.widget.banner.loader.BannerLoader;
import com.renteto.parents.x.widget.dialog.DiscountDialog;
import com.renteto.parents.x.widget.dialog.PackageDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The activity is its own scroll listener, which it uses to fade the header, and its own banner
 * click listener. onBannerClick has an empty body, so tapping the banner does nothing.
 */
public class CourseDetailsActivity extends BaseMvpActivity implements CourseDetailView, GradationScrollView.ScrollViewListener, OnBannerClickListener {
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.tv_course_name)
    TextView tv_course_name;//课程名
    @Bind(R.id.tv_course_price)
    TextView tv_course_price;//课程价格
    @Bind(R.id.tv_course_school_price)
    TextView tv_course_school_price;//课程校区原价
    @Bind(R.id.rlDisCountPlan)
    LinearLayout rlDisCountPlan;
    @Bind(R.id.tv_moment_quit)
    TextView tv_moment_quit;//随时退
    @Bind(R.id.tv_moment_join)
    TextView tv_moment_join;//随时插
    @Bind(R.id.tv_free_listen)
    TextView tv_free_listen;//免费听
    @Bind(R.id.tv_signup_count)
    TextView tv_signup_count;//剩余名额
    @Bind(R.id.tv_browse_count)
    TextView tv_browse_count;//浏览次数
    @Bind(R.id.tv_campus_name)
    TextView tv_campus_name;//校区名称
    @Bind(R.id.ll_adaptive_population)
    LinearLayout ll_adaptive_population;
    @Bind(R.id.tv_adaptive_population)
    TextView tv_adaptive_population;//适合人群
    @Bind(R.id.ll_teaching_target)
    LinearLayout ll_teaching_target;
    @Bind(R.id.tv_teaching_target)
    TextView tv_teaching_target;//教学目标
    @Bind(R.id.ll_course_highlight)
    LinearLayout ll_course_highlight;
    @Bind(R.id.tv_course_highlight)
    TextView tv_course_highlight;//课程亮点
    @Bind(R.id.tv_teacher_name)
    TextView tv_teacher_name;//授课老师
    @Bind(R.id.tv_course_address_detail)
    TextView tv_course_address_detail;//授课地点
    @Bind(R.id.tv_course_order_detail)
    TextView tv_course_order_detail;//授课时间
    @Bind(R.id.rl_teaching_program)
    RelativeLayout rl_teaching_program;
    @Bind(R.id.tv_teaching_program_detail)
    TextView tv_teaching_program_detail;//教学大纲
    @Bind(R.id.rl_recruitment_program)
    RelativeLayout rl_recruitment_program;
    @Bind(R.id.tv_recruitment_detail)
    TextView tv_recruitment_detail;//招生简章
    @Bind(R.id.tv_plan_detail)
    TextView tv_plan_detail;//课程表
    @Bind(R.id.iv_shopping_car)
    ImageView iv_shopping_car;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.tv_comment_count)
    TextView tv_comment_count;//评论条数
    @Bind(R.id.rl_comment2)
    RelativeLayout rl_comment2;
    @Bind(R.id.rl_comment1)
    RelativeLayout rl_comment1;
    @Bind(R.id.tv_watch_comment)
    TextView tv_watch_comment;//查看评论条数
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @Bind(R.id.rl_add_shoppingcar)
    RelativeLayout rl_add_shoppingcar;//加入购物车
    @Bind(R.id.rl_sign_up)
    RelativeLayout rl_sign_up;
    @Bind(R.id.iv_course_state)
    ImageView iv_course_state;
    @Bind(R.id.rl_watch_comment)
    RelativeLayout rl_watch_comment;
    @Bind(R.id.rl_belone_campus)
    RelativeLayout rl_belone_campus;//所属校区
    @Bind(R.id.tv_add_shopcar)
    TextView tv_add_shopcar;
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentContent)
    ExpandableTextView commentContent;
    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;
    @Bind(R.id.reviewerHead2)
    CircleImageView reviewerHead2;
    @Bind(R.id.reviewerName2)
    TextView reviewerName2;
    @Bind(R.id.commentDate2)
    TextView commentDate2;
    @Bind(R.id.starLevelBar2)
    StarLevelBar starLevelBar2;
    @Bind(R.id.commentContent2)
    ExpandableTextView commentContent2;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    @Bind(R.id.rlPackage)
    LinearLayout rlPackage;
    @Bind(R.id.tvActiveTime)
    TextView tvActiveTime;
    @Bind(R.id.tvDisCountIcon)
    TextView tvDisCountIcon;
    @Bind(R.id.ivDiscountTip)
    ImageView ivDiscountTip;
    @Bind(R.id.tvDiscountMsg)
    TextView tvDiscountMsg;
    @Bind(R.id.rlRootLayout)
    RelativeLayout rlRootLayout;
    @Bind(R.id.llActivies)
    LinearLayout llActivies;
    @Bind(R.id.llActiveTime)
    LinearLayout llActiveTime;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.tv_remain_time)
    TextView tvRemainTime;
    @Bind(R.id.ll_remain_time)
    LinearLayout llRemainTime;
    /**
     * userId is read again from UserSession before each request that sends it: sign-up, add to
     * cart and the state reload in onResume. A login made on another screen is therefore used on
     * return.
     */
    private String userId;
    private ImageView downArrow;
    private View footerView;
    private boolean fromCourseList;
    private String campusId;
    private String address;
    private String lng;
    private String lat;
    /**
     * Because this field is static, the count is shared by every instance of this screen and
     * readable from anywhere in the app. showCourseDetail overwrites it with the server value, and
     * onAddToCartSuccess adds one to it locally.
     */
    public static int cartCount;
    private String teachingProgram;
    private String admissions;
    private String goodsId;
    private BadgeView cartBadge;
    private String studentId;
    private PackageDialog packageDialog;
    /**
     * The scroll distance in pixels over which the header fades from transparent to opaque.
     * initViews sets it from the screen width.
     */
    private int scrollThreshold;
    private TranslateAnimation shakeAnimation;
    /**
     * The loaded lesson plan. It stays null until showCourseDetail runs, and the timetable popup
     * is shown only once it is set.
     */
    private List<GoodsDetailResponse.Result.LessonPlan> lessons;
    /**
     * Only one timer is tracked here. cancelCountDown and the stop branch of startCountDown cancel
     * it and clear this field.
     */
    private RemainTimeCounter countDownTimer;
    private String teacherId;
    private String teacherName;
    /**
     * The value "1" lets the trial button be enabled in statuses 3, 4 and 5. It must be stored
     * before updateCourseState reads it.
     */
    private String parentIsAudition;
    private List<GoodsDetailResponse.Result.GoodsImg> goodsImgs;
    private String goodsName;
    private DiscountDialog discountDialog;
    /**
     * The id of the first discount plan. The discount dialog is built with it on the first tap and
     * is not rebuilt afterwards.
     */
    private String discountId;
    /**
     * The discount list handed to PackageDialog when rlPackage is first tapped.
     */
    private List<GoodsDetailResponse.Result.DiscountActive> discountInfo;
    private GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutes;
    private CoursePlanPopup planPopup;
    private MenuPopup menuPopup;

    /**
     * Delegates to createTimetablePresenter, which a subclass can override. Other methods cast
     * presenter to CourseDetailPresenter, so any override must return one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createTimetablePresenter();
    }

    /**
     * 带孩子Id打开课程详情
     */
    public static void startWithStudent(Activity activity, String studentId, String goodsId, boolean isFromCourseList) {
        // The extra keys "goodsID", "STUDENT_ID" and "ISFROMCOURSELIST" must match the ones read
        // in initViews and onNewIntent. This is the only start method that passes a student id,
        // which addToCart sends on.
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("ISFROMCOURSELIST", isFromCourseList);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    /**
     * 从Activity打开课程详情
     */
    public static void startFromActivity(Activity activity, String goodsId, boolean isFromCourseList) {
        // Without STUDENT_ID, the studentId read in initViews is null, and addToCart sends that
        // null to the presenter.
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        intent.putExtra("ISFROMCOURSELIST", isFromCourseList);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    /**
     * 从Fragment打开课程详情
     */
    public static void startFromFragment(Fragment fragment, String goodsId, boolean isFromCourseList) {
        // Uses the fragment's host activity both as the intent's context and as the launcher, so
        // the fragment must be attached when this is called.
        Intent intent = new Intent(fragment.getActivity(), CourseDetailsActivity.class);
        intent.putExtra("goodsID", goodsId);
        intent.putExtra("ISFROMCOURSELIST", isFromCourseList);
        ActivityNavigator.Launcher.start(fragment.getActivity(), intent);
    }

    protected CourseDetailPresenter createTimetablePresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    protected void initData() {
        // initViews must run first. It reads goodsId from the intent, which loadCourseDetail on
        // the line below sends. bindClicks also relies on the views being bound.
        initViews();
        bindClicks();
        ((CourseDetailPresenter) presenter).loadCourseDetail(goodsId);
    }

    public void initViews() {
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth((Context) getViewContext());
        // Keeps the banner at 40/75 of the screen width. For example, a 1080 px wide screen gives
        // 1080 * 40 / 75 = 576 px height.
        layoutParams.height = layoutParams.width * 40 / 75;
        convenientBanner.setLayoutParams(layoutParams);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play icon follows the selected page. It shows only when page 1 is selected
                // and the first image entry has a non-empty teaching_video. It is hidden on every
                // other page, and before goodsImgs is loaded.
                if (position == 1 && goodsImgs != null && goodsImgs.size() > 0) {
                    if (!TextUtils.isEmpty(goodsImgs.get(0).teaching_video)) {
                        iv_play.setVisibility(View.VISIBLE);
                    } else {
                        iv_play.setVisibility(View.GONE);
                    }
                } else {
                    iv_play.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
        // Uses the same width, so 1080 px gives 1080 * 280 / 750 = 403 px. Integer division drops
        // the .2. onScrollChanged uses this as the fade distance.
        scrollThreshold = layoutParams.width * 280 / 750;
        goodsId = getIntent().getStringExtra("goodsID");//商品ID，用于查询商品详情
        fromCourseList = getIntent().getBooleanExtra("ISFROMCOURSELIST", false);
        studentId = getIntent().getStringExtra("STUDENT_ID");
        // When the screen is opened from anywhere other than the course list, the bottom action
        // bar is hidden. disableActionButtons also keeps its buttons disabled in that case.
        if (!fromCourseList) {
            ll_bottom.setVisibility(View.GONE);
        }
        footerView = getLayoutInflater().inflate(R.layout.parent_score_foot, null);
        downArrow = (ImageView) footerView.findViewById(R.id.iv_down);
        // The badge is anchored to the cart icon. showCourseDetail and onAddToCartSuccess set the
        // number it shows.
        cartBadge = new BadgeView(this, iv_shopping_car);
        cartBadge.setBadgePosition(5);
        cartBadge.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        cartBadge.setTextSize(8f);
        userId = UserSession.getUserId();
        // mutate gives this header its own drawable state, so setting its alpha to 0 does not fade
        // other views that share the same background resource. onScrollChanged later replaces the
        // background colour as the page scrolls.
        rl_head_menu.getBackground().mutate().setAlpha(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_plan_detail, R.id.rl_belone_campus, R.id.iv_menu, R.id.iv_play, R.id.rlDisCountPlan, R.id.tv_recruitment_detail, R.id.tv_watch_comment, R.id.tv_teaching_program_detail, R.id.tv_teacher_name, R.id.rl_subscribe, R.id.rl_sign_up, R.id.tv_course_address_detail, R.id.iv_scroll_top, R.id.rlPackage})
    public void onViewClick(View view) {
        // A single handler for every id listed in the annotation, reached through the debounced
        // listeners that the view binder attaches. Several cases read fields that showCourseDetail
        // sets and guard against those fields being empty or null.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // Plays the first image entry's teaching_video, the same entry whose video decides
                // whether iv_play is visible.
                VideoPlayerActivity.start(getViewContext(), goodsImgs.get(0).teaching_video);
                break;
            case R.id.iv_scroll_top:
                sv_course_detail.scrollTo(0, 0);
                break;
            case R.id.rlDisCountPlan:
                // discountId is set only when the detail has at least one discount plan. Before
                // the detail loads, or when it has no plans, the tap is ignored.
                if (!TextUtils.isEmpty(discountId)) {
                    // The dialog is created once with the discount id in its arguments and then
                    // reused. Choosing an entry opens the search list filtered to that discount
                    // and closes the dialog.
                    if (discountDialog == null) {
                        discountDialog = new DiscountDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("DISCOUNTID", discountId);
                        discountDialog.setArguments(bundle);
                        discountDialog.setOnSelectListener(new DiscountDialog.OnSelectListener() {
                            @Override
                            public void onSelect(String id) {
                                SearchFilter searchFilter = new SearchFilter.SearchFilterBuilder()
                                        .discountId(id)
                                        .fromDiscount(true)
                                        .build();
                                SearchListActivity.startFromActivity(CourseDetailsActivity.this, searchFilter);
                                discountDialog.dismiss();
                            }
                        });
                    }
                    discountDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.rlPackage:
                // Built on the first tap from the discountInfo loaded at that time, anchored on
                // rlRootLayout's parent, and reused on later taps. Its package click closes it and
                // opens the course package page for this goodsId.
                if (packageDialog == null) {
                    packageDialog = new PackageDialog(getViewContext(), (View) rlRootLayout.getParent(), discountInfo);
                    packageDialog.setOnPackageClickListener(new PackageDialog.OnPackageClickListener() {
                        @Override
                        public void onClick() {
                            packageDialog.dismiss();
                            CoursePackageActivity.start(getViewContext(), goodsId);
                        }
                    });
                    packageDialog.setOnPromotionClickListener(new PackageDialog.OnPromotionClickListener() {
                        @Override
                        public void onClick() {
                            // Opens a fixed promotion page whose address is built from
                            // ApiConfig.webviewUrl.
                            WebClientActivity.start(getViewContext(), "双十二优惠活动", ApiConfig.webviewUrl+"view/Activity/planWinterSpring.html", false, 0);
                        }
                    });
                }
                packageDialog.show();
                break;
            case R.id.rl_belone_campus://所属校区
                CampusDetailActivity.start(getActivity(), campusId);
                break;
            case R.id.rl_sign_up://报名
                // Signing up requires a login. A logged-in user has the user id reloaded and goes
                // to the order page with a one-element goods list. A logged-out user goes to the
                // password login screen.
                if (UserSession.isLoggedIn()) {
                    userId = UserSession.getUserId();
                    List<String> goodsIds = new ArrayList<>();
                    goodsIds.add(goodsId);
                    SubOrderActivity.start(CourseDetailsActivity.this, userId, goodsIds, "2");
                } else {
                    PwdLoginActivity.start(CourseDetailsActivity.this, null);
                }
                break;
            case R.id.rl_subscribe://报名试听
                AddAuditionActivity.start(this, goodsId, goodsName);
                break;
            case R.id.tv_course_address_detail://上课地点
                // The map page needs campus id, address, longitude and latitude. If any of the
                // four is empty, the tap is ignored.
                if (!TextUtils.isEmpty(campusId) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                    CampusLocationActivity.start(getActivity(), campusId, address, lng, lat);
                }
                break;
            case R.id.tv_plan_detail://课程表
                // The popup is created once and refilled with the current lessons and lesson
                // minutes on each tap. Before the detail arrives, lessons is null and nothing is
                // shown.
                if (planPopup == null) {
                    planPopup = new CoursePlanPopup(this);
                }
                if (lessons != null) {
                    planPopup.setData(lessons, lessonsMinutes);
                    planPopup.showAtLocation(tv_plan_detail, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_recruitment_detail://招生简章
                // admissions comes from showCourseDetail, which hides the recruitment row when the
                // value is empty.
                WebClientActivity.start(getActivity(), "招生简章", admissions, false, false);
                break;
            case R.id.tv_teacher_name:
                // The teacher page needs a teacherId from the loaded detail. An empty id makes the
                // tap do nothing.
                if (!TextUtils.isEmpty(teacherId)) {
                    TeacherDetailActivity.start(getActivity(), teacherId, campusId);
                }
                break;
            case R.id.tv_teaching_program_detail://教学大纲
                // teachingProgram comes from showCourseDetail, which hides the syllabus row when
                // the value is empty.
                WebClientActivity.start(getActivity(), "课程大纲", teachingProgram, false, false);
                break;
            case R.id.tv_watch_comment://查看评论
                CommentsActivity.start(this, "评论", campusId, goodsId);
                break;
            case R.id.iv_menu:
                showMenu();
                break;

        }
    }

    public void bindClicks() {
        // The scroll listener drives the header fade. The two cart views use throttled RxView
        // click streams instead of onViewClick, and each subscription is handed to
        // addSubscription.
        sv_course_detail.setScrollViewListener(this);
        //购物车
        addSubscription(RxView.clicks(iv_shopping_car).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShopCarActivity.start(CourseDetailsActivity.this, null);
            }
        }));
        // Adding to the cart requires a login. A logged-out user is sent to the login screen
        // instead.
        addSubscription(RxView.clicks(rl_add_shoppingcar).compose(CategoryHelper.<Void>throttleClicks()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (UserSession.isLoggedIn()) {
                    addToCart();
                } else {
                    PwdLoginActivity.start(CourseDetailsActivity.this, null);
                }
            }
        }));
    }

    public void addToCart() {
        // Reads the user id again, so a login made since the screen opened is used. The reply
        // arrives in onAddToCartSuccess, or in onError.
        userId = UserSession.getUserId();
        ((CourseDetailPresenter) presenter).addToCartRequest(userId, studentId, goodsId, "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * 不是从课程列表进入时禁用底部按钮
     */
    public void disableActionButtons() {
        // Each status branch of updateCourseState calls this after setting its own styles. When
        // the screen was not opened from the course list, it overrides those styles and leaves all
        // three buttons disabled.
        if (!fromCourseList) {
            TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
            TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
            TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
        }
    }

    /**
     * 更新课程状态
     */
    public void updateCourseState(GoodsDetailResponse.Result result) {
        // Status values without a case here leave the icon, labels and buttons unchanged. Branches
        // 1, 2 and 7 differ only in the icon, and all three disable every button.
        switch (result.status) {
            case 1:
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_lose);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
                TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
                disableActionButtons();
                break;
            case 2:
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_finished);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
                TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
                disableActionButtons();
                break;
            case 3://售罄
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_full_enable);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
                // In status 3 only the trial button can be enabled, and only when parentIsAudition
                // is "1".
                if ("1".equals(parentIsAudition)) {
                    TabLayoutUtils.setButtonStyle(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                disableActionButtons();
                break;
            case 4://报名中
                iv_course_state.setImageResource(R.mipmap.ic_lesson_status_ing);
                // When parent_is_transfer is "1", the sign-up button is labelled as a transfer and
                // enabled, and the cart button is enabled unless the course is already in the
                // cart. Otherwise both buttons stay disabled, and only the cart label follows
                // is_shiopping_cart.
                if ("1".equals(result.parent_is_transfer)) {
                    tv_sign_up.setText("插班");
                    TabLayoutUtils.setButtonStyle(rl_sign_up, true, "#ff514c", "#c1c1c1");
                    if ("1".equals(result.is_shiopping_cart)) {//已加入购物车
                        tv_add_shopcar.setText("已加入购物车");
                        TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                    } else {
                        tv_add_shopcar.setText("加入购物车");
                        TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, true, "#f99630", "#cccccf");
                    }
                } else {
                    tv_sign_up.setText("立即报名");
                    TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
                    if ("1".equals(result.is_shiopping_cart)) {//已加入购物车
                        tv_add_shopcar.setText("已加入购物车");
                        TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                    } else {
                        tv_add_shopcar.setText("加入购物车");
                        TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                    }
                }
                if ("1".equals(parentIsAudition)) {
                    TabLayoutUtils.setButtonStyle(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                disableActionButtons();
                // Starts or stops the sign-up countdown from sign_up_count_down. A positive
                // remainder hides the sign-up label, shows the timer and disables sign-up again.
                startCountDown(result.sign_up_count_down);
                break;
            case 5://开放报名
                iv_course_state.setImageResource(R.mipmap.ic_lesson_recruiting);
                // Status 5 enables sign-up, and enables adding to the cart unless the course is
                // already in the cart.
                if ("1".equals(parentIsAudition)) {
                    TabLayoutUtils.setButtonStyle(rl_subscribe, true, "#ffffff", "#c1c1c1");
                } else {
                    TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
                }
                if ("1".equals(result.is_shiopping_cart)) {//已加入购物车
                    tv_add_shopcar.setText("已加入购物车");
                    TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                } else {
                    tv_add_shopcar.setText("加入购物车");
                    TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, true, "#f99630", "#cccccf");
                }
                tv_sign_up.setText("立即报名");
                TabLayoutUtils.setButtonStyle(rl_sign_up, true, "#ff514c", "#c1c1c1");
                disableActionButtons();
                startCountDown(result.sign_up_count_down);
                break;
            case 7://未上架
                iv_course_state.setImageResource(R.mipmap.without_opening);
                tv_sign_up.setText("立即报名");
                tv_add_shopcar.setText("加入购物车");
                TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
                TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
                TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
                disableActionButtons();
                break;
        }
    }

    /**
     * Fills every section from one detail result and stores the values that later taps and
     * updateCourseState read. goods_imgs, discount_plans, discount_info, lession_arrange and
     * lessons are used without null checks. lessons must hold at least one entry, and total and
     * saled must be integer strings.
     */
    @Override
    public void showCourseDetail(GoodsDetailResponse.Result result) {
        // 轮播图片，没有图片时显示默认图
        List list = new ArrayList<>();
        // goodsImgs is kept because the banner page listener and the play tap both read its first
        // entry's teaching_video.
        goodsImgs = result.goods_imgs;
        // Each image entry becomes its url string, or the default image resource id when its url
        // is empty. An empty list still gives one default page. For example, two entries where the
        // second has no url give [url1, ic_default_lesson_detail].
        if (!result.goods_imgs.isEmpty()) {
            for (GoodsDetailResponse.Result.GoodsImg goodsImg : result.goods_imgs) {
                if (TextUtils.isEmpty(goodsImg.url)) {
                    list.add(R.mipmap.ic_default_lesson_detail);
                } else {
                    list.add(goodsImg.url);
                }
            }
        } else {
            list.add(R.mipmap.ic_default_lesson_detail);
        }
        //设置图片加载器
        convenientBanner.setPages(list).setImageLoader(new BannerImageLoader()).setOnItemClickListener(this).start();
        tv_course_title.setText(result.name);
        // Stored before updateCourseState runs two lines below, which reads it for the trial
        // button.
        parentIsAudition = result.parent_is_audition;
        discountInfo = result.discount_info;
        updateCourseState(result);
        // 剩余名额
        if ("1".equals(result.is_full_class)) {
            tv_signup_count.setText("暂无可报名额");
        } else {
            // Remaining seats are total minus saled. For example, total "30" and saled "12" give
            // 18. A non-numeric value makes Integer.parseInt throw NumberFormatException.
            tv_signup_count.setText("剩余"+(Integer.parseInt(result.total) - Integer.parseInt(result.saled))+"个名额");
        }
        // Only the first discount plan's id is kept, for the discount dialog. An empty list hides
        // the row.
        if (!result.discount_plans.isEmpty()) {
            discountId = result.discount_plans.get(0).id;
            rlDisCountPlan.setVisibility(View.VISIBLE);
        } else {
            rlDisCountPlan.setVisibility(View.GONE);
        }
        // An empty cart number leaves cartCount and the badge unchanged. Otherwise a count of zero
        // or less hides the badge, and a positive count shows it.
        if (!TextUtils.isEmpty(result.shiopping_cart_num)) {
            cartCount = Integer.parseInt(result.shiopping_cart_num);
            if (cartCount > 0) {
                cartBadge.setText(result.shiopping_cart_num);
                cartBadge.show();
            } else {
                cartBadge.setText("0");
                cartBadge.hide(true);
            }
        }
        teacherId = result.teacher_id;
        campusId = result.campus_id;
        goodsName = result.name;
        address = result.address;//上课地点
        admissions = result.admissions;
        teacherName = result.teacher_name;
        teachingProgram = result.teaching_program;
        lessonsMinutes = result.lessons_minutes;
        lng = result.lng;//经度
        lat = result.lat;//纬度
        tv_course_name.setText(result.name);//课程名称
        tv_course_price.setText(String.format(getString(R.string.mall_cost), result.mall_cost));
        // When the campus price is empty, the same formatted mall price is shown instead. Either
        // way the strike flag is OR-ed into the existing paint flags on the next line, which keeps
        // the other flags set.
        tv_course_school_price.setText(TextUtils.isEmpty(result.cost)?String.format(getString(R.string.mall_cost), result.mall_cost):result.cost);//校区价
        //设置删除线
        tv_course_school_price.getPaint().setFlags(tv_course_school_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_browse_count.setText("浏览量 " + result.browse_number);//浏览次数
        // panic_buying holds the activity period text. When it is empty, both the period row and
        // the discount tip image are hidden.
        if (TextUtils.isEmpty(result.panic_buying)) {//是否有活动起止时间
            llActiveTime.setVisibility(View.GONE);
            ivDiscountTip.setVisibility(View.GONE);
        } else {
            tvActiveTime.setText(result.panic_buying);
            ivDiscountTip.setVisibility(View.VISIBLE);
            llActiveTime.setVisibility(View.VISIBLE);
        }

        // 设置优惠套餐
        if (result.discount_info.isEmpty()) {
            rlPackage.setVisibility(View.GONE);
        } else if (result.discount_info.size() > 1) {
            // The package row uses the entry at index 1. With exactly one entry, neither branch
            // runs and the row keeps its current visibility.
            GoodsDetailResponse.Result.DiscountActive discountActive = result.discount_info.get(1);
            TabLayoutUtils.setDiscountIcon(tvDisCountIcon, discountActive.tag, discountActive.colour, 4);
            tvDiscountMsg.setText(discountActive.msg);
            rlPackage.setVisibility(View.VISIBLE);
        }
        //授课老师
        if (TextUtils.isEmpty(teacherName)) {
            // Checks teacherName, which was stored from the same result above.
            tv_teacher_name.setText("待定");
        } else {
            tv_teacher_name.setText(result.teacher_name);
        }
        tv_course_address_detail.setText(ScreenUtils.formatAddress(result.address));//上课地点
        lessons = result.lessons;
        StringBuffer buffer = new StringBuffer();
        // The first and last lessons' open_date values give the date range, and each arrangement
        // string follows on its own line. For example, the text becomes "A至B\nline1\nline2".
        buffer.append(result.lessons.get(0).open_date + "至" + result.lessons.get(result.lessons.size() - 1).open_date);
        for (String s : result.lession_arrange) {
            buffer.append("\n" + s);
        }
        tv_course_order_detail.setText(buffer.toString());//上课时间
        if (TextUtils.isEmpty(result.campus_name)) {
            tv_campus_name.setText("");
        } else {
            tv_campus_name.setText(result.campus_name);
        }
        if (TextUtils.isEmpty(result.adaptive_population)) {
            tv_adaptive_population.setText("太忙了，还没来得及录入~");
        } else {
            tv_adaptive_population.setText(result.adaptive_population);

        }
        if (TextUtils.isEmpty(result.teaching_target)) {
            tv_teaching_target.setText("太忙了，还没来得及录入~");

        } else {
            tv_teaching_target.setText(result.teaching_target);

        }
        if (TextUtils.isEmpty(result.course_highlight)) {
            tv_course_highlight.setText("太忙了，还没来得及录入~");

        } else {
            tv_course_highlight.setText(result.course_highlight);
        }
        // The syllabus and admissions rows are shown only when their url is non-empty.
        if (TextUtils.isEmpty(teachingProgram)) {//教学大纲
            rl_teaching_program.setVisibility(View.GONE);
        } else {
            rl_teaching_program.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(admissions)) {//招生简章
            rl_recruitment_program.setVisibility(View.GONE);
        } else {
            rl_recruitment_program.setVisibility(View.VISIBLE);
        }

        // 三个活动
        boolean momentQuit = "1".equals(result.retreat_rule) ? true : false;
        boolean insertClass = "1".equals(result.is_transfer) ? true : false;
        boolean isAudition = "1".equals(result.is_audition) ? true : false;
        // The activities row is hidden when none of retreat_rule, is_transfer or is_audition is
        // "1". Otherwise each tag shows only when its own flag is "1".
        if (!momentQuit && !insertClass && !isAudition) {
            llActivies.setVisibility(View.GONE);
        } else {
            llActivies.setVisibility(View.VISIBLE);
            if (momentQuit) {// 随时退
                tv_moment_quit.setVisibility(View.VISIBLE);
            } else {
                tv_moment_quit.setVisibility(View.GONE);
            }

            if (insertClass) {//随时插
                tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                tv_moment_join.setVisibility(View.GONE);
            }

            if (isAudition) {//免费听
                tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                tv_free_listen.setVisibility(View.GONE);
            }
        }

    }

    /**
     * time is turned into seconds by TimeUtils.parseRemainSeconds and then multiplied by 1000 to
     * get milliseconds. A positive value starts a timer that ticks every second. Otherwise any
     * existing timer is cancelled and the sign-up label is restored. With no timer, nothing
     * changes.
     */
    private void startCountDown(String time) {
        if (!TextUtils.isEmpty(time) && TimeUtils.parseRemainSeconds(time) > 0) {
            tv_sign_up.setVisibility(View.GONE);
            llRemainTime.setVisibility(View.VISIBLE);
            TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
            // A new timer is created on every positive call. onResume calls cancelCountDown before
            // requesting the state again, so an older timer is stopped first.
            countDownTimer = new RemainTimeCounter(TimeUtils.parseRemainSeconds(time) * 1000, 1000);
            countDownTimer.start();
        } else if (countDownTimer != null) {//当倒计时为0或报名时间为空时结束倒计时
            countDownTimer.cancel();
            countDownTimer = null;
            tv_sign_up.setVisibility(View.VISIBLE);
            llRemainTime.setVisibility(View.GONE);
            TabLayoutUtils.setButtonStyle(rl_sign_up, true, "#ff514c", "#c1c1c1");
        }
    }

    @Override
    public void onError(String code, String msg) {
        showToast(msg);
        // The error code API_GOODS_001 marks the course as already in the cart, so the button
        // switches to its disabled, already-added look. The message is shown as a toast for every
        // error.
        if ("API_GOODS_001".equals(code)) {//已加入购物车，不能再加
            TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
            tv_add_shopcar.setText("已加入购物车");
        }
    }

    /*
     * 加入购物车成功
     */
    @Override
    public void onAddToCartSuccess(AddShopCarStateResponse response) {
        // A false status changes nothing. The toast, label and badge update only on success.
        if (response.status) {
            showToast("添加成功");
            TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
            tv_add_shopcar.setText("已加入购物车");
            // 成功之后数字自动加1  加入购物车之后购物车有晃动的感觉
            cartCount += 1;
            // The count is increased locally instead of being reloaded, for example from 2 to 3.
            // The badge then shows the new value with the shake animation.
            cartBadge.setText(String.valueOf(cartCount));
            cartBadge.showWithAnimation(getShakeAnimation(), null);
            cartBadge.show();
        }
    }

    public TranslateAnimation getShakeAnimation() {
        if (shakeAnimation == null) {
            // Built once and reused. The badge slides in from 40 px to the left of its place over
            // 1000 ms with a bounce.
            shakeAnimation = new TranslateAnimation(-40, 0, 0, 0);
            shakeAnimation.setInterpolator(new BounceInterpolator());
            shakeAnimation.setDuration(1000);
        }
        return shakeAnimation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts with the title hidden and all three buttons disabled. They stay that
        // way until later code, such as onScrollChanged or updateCourseState, changes them.
        tv_course_title.setVisibility(View.GONE);
        TabLayoutUtils.setButtonStyle(rl_add_shoppingcar, false, "#f99630", "#cccccf");
        TabLayoutUtils.setButtonStyle(rl_sign_up, false, "#ff514c", "#c1c1c1");
        TabLayoutUtils.setButtonStyle(rl_subscribe, false, "#ffffff", "#c1c1c1");
        userId = UserSession.getUserId();
        // The state is reloaded only when a child is stored locally, using the first stored
        // child's id. With no children, the buttons stay disabled from the lines above.
        List<Child> children = DaoSessionHelper.getDaoSession().getChildDao().loadAll();
        if (!children.isEmpty()) {
            Child child = children.get(0);
            // Stops any running countdown, so a countdown started again from the reloaded state
            // does not run alongside the old one.
            cancelCountDown();
            ((CourseDetailPresenter) presenter).loadCourseState(goodsId, userId, child.getId());
        }
        // Banner turning starts here and stops in onStop, so it runs only while the screen is
        // visible.
        convenientBanner.startTurning();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only goodsId is replaced. fromCourseList and studentId keep their earlier values, and
        // the new id is used by the next onResume state load and by later taps.
        goodsId = intent.getStringExtra("goodsID");
    }

    /*
     * 商品评论列表
     */
    @Override
    public void showComments(String goodsCount, List<GoodsCommentsResponse.Result.GoodsComment> goodsComments) {
        // An empty goodsCount leaves the whole comment section unchanged. The first label uses the
        // size of the given list, while the view-all text uses goodsCount.
        if (!TextUtils.isEmpty(goodsCount)) {
            //显示最多两条的评论
            int commentsCount = goodsComments.size();
            tv_comment_count.setText("共" + commentsCount + "条评价");
            tv_watch_comment.setText("查看全部" + goodsCount + "条评论");
            // Only lists of 0, 1 or 2 comments are laid out. A longer list changes neither comment
            // row's visibility nor its content.
            switch (commentsCount) {
                case 0:
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.GONE);
                    rl_watch_comment.setVisibility(View.GONE);
                    break;
                case 1:
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment goodsComment = goodsComments.get(0);
                    ImageLoader.load(ParentApplication.getInstance(), goodsComment.avatar, reviewerHead, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
                    reviewerName.setText(goodsComment.phone);
                    commentDate.setText(goodsComment.modified);
                    // comment_score must parse as a double, for example "4.5". A non-numeric score
                    // makes Double.parseDouble throw NumberFormatException.
                    starLevelBar.setScore(Double.parseDouble(goodsComment.comment_score));
                    commentContent.setText(goodsComment.curriculum_evaluation);
                    break;
                case 2:
                    rl_comment2.setVisibility(View.VISIBLE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment goodsComment1 = goodsComments.get(0);
                    ImageLoader.load(ParentApplication.getInstance(), goodsComment1.avatar, reviewerHead, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
                    reviewerName.setText(goodsComment1.phone);
                    commentDate.setText(goodsComment1.modified);
                    starLevelBar.setScore(Double.parseDouble(goodsComment1.comment_score));
                    commentContent.setText(goodsComment1.curriculum_evaluation);
                    GoodsCommentsResponse.Result.GoodsComment goodsComment2 = goodsComments.get(1);
                    ImageLoader.load(ParentApplication.getInstance(), goodsComment2.avatar, reviewerHead2, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
                    reviewerName2.setText(goodsComment2.phone);
                    commentDate2.setText(goodsComment2.modified);
                    starLevelBar2.setScore(Double.parseDouble(goodsComment2.comment_score));
                    commentContent2.setText(goodsComment2.curriculum_evaluation);
                    break;
            }
        }
    }

    private void showMenu() {
        // A new ShareInfo is built on every call, but it is used only when the popup is first
        // created. Later taps reuse the popup with its first ShareInfo.
        ShareInfo shareInfo = new ShareInfo();
        if (menuPopup == null) {
            menuPopup = new MenuPopup(this, iv_menu, shareInfo);
        }
        menuPopup.showAsDropDown(iv_menu, 0, 0);
    }

    //滚动监听
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Splits the scroll position into three bands. At the top, the header is transparent with
        // white icons. Up to scrollThreshold, the header fades in. Past it, the header is opaque
        // white with dark icons, and the title is shown.
        if (y <= 0) {
            //头部透明
            rl_head_menu.setBackgroundColor(Color.argb(0, 255, 255, 255));
            //title设置为隐藏状态
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.menu_white);
        } else if (y > 0 && y <= scrollThreshold) {   //滑动渐变范围
            // Alpha grows with y. For example, y 200 with a threshold of 403 gives 200 / 403 ≈
            // 0.496, so alpha is (int)(255 * 0.496) = 126.
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            //头部渐变色
            rl_head_menu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            //title设置为隐藏状态
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.menu_white);
        } else {    //滑动到一定范围后
            rl_head_menu.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_shopping_car.setImageResource(R.mipmap.shopcar_black_icon);
            iv_menu.setImageResource(R.mipmap.menu_black);
            iv_back.setImageResource(R.mipmap.back_black);
            tv_course_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this activity for the navigation calls in onViewClick that take an Activity.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBannerClick(int position) {
    }

    /**
     * Banner pages are either url strings or drawable resource ids, as built in showCourseDetail.
     * path is passed on unchanged, and the default course image is given for both image arguments.
     */
    private class BannerImageLoader extends BannerLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            ImageLoader.load(ParentApplication.getInstance(), path, imageView, R.mipmap.ic_default_lesson_detail, R.mipmap.ic_default_lesson_detail);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Matches the startTurning call in onResume.
        convenientBanner.stopTurning();
    }

    /**
     * Does nothing when there is no timer. Unlike the stop branch of startCountDown, it leaves the
     * sign-up views as they are.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick writes to tvRemainTime after the
        // activity is gone.
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * An inner class, so it reads the activity's views directly. It counts the sign-up remainder
     * down one second at a time.
     */
    private class RemainTimeCounter extends CountDownTimer {
        public RemainTimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long remainTime) {
            // remainTime is the number of milliseconds left, which DateUtils.formatCountDown turns
            // into the displayed text.
            tvRemainTime.setText(DateUtils.formatCountDown(remainTime));
        }

        @Override
        public void onFinish() {
            // Passes "0" to startCountDown, which finds no positive remainder. countDownTimer
            // still refers to this timer, so the stop branch runs: it clears the field, shows the
            // sign-up label and enables the sign-up button.
            startCountDown("0");
        }
    }
}
