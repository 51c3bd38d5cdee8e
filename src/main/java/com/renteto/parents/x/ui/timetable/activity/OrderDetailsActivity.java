/*
 * Shows one order's details: the screen reads an order id from its launch intent, asks the
 * presenter to load that order for the current user, and renders the outcome through
 * showOrderDetails or showEmpty. A successful response is copied into an order object and bound to
 * the header and detail layouts. The order's status decides which lesson-plan and refund sections
 * are inflated from view stubs. bindLessons then converts each lesson, fills the lesson plan, and
 * uses counts of finished and unfinished lessons to set status-specific header text and refund
 * info.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;

import butterknife.Bind;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.api.result.LessonItem;
import com.renteto.parents.x.api.result.MapLocation;
import com.renteto.parents.x.api.result.OrdersResult;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.mine.widget.LessonPlansLayout;
import com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout;
import com.renteto.parents.x.ui.mine.widget.OrderLayout;
import com.renteto.parents.x.ui.mine.widget.RetreatLessonLayout;
import com.renteto.parents.x.ui.timetable.presenter.OrderDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.x.utils.CalendarUtils;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderDetailsActivity extends BaseMvpActivity implements OrderHeaderLayout.OnCancelListener,OrderDetailsView {
    @Bind(R.id.orderHeader)
    OrderHeaderLayout orderHeader;
    @Bind(R.id.orderDetail)
    OrderLayout orderDetail;
    @Bind(R.id.retreatLessonDetailStub)
    ViewStub retreatLessonDetailStub;
    @Bind(R.id.lessonPlanDetail)
    ViewStub lessonPlanDetail;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private LessonPlansLayout lessonPlansLayout;
    private RetreatLessonLayout retreatLessonLayout;
    private String orderId;
    private String userId;
    private OrdersResult.Orders.Order order;
    /**
     * Lesson tallies are recomputed from zero by countLessonStatus on each bindLessons call for
     * statuses 2 to 4.
     */
    int unfinishedCount = 0;
    float totalPrice = 0;
    int finishedCount = 0;

    /**
     * The extra key must match the one read in initData; the id is passed through unchanged.
     */
    public static void start(Activity sender, String orderId) {
        Intent intent = new Intent(sender, OrderDetailsActivity.class);
        intent.putExtra("orderID", orderId);
        ActivityNavigator.Launcher.start(sender, intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initData() {
        // The order id and user id are kept so the empty page's refresh can repeat the same load.
        orderId = getIntent().getStringExtra("orderID");
        userId = UserSession.getUserId();
        ((OrderDetailsPresenter) presenter).loadOrderDetails(orderId, userId);
        orderDetail.setOrderActionDelegate(new OrderLayout.OrderActionDelegate() {
            @Override
            public void onAddressClick() {
                openMap();
            }
        });
        bindListeners();
    }

    public void bindListeners() {
        orderHeader.setOnCancleListener(this);
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((OrderDetailsPresenter) presenter).loadOrderDetails(orderId, userId);
            }
        });
    }

    public void openMap() {
        // campusLocation is set only after a successful response arrives, so a tap before then
        // shows a toast instead of opening the map.
        if (campusLocation != null) {
            CampusLocationActivity.start(getActivity(), campusLocation.getTitle(), campusLocation.getAddress(), campusLocation.getLng(), campusLocation.getLat());
        } else {
            showToast("无法查看地图信息");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    protected OrderDetailsPresenter buildPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    public void showOrderDetails(MyOrderDetailsResponse response) {
        // A response whose status flag is false changes nothing here; the empty page becomes
        // visible only through showEmpty.
        if (response.status) {
            emptyPage.setVisibility(View.GONE);
            initLocationInfo(response);
            //订单基本信息
            MyOrderDetailsResponse.ResultBean result = response.result;
            // The built order is also stored in the field, which bindLessons and hasValidOrder
            // read afterwards.
            OrdersResult.Orders.Order order = buildOrderFromResult(result);
            this.order = order;
            orderHeader.bindOrder(order);
            orderDetail.bindOrder(order);

            //展开详细课程表
            switch (order.getStatus()) {
                // Status 2 inflates the lesson plan, 3 inflates the lesson plan and the refund
                // section, and 4 inflates only the lesson plan. Any other status inflates nothing,
                // leaving lessonPlansLayout null so no plan is bound.
                case 2:
                    lessonPlanDetail.inflate();
                    lessonPlansLayout = (LessonPlansLayout) findViewById(R.id.lessonPlansDetail);
                    break;
                case 3:
                    lessonPlanDetail.inflate();
                    retreatLessonDetailStub.inflate();
                    lessonPlansLayout = (LessonPlansLayout) findViewById(R.id.lessonPlansDetail);
                    retreatLessonLayout = (RetreatLessonLayout)findViewById(R.id.retreatLessonDetail);
                    break;
                case 4:
                    lessonPlanDetail.inflate();
                    lessonPlansLayout = (LessonPlansLayout) findViewById(R.id.lessonPlansDetail);
                    retreatLessonLayout = (RetreatLessonLayout)findViewById(R.id.retreatLessonDetail);
                    break;
            }
            // The confirm delegate and lessons are attached after the switch, because
            // lessonPlansLayout exists only once its stub has been inflated.
            bindConfirmDelegate();
            bindLessons(response.result);
        }
    }

    public void bindConfirmDelegate(){
        if(lessonPlansLayout!=null){
            lessonPlansLayout.setConfirmLessonDelegate(new LessonPlansLayout.ConfirmLessonDelegate() {
            });
        }
    }
    @Override
    public void showEmpty() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    private OrdersResult.Orders.Order buildOrderFromResult(MyOrderDetailsResponse.ResultBean result) {
        OrdersResult.Orders.Order order = new OrdersResult.Orders.Order();
        // Integer.parseInt and Long.parseLong throw NumberFormatException on a null or non-numeric
        // status or sub_system_time, so both must arrive as digit strings.
        order.setStatus(Integer.parseInt(result.status));
        order.setAddress(result.address);
        order.setGoodsName(result.goods_name);
        order.setCampusName(result.campus_name);
        order.setTradeNo(result.trade_no);
        order.setCreated(result.created);
        order.setPaymentMethod(result.payment_method);
        order.setSubSystemTime(Long.parseLong(result.sub_system_time));
        order.setAllTotalAmount(result.all_total_amount);
        order.setBooksPrice(result.books_price);
        order.setDiscountAmount(result.discount_amount);
        order.setTotalAmount(result.total_amount);
        order.setCreated(result.created);
        // An empty or null time_length becomes 0, which the status 2 over-check in bindLessons
        // compares against.
        if (TextUtils.isEmpty(result.time_length)) {
            order.setTimeLength(0);
        } else {
            order.setTimeLength(Integer.parseInt(result.time_length));
        }
        return order;
    }

    private void initLocationInfo(MyOrderDetailsResponse response) {
        campusLocation = new MapLocation();
        campusLocation.setLat(response.result.lat);
        campusLocation.setLng(response.result.lng);
        campusLocation.setTitle("");
        campusLocation.setAddress(response.result.address);
    }

    private MapLocation campusLocation;

    public void bindLessons(MyOrderDetailsResponse.ResultBean response) {
        List<LessonItem> lessonList = new ArrayList<>();
        // Lessons keep the server's order, which matters because the next-lesson text uses the
        // first unfinished one.
        for (MyOrderDetailsResponse.ResultBean.LessonBean lesson : response.lesson) {
            LessonItem lessonItem = new LessonItem();
            // An empty or null amount becomes 0; a non-numeric one throws NumberFormatException.
            if (TextUtils.isEmpty(lesson.real_amount)) {
                lessonItem.setRealAmount(0f);
            } else {
                lessonItem.setRealAmount(Float.parseFloat(lesson.real_amount));
            }
            lessonItem.setIsFinished(lesson.is_finished);
            lessonItem.setOpenDate(lesson.open_date);
            lessonItem.setLessonNum(lesson.lesson_num);
            lessonItem.setClassTime(lesson.class_time);
            lessonItem.setTeacherName(lesson.teacher_name);
            // A missing status is stored as 0; every lesson is added either way.
            if(!TextUtils.isEmpty(lesson.status)){
                lessonItem.setStatus(Integer.parseInt(lesson.status));
                lessonList.add(lessonItem);
            }else {
                lessonItem.setStatus(0);
                lessonList.add(lessonItem);
            }
        }
        if (lessonPlansLayout != null) {
            lessonPlansLayout.setLessons(lessonList, order.getAllTotalAmount(), hasValidOrder());
            // The scroll waits 500 ms so the lesson plan has been laid out before the scroll view
            // jumps to its bottom.
            lessonPlansLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroller.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 500);
        }

        switch (order.getStatus()) {
            case 2:
                countLessonStatus(lessonList);
                // The order counts as over only when finished lessons exceed its time length: with
                // a length of 10, 11 finished gives true and 10 gives false.
                boolean isOver = finishedCount > order.getTimeLength();
                orderHeader.setNextLessonDate(buildNextLessonText(lessonList));
                orderHeader.setOver(isOver);
                break;
            case 3:
                countLessonStatus(lessonList);
                orderHeader.setRefundCoins(response.refund_amount);
                // Status 3 uses the refund layout found in showOrderDetails and passes the
                // unfinished lesson count alongside the refund amount.
                retreatLessonLayout.setRefundInfo(response.refund_amount,unfinishedCount);
                break;
            case 4:
                countLessonStatus(lessonList);
                break;
        }
    }

    private void countLessonStatus(List<LessonItem> list) {
        unfinishedCount = 0;
        totalPrice = 0;
        finishedCount = 0;
        for (LessonItem lessonItem : list) {
            // Any value other than the string 1, including null, counts as unfinished; for
            // example, is_finished values of 1, 0 and null give one finished and two unfinished.
            if (!"1".equals(lessonItem.getIsFinished())) {
                unfinishedCount++;
            } else {
                finishedCount++;
            }
        }
    }

    /**
     * Builds text for the first unfinished lesson: its open date parsed as year-month-day, the
     * weekday of that date and its class time. It returns an empty string when the list is null or
     * every lesson is finished.
     */
    private String buildNextLessonText(List<LessonItem> lessonList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (lessonList != null) {
            for (LessonItem lessonItem : lessonList) {
                if (!"1".equals(lessonItem.getIsFinished())) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.parseDate(lessonItem.getOpenDate(), DateUtils.DateFormatType.yyyy_MM_dd));
                    stringBuilder.append("下节:")
                            .append(" ")
                            .append(lessonItem.getOpenDate())
                            .append(" ")
                            .append(CalendarUtils.getWeekDay(calendar))
                            .append(" ")
                            .append(lessonItem.getClassTime());
                    break;
                }
            }
        }
        return stringBuilder.toString();
    }

    private boolean hasValidOrder() {
        // Returns false when no order is loaded or its valid flag is 0; any other flag value
        // counts as valid.
        return order == null ? false : (order.getValidFlag() == 0 ? false : true);
    }


    @Override
    public void hideProgress() {
        // When a load ends, the order header's state is reset.
        orderHeader.reset();
    }

    /**
     * Returns this activity so helpers such as openMap can pass it to other screens' start
     * methods.
     */
    public Activity getActivity() {
        return this;
    }
}
