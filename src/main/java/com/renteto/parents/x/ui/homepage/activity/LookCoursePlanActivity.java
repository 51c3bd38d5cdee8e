/*
 * Shows course plans for one goods id and student id as a paged, pull-to-refresh list, and turns a
 * tap on a plan into a replay, a live-room entry or a toast. initView wires the list and its
 * listeners, then asks the LookCoursePlanPresenter for the first page. The presenter answers
 * through the LookCoursePlanView methods, which swap between the list and an EmptyPageLayout.
 * Live-room credentials come only from the launching Intent and are read into fields once in
 * initView. The short-named overrides map codes to dialogs or toasts, and onDestroy resets the
 * RoomClient callbacks.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.utils.jph.takephone.permission.PermissionManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.LookCoursePlanAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LookCoursePlanPresenter;
import com.renteto.parents.x.ui.homepage.view.LookCoursePlanView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.talmeno.util.d;
import com.talmeno.util.i;
import com.zalnotra.c.a_2;
import com.zalnotra.c.b;
import com.zalnotra.d.h;
import com.zalnotra.room.RoomClient;

import java.util.HashMap;
import java.util.Map;

public class LookCoursePlanActivity extends BaseMvpActivity implements LookCoursePlanView, a_2, b {
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Created in initRecycler, then given its plan-click handler in initListeners. initRecycler
     * must therefore run first, or that registration meets a null adapter.
     */
    LookCoursePlanAdapter adapter;
    private PopupWindow errorPopup;
    /**
     * Request code passed to PermissionManager in initRecycler. onRequestPermissionsResult does
     * not compare requestCode against it.
     */
    private final int permissionRequestCode = 4;

    /**
     * Launches with only the goods and student ids. The six live-room extras stay absent, so their
     * fields are null and tapping an in-progress plan shows the 直播数据错误 toast.
     */
    public static void start(Activity context, String goodsId, String studentId) {
        Intent intent = new Intent(context, LookCoursePlanActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(STUDENT_ID, studentId);
        context.startActivity(intent);
    }

    /**
     * Adds the six live-room values used when an in-progress plan is tapped. Any of them being
     * null or empty still leads to the same error toast, since TextUtils.isEmpty covers both
     * cases.
     */
    public static void start(Activity context, String goodsId, String studentId, String serverName, String userType,
            String serial, String userName, String domain, String userPassword) {
        Intent intent = new Intent(context, LookCoursePlanActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(STUDENT_ID, studentId);
        intent.putExtra("serverName", serverName);
        intent.putExtra("userType", userType);
        intent.putExtra("serial", serial);
        intent.putExtra("userName", userName);
        intent.putExtra("domain", domain);
        intent.putExtra("userPassword", userPassword);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createLookCoursePlanPresenter();
    }

    protected LookCoursePlanPresenter createLookCoursePlanPresenter() {
        return new LookCoursePlanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_course_plan;
    }

    @Override
    protected void initView() {
        // The first page is requested as soon as the list and listeners exist. The live-room
        // fields are filled afterwards, which is enough because they are only read when a plan is
        // tapped.
        initRecycler();
        initListeners();
        ((LookCoursePlanPresenter) presenter).startPlanQuery(getIntent().getStringExtra(GOODS_ID), getIntent().getStringExtra(STUDENT_ID));
        //直播间信息
        serverName = getIntent().getStringExtra("serverName");
        userType = getIntent().getStringExtra("userType");
        serial = getIntent().getStringExtra("serial");
        userName = getIntent().getStringExtra("userName");
        domain = getIntent().getStringExtra("domain");
        userPassword = getIntent().getStringExtra("userPassword");

    }

    private void initRecycler() {
        // The permission request is only started here. Its outcome arrives later in
        // onRequestPermissionsResult and does not hold up the rest of this method.
        PermissionManager.requestPermission(this, permissionRequestCode);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        adapter = new LookCoursePlanAdapter();
        swipeTarget.setAdapter(adapter);
        com.zalnotra.d.b.b().a(this, this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookCoursePlanActivity.this.finish();
            }
        });
    }

    private void initListeners() {
        /**
         * 下拉刷新
         */
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((LookCoursePlanPresenter) presenter).reloadPlans();
            }
        });
        /**
         * 上拉加载
         */
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((LookCoursePlanPresenter) presenter).loadMorePlans();
            }
        });
        /**
         * 空页面执行刷新操作
         */
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is hidden while the empty page shows, so the base loading dialog is the only
                // loading feedback on this path.
                LookCoursePlanActivity.super.showLoading();
                ((LookCoursePlanPresenter) presenter).reloadPlans();
            }
        });
        /**
         * 滑动监听器
         */
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getActivity()) {
            // Reaching the end of the list only switches the swipe layout into its load-more
            // state. The load-more listener set above then asks the presenter for more plans, so
            // scrolling and pulling up share one path.
            @Override
            protected void onAutoLoad() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        /**
         * 进入直播间
         */
        adapter.setOnCoursePlanClickListener(new LookCoursePlanAdapter.OnCoursePlanClickListener() {
            @Override
            public void onCoursePlanClick(LookCoursePlanResponse.Result result) {
                // Branches on the plan's live_status string. 3 plays a recorded replay, 1 enters
                // the live room, 4 reports a refund, and any other value, including a null result,
                // shows the not-started toast.
                if (result != null && "3".equals(result.getLive_status())) {
                    // A replay needs both the serial and the record path of this plan. If either
                    // is null or empty, the no-replay toast is shown instead of sending a request
                    // with a blank part.
                    if (TextUtils.isEmpty(result.getSerial()) || TextUtils.isEmpty(result.getRecordpath())) {
                        showToast("暂无课程回放视频，请稍后再试");
                    } else {
                        // The request is one key=value string joined by &. It carries the host
                        // value, this plan's serial, fixed clientType and type values, and a path
                        // made of a fixed prefix followed by the plan's record path.
                        String data = "host=" + com.zalnotra.d.b.a + "&serial=" + result.getSerial() + "&clientType=2&type=3&path=http://global.talk-cloud.net:8081" + result.getRecordpath();
                        com.zalnotra.d.b.b().a(LookCoursePlanActivity.this, data);
                    }
                } else if (result != null && "1".equals(result.getLive_status())) {//课程正在进行中就进入直播间
                    //直播间信息
                    if (TextUtils.isEmpty(serverName) || TextUtils.isEmpty(userType) || TextUtils.isEmpty(serial) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(userPassword)) {
                        // Reached when any of the six launch extras is null or empty, for example
                        // every time the screen was opened through the two-id start method.
                        showToast("直播数据错误");
                    } else {
                        // The room is entered with the credentials from the launching Intent, not
                        // with fields of the tapped plan, so every in-progress plan on this screen
                        // opens the same room. port goes in as a boxed Integer 80, while every
                        // other value is a String.
                        Map<String, Object> map = new HashMap<>();
                        map.put("servername", serverName);
                        map.put("userrole", userType);
                        map.put("host", com.zalnotra.d.b.a);
                        map.put("port", 80);
                        map.put("serial", serial);
                        map.put("nickname", userName);
                        map.put("domain", domain);
                        map.put("password", userPassword);
                        com.zalnotra.d.b.b().a(LookCoursePlanActivity.this, map);
                    }
                } else if (result != null && "4".equals(result.getLive_status())) {//已退费不能查看课程
                    showToast("您的课程已退费,无法查看");
                } else {//未开始就提示
                    // Also reached when result is null, because each earlier branch checks for
                    // null first.
                    showToast("课程暂未开始");
                }
            }
        });
    }

    /**
     * Clears both indicators, so a single call ends whichever of refresh or load-more is running.
     */
    @Override
    public void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Hides the whole swipe layout, so pull-to-refresh is unavailable while the empty page shows.
     * The empty page's own refresh listener from initListeners is the way back to the list.
     */
    @Override
    public void showEmptyView() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    /**
     * Same visibility swap as showEmptyView, but the page shows its error state.
     */
    @Override
    public void showErrorView() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    /**
     * Left empty, so loading calls routed through this view show nothing. The empty-page refresh
     * path reaches the base loading display by calling super.showLoading directly.
     */
    @Override
    public void showLoading() {

    }


    /**
     * Makes the list visible again after an empty or error state. With isLoadingMore true the
     * results are appended to the adapter; otherwise they replace its contents, as for the first
     * query or a refresh.
     */
    @Override
    public void showCourseData(LookCoursePlanResponse response, boolean isLoadingMore) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (isLoadingMore) {
            adapter.appendData(response.getResult());
        } else {
            adapter.setData(response.getResult());
        }
    }

    /**
     * 错误明细
     *
     * @param errorCode
     */
    @Override
    public void a(int errorCode) {
        // Maps an error code to a centred dialog through showErrorDialog. Codes 0 and 100 show
        // nothing, 4008 and 4110 stay silent as marked, and each other listed code gets its own
        // string resource. Any unlisted code falls back to the WaitingForNetwork text. For
        // example, 3002 shows checkmeeting_error_3002, while 101 shows checkmeeting_error_5005.
        i.a();
        switch (errorCode) {
            case 0:
            case 100:
                break;
            case 101:
                showErrorDialog(this, R.string.checkmeeting_error_5005);
                break;
            case 4008:
            case 4110:
                // 不提示
                break;
            case 4007:
                showErrorDialog(this, R.string.checkmeeting_error_4007);
                break;
            case 3001:
                showErrorDialog(this, R.string.checkmeeting_error_3001);
                break;
            case 3002:
                showErrorDialog(this, R.string.checkmeeting_error_3002);
                break;
            case 3003:
                showErrorDialog(this, R.string.checkmeeting_error_3003);
                break;
            case 4109:
                showErrorDialog(this, R.string.checkmeeting_error_4109);
                break;
            case 4103:
                showErrorDialog(this, R.string.checkmeeting_error_4103);
                break;
            default:
                showErrorDialog(this, R.string.WaitingForNetwork);
                break;
        }
    }

    /**
     * 错误提示框
     *
     * @param activity
     * @param stringID
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showErrorDialog(Activity activity, int stringID) {
        // Shows at most one error popup at a time. Nothing happens when the activity is null,
        // finishing or destroyed, or while the popup is already on screen, so an error arriving
        // during display is dropped. The popup object is created once and reused, with fresh
        // content inflated on each show. isDestroyed needs API 17, which the TargetApi annotation
        // marks.
        boolean reslut = activity == null ? false : activity.isFinishing() || activity.isDestroyed() ? false : true;
        if (reslut) {
            if (errorPopup == null || !errorPopup.isShowing()) {
                View mSignagePopup = LayoutInflater.from(activity).inflate(
                        R.layout.tk_layout_login_error_dialog, null);
                if (errorPopup == null)
                    errorPopup = new PopupWindow(activity);
                errorPopup.setWidth(d.a(this, 300.0F));
                errorPopup.setHeight(d.a(this, 150.0F));
                TextView error = (TextView) mSignagePopup
                        .findViewById(R.id.tv_room_need_pwd);
                error.setText(getString(stringID));
                mSignagePopup.findViewById(R.id.room_needs_pwd_ok)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                errorPopup.dismiss();
                            }
                        });

                errorPopup.setContentView(mSignagePopup);
                errorPopup.setFocusable(true);
                errorPopup.setTouchable(true);
                errorPopup.setOutsideTouchable(false);
                errorPopup.setBackgroundDrawable(new BitmapDrawable());
                errorPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The finishing and destroyed state is checked again, this time on this activity
                // itself, right before the window is shown.
                boolean showReslut = isFinishing() || isDestroyed() ? false : true;
                if (showReslut) {
                    errorPopup.showAtLocation(mSignagePopup, Gravity.CENTER, 0, 0);
                    // The activity window is dimmed to 0.4 alpha while the popup shows. The
                    // dismiss listener below sets it back to 1, and it is set on every show, so
                    // each dim is paired with a restore.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.4f;
                    getWindow().setAttributes(params);
                    errorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1f;
                            getWindow().setAttributes(params);
                        }
                    });
                }
            }
        }
    }

    /**
     * 教室错误
     */
    @Override
    public void d(int errorCode) {
        // Compares the code with two constants on h and shows a fixed toast for each match. Any
        // other code is ignored.
        if (errorCode == h.d)
            showToast("有相同身份的用户进入，您已经离开教室");
        if (errorCode == h.c)
            showToast("您已被老师请出教室！");
    }

    /**
     * Live-room credentials copied from the launching Intent in initView. They are null when the
     * two-id start method was used, and only the in-progress branch of the plan click handler
     * reads them.
     */
    String serverName;
    String userType;
    String serial;
    String userName;
    String domain;
    String userPassword;
    /**
     * Intent extra keys shared by both start methods and initView.
     */
    private final static String GOODS_ID = "GOODS_ID";
    private final static String STUDENT_ID = "STUDENT_ID";

    /**
     * o and p only show fixed toasts and change no state.
     */
    @Override
    public void o() {
        showToast("已经上课了");
    }

    @Override
    public void p() {
        showToast("已经下课了");
    }


    @Override
    protected void onDestroy() {
        // Both RoomClient callbacks are reset to null before the base class teardown runs.
        RoomClient.getInstance().setCallbacks(null, null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform can deliver empty arrays when the permission request is interrupted, so
        // there is nothing to read in that case.
        if (grantResults.length == 0 || permissions.length == 0) {
            return;
        }

        boolean isWriteGranted = false;
        boolean isReadGranted = false;
        // grantResults[i] holds the outcome for permissions[i], so both arrays are walked by the
        // same index. Each storage permission is matched by name rather than by position.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                isWriteGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
                isReadGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }
}
