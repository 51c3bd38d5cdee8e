/*
 * Runs an order-confirmation screen. It reads the parent id, cart ids and an optional student from
 * the launching intent, picks a child (from the intent or else the first locally stored Child),
 * and asks SubOrderPresenter to load the order lines. The presenter answers through the
 * SubOrderView callbacks: onSubOrderLoaded flattens the response into one typed row list for
 * SubOrderAdapter, and on the first load with a child it also requests coupons. Choosing a coupon
 * updates couponId and couponType and reloads the order so the server prices reflect it.
 * Submitting checks the campus flag, the child, the agreement and the signature before calling
 * addOrder, and onAddOrderError routes error codes to dialogs, some of which call addOrder again
 * with a different flag.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OrderCouponListResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.TimeUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SignatrueWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.SubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.x.ui.timetable.adapter.SubOrderAdapter;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.CouponPopupWindow;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @desc 订单确认页面
 */
public class SubOrderActivity extends BaseMvpActivity implements SubOrderView {

    /**
     * Views injected by Butter Knife from activity_sub_order; showEmptyPage hides the list and the
     * bottom bar, and a successful onSubOrderLoaded shows them again.
     */
    @Bind(R.id.rcv_sub_order)
    RecyclerView rcv_sub_order;
    @Bind(R.id.tv_sub_order)
    TextView tv_sub_order;
    @Bind(R.id.tv_real_cost)
    TextView tv_real_cost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Child the order is for. It comes from the intent only when subOrderType is "1", otherwise
     * from the first stored Child or from a picker result in onActivityResult. Once set after
     * initOrder it is never reset to null. While it is null, loads send a null student id and
     * submitOrder refuses.
     */
    private StudentsResponse.Student student;
    /**
     * Flat row list handed to the adapter. Each successful load rebuilds it, and after such a load
     * index 0 is always the child row, which onActivityResult edits in place.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsItems = new ArrayList<>();


    private SubOrderAdapter adapter;
    /**
     * Ids sent to addOrder, collected in onSubOrderLoaded: package or goods ids when subOrderType
     * is "2", otherwise the entries' own ids.
     */
    private List<String> orderIds = new ArrayList<>();
    private String subOrderType;
    private String parentId;
    /**
     * Read once from the intent and passed unchanged to every loadSubOrder call.
     */
    private List<String> shopCartIds;
    /**
     * order_actual_price from the latest load; it is both displayed and sent with addOrder.
     */
    private String actualPrice;
    /**
     * goods_id values of type "3" entries, rebuilt on every load and sent to loadCoupons.
     */
    private List<String> courseIds;
    /**
     * Coupons are fetched only while this is true. onCouponsLoaded clears it, so the reloads that
     * follow a coupon choice do not fetch coupons again.
     */
    private boolean firstLoad = true;
    private String campusName;
    /**
     * "1" makes the submit button ask for confirmation first, and "0" submits directly. Any other
     * value, including null before the first load, makes the button do nothing.
     */
    private String campusTips;
    /**
     * Sent to loadSubOrder and addOrder. onCouponSelected sets it to the chosen coupon id, or to
     * an empty string when the coupon is cleared, and onCouponsLoaded sets it to the first
     * coupon's id.
     */
    private String couponId;
    /**
     * Set only by onCouponSelected: "1" when a coupon is chosen and "2" when it is cleared. Until
     * then it stays null.
     */
    private String couponType;
    private boolean haveCoupon;//是否加载了优惠券
    private String couponAmount;//代金券的金额
    private List<OrderCouponListResponse.ResultBean.EffectiveBean> effectiveCoupons;//可使用的优惠券
    /**
     * Created lazily by showCouponPopup and reused afterwards.
     */
    private CouponPopupWindow couponPopup;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter field is cast to SubOrderPresenter throughout this class, so newPresenter
        // must return one.
        return newPresenter();
    }

    /**
     * Puts the extras under the keys that initOrder reads. The list is cast to Serializable, so it
     * must be a serializable List such as ArrayList, or the cast throws.
     */
    public static void start(Activity activity, String parentId, List<String> shopCartIds, String subOrderType) {
        Intent intent = new Intent(activity, SubOrderActivity.class);
        intent.putExtra("subOrderType", subOrderType);
        intent.putExtra("parentID", parentId);
        intent.putExtra("SHOPCARIDS", (Serializable) shopCartIds);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    /**
     * Also passes the student, but initOrder reads that extra only when subOrderType is "1", so
     * with other types it is ignored.
     */
    public static void start(Activity activity, String parentId, List<String> shopCartIds, StudentsResponse.Student student, String subOrderType) {
        Intent intent = new Intent(activity, SubOrderActivity.class);
        intent.putExtra("subOrderType", subOrderType);
        intent.putExtra("parentID", parentId);
        intent.putExtra("SHOPCARIDS", (Serializable) shopCartIds);
        intent.putExtra("STUDENT", student);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order;
    }

    @Override
    protected void initData() {
        // initOrder must run before bindListeners, because bindListeners registers callbacks on the
        // adapter that initOrder creates.
        initOrder();
        bindListeners();
    }

    @Override
    public String getPageName() {
        return "SubOrderActivity";
    }

    public void bindListeners() {
        // Submit clicks pass through CategoryHelper.throttleClicks before reaching the handler,
        // and the subscription is registered through addSubscription.
        addSubscription(RxView.clicks(tv_sub_order)
                .compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSubmitClick(aVoid);
                    }

                    public void onSubmitClick(Void aVoid) {
                        //校区不相符，提示再次确认
                        if (TextUtils.equals(campusTips, "1")) {
                            confirmSubmitDialog();
                        }
                        //可提交订单
                        else if (TextUtils.equals(campusTips, "0")) {
                            submitOrder();
                        }
                    }
                }));
        // Course clicks are accepted but do nothing.
        adapter.setOnCourseClickListener(new SubOrderAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick() {
            }
        });
        adapter.setOnAgreementClickListener(new SubOrderAdapter.OnAgreementClickListener() {
            @Override
            public void onAgreementClick() {
                //打开协议页面
                String url = ApiConfig.legacyUrl + "view/Argement/argement.html";
                SignatrueWebActivity.start(getSelf(), url);
            }
        });
        adapter.setOnCouponClickListener(new SubOrderAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick() {
                showCouponPopup();
            }
        });
        // The empty page's retry goes to the presenter's refresh rather than back through
        // loadChildren.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((SubOrderPresenter) presenter).refresh();
            }
        });
    }

    /**
     * Shows the coupon picker. The first call builds it with the current effectiveCoupons, and
     * later calls swap in the latest list with setCoupons. effectiveCoupons is still null if
     * onCouponsLoaded has not run yet.
     */
    private void showCouponPopup() {
        if (couponPopup == null) {
            couponPopup = new CouponPopupWindow(this, effectiveCoupons);
            couponPopup.setOutsideTouchable(true);
            couponPopup.setOnCouponSelectListener(new CouponPopupWindow.CouponSelectListener() {
                @Override
                public void onCouponSelected(OrderCouponListResponse.ResultBean.EffectiveBean coupon) {
                    // Acts only once rows exist. It writes the coupon amount, or an empty string
                    // when cleared, into the total row (itemType 6), and also into the
                    // couponAmount and haveCoupon fields, because onSubOrderLoaded rebuilds the
                    // total row from those fields.
                    if (subGoodsItems != null && subGoodsItems.size() > 0) {
                        for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean goodsBean : subGoodsItems) {
                            if (6 == goodsBean.itemType) {
                                if (coupon != null) {
                                    couponAmount = coupon.amount;
                                    goodsBean.coupon_money = coupon.amount;
                                } else {
                                    couponAmount = "";
                                    goodsBean.coupon_money = "";
                                }
                                goodsBean.haveCoupon = true;
                                haveCoupon = true;
                            }
                        }
                        // A null selection means the coupon was cleared: couponType "2" with an
                        // empty id.
                        if (coupon != null) {
                            couponType = "1";
                            couponId = coupon.coupon_id;
                        } else {
                            couponType = "2";
                            couponId = "";
                        }
                        adapter.setData(subGoodsItems);
                        // Redraws at once with the new coupon text, then reloads so the server
                        // recalculates the prices with the new coupon parameters.
                        requestSubOrder();
                    }
                }
            });
        } else couponPopup.setCoupons(effectiveCoupons);
        // The popup is anchored to the bottom of the rl_container view.
        View view = findViewById(R.id.rl_container);
        couponPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Set through setSignature. submitOrder requires it to be non-null, and the dialog retries
     * resend it unchanged.
     */
    Bitmap signatureBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED, so cancelled results are ignored.
        if (resultCode == 0) return;
        // Request code 5 with result code 6 reloads the child. Any other non-cancelled result is
        // read as a picked child from the SELECTED_CHILD extra, so data must be non-null then.
        if (requestCode == 5 && resultCode == 6) {
            loadChildren();
        } else {
            StudentsResponse.Student student = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
            if (student != null) {
                this.student = student;
                // Copies the picked child into row 0 so it shows straight away. The reload that
                // follows rebuilds that row from this.student anyway.
                subGoodsItems.get(0).birthday = this.student.birthday;
                subGoodsItems.get(0).relation = this.student.relation;
                subGoodsItems.get(0).child_name = this.student.name;
                subGoodsItems.get(0).is_default = this.student.is_default;
                subGoodsItems.get(0).avatar = this.student.avatar;
                subGoodsItems.get(0).child_id = this.student.id;
                subGoodsItems.get(0).sex = this.student.sex;
                subGoodsItems.get(0).is_new_old_student = this.student.is_new_old_student;
                requestSubOrder();
            }
        }
    }


    /**
     * Reads the launch extras, attaches the adapter and starts the first load. bindListeners
     * relies on the adapter existing, so this must run first.
     */
    public void initOrder() {
        subOrderType = getIntent().getStringExtra("subOrderType");
        parentId = getIntent().getStringExtra("parentID");
        shopCartIds = (List<String>) getIntent().getSerializableExtra("SHOPCARIDS");
        if ("1".equals(subOrderType)) {
            student = (StudentsResponse.Student) getIntent().getParcelableExtra("STUDENT");
        }
        rcv_sub_order.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubOrderAdapter(this);
        rcv_sub_order.setAdapter(adapter);
        // Leads to onChildrenLoaded, which picks a child and sends the first loadSubOrder.
        loadChildren();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the current student id, or null when there is no child, together with the current
     * coupon parameters. The answer arrives in onSubOrderLoaded or onGoodsCheckFailed.
     */
    public void requestSubOrder() {
        if (student != null) {
            ((SubOrderPresenter) presenter).loadSubOrder(shopCartIds, parentId, student.id, couponId, couponType);
        } else {
            ((SubOrderPresenter) presenter).loadSubOrder(shopCartIds, parentId, null, couponId, couponType);
        }

    }


    /**
     * First submission, sent with flag "1". It takes the platform id from UserSession, whereas the
     * dialog retries pass the parentId read from the intent.
     */
    public void submitOrder() {
        if (student == null) {
            showToast("请去【首页】【我要报名】中选择孩子");
            return;
        }
        // Both the adapter's agreement state and a captured signature are needed. Missing either
        // shows a toast and sends nothing.
        if (adapter.isAgreementSigned() && signatureBitmap != null) {
            String platformId = UserSession.getParentId();
            ((SubOrderPresenter) presenter).addOrder(platformId, student.id, student.name, actualPrice, orderIds, subOrderType, "1", signatureBitmap, couponType, couponId);
        } else {
            showToast("请签署培训协议,才能提交哦~");
        }

    }

    @Override
    public void setSignature(Bitmap mSignatureBitmap) {
        signatureBitmap = mSignatureBitmap;
    }

    /**
     * Fetches nothing. It hands null straight to onChildrenLoaded, which then reads the local
     * database synchronously.
     */
    public void loadChildren() {
        onChildrenLoaded((List<StudentsResponse.Student>) null);
    }

    /**
     * Single-button, non-cancelable notice; the button only dismisses it.
     */
    public void showMessageDialog(String content) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getViewContext())
                .setMessage(content)
                .setTitle("提示")
                .setPositiveText("我知道了")
                .setSingleButton(true)
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build().show();
    }

    /**
     * Shown for an existing-order response. The negative button opens MyOrdersActivity with (0,
     * 0). The positive button resends addOrder with flag "2", and student is non-null here because
     * only submitOrder leads to addOrder.
     */
    public void showOriginalOrderDialog(final AddOrderResponse model) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getViewContext())
                .setMessage(model.result.msg)
                .setTitle("提示")
                .setNegativeText("支付原单")
                .setPositiveText("继续支付")
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        MyOrdersActivity.start(getViewContext(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        ((SubOrderPresenter) presenter).addOrder(parentId, student.id, student.name, actualPrice, orderIds, subOrderType, "2", signatureBitmap, couponType, couponId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build().show();
    }

    /**
     * The negative button leaves this screen. The positive button resends addOrder with flag "3"
     * and the same order data.
     */
    public void showRepeatDialog(String content) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getViewContext())
                .setMessage(content)
                .setTitle("提示")
                .setNegativeText("返回重选")
                .setPositiveText("继续支付")
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        ((SubOrderPresenter) presenter).addOrder(parentId, student.id, student.name, actualPrice, orderIds, subOrderType, "3", signatureBitmap, couponType, couponId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build().show();
    }

    /**
     * Offers to call. ACTION_DIAL only opens the dialer with the number filled in and places no
     * call, and FLAG_ACTIVITY_NEW_TASK is set on that intent.
     */
    public void showDialPhoneDialog(String content, final String telNumber) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getViewContext())
                .setMessage(content)
                .setTitle("提示")
                .setNegativeText("我知道了")
                .setPositiveText("电话咨询")
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + telNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build().show();
    }

    /**
     * Rebuilds every row when status is true. Rows are: the child row (1), a spacer (2), then for
     * each entry a header (3) when its type is "1" or "2", its goods (4), a subtotal (5) when its
     * type is "1" or "2", and a spacer (2), and finally the total row (6). For example, a type "1"
     * package with two courses plus a type "3" entry with one course gives rows
     * 1,2,3,4,4,5,2,4,2,6. setData runs even on failure, so the previous rows are shown again.
     */
    @Override
    public void onSubOrderLoaded(SubOrderListResponse model) {
        if (model.status) {
            if (student == null) {
            }
            courseIds = new ArrayList<>();
            subGoodsItems.clear();
            orderIds.clear();
            rcv_sub_order.setVisibility(View.VISIBLE);
            ll_sub_order_bottom.setVisibility(View.VISIBLE);

            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean = null;
            // Reads the campus from the first goods of the first entry, so a successful response
            // needs at least one entry with at least one goods.
            campusName = model.result.data.get(0).sub_goods.get(0).campus_name;
            campusTips = model.result.campus_tips;
            actualPrice = model.result.order_actual_price;
            // The actual price string is parsed to a float, formatted to two decimals and placed
            // into the mall_cost template.
            tv_real_cost.setText(String.format(getString(R.string.mall_cost), TimeUtils.format(TimeUtils.toFloat(actualPrice), TimeUtils.DecimalPlaces.BIT_2)));
            subGoodsBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            if (student == null) {
                subGoodsBean.itemType = 1;
                subGoodsBean.child_name = "请去【首页】-->【我要报名】中选择孩子";
            } else {
                subGoodsBean.itemType = 1;
                subGoodsBean.child_id = student.id;
                subGoodsBean.avatar = student.avatar;
                subGoodsBean.child_name = student.name;
                subGoodsBean.is_default = student.is_default;
                subGoodsBean.sex = student.sex;
                subGoodsBean.birthday = student.birthday;
                subGoodsBean.relation = student.relation;
                subGoodsBean.is_new_old_student = student.is_new_old_student;
            }
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean firstSpaceBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            firstSpaceBean.itemType = 2;
            subGoodsItems.add(subGoodsBean);
            subGoodsItems.add(firstSpaceBean);
            List<SubOrderListResponse.ResultBean.DataBean> subOrderItems = model.result.data;

            // One old_mall_cost is added for every entry, whatever its type, and the list is sent
            // with loadCoupons.
            List<String> oldMallCosts = new ArrayList<>();

            for (SubOrderListResponse.ResultBean.DataBean dataBean : subOrderItems) {
                oldMallCosts.add(dataBean.old_mall_cost);
                // Type "1" contributes one order id per entry (package_id or id), not one per
                // goods.
                if ("1".equals(dataBean.type)) {
                    if (subOrderType.equals("2")) {
                        orderIds.add(dataBean.package_id);
                    } else {
                        orderIds.add(dataBean.id);
                    }

                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean1 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsBean1.itemType = 3;
                    subGoodsBean1.type = dataBean.type;
                    subGoodsBean1.package_name = dataBean.package_name;
                    subGoodsItems.add(subGoodsBean1);
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean seriesCourseSubGoodBean : dataBean.sub_goods) {
                        seriesCourseSubGoodBean.itemType = 4;
                        subGoodsItems.add(seriesCourseSubGoodBean);
                    }

                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean orderSeriesCoursePriceBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    orderSeriesCoursePriceBean.itemType = 5;
                    orderSeriesCoursePriceBean.payment_price = dataBean.payment_price;
                    orderSeriesCoursePriceBean.discount_money = dataBean.discount_money;
                    subGoodsItems.add(orderSeriesCoursePriceBean);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subcltBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    subcltBean.itemType = 2;
                    //分隔Block
                    subGoodsItems.add(subcltBean);


                } else if ("2".equals(dataBean.type)) {
                    // Type "2" builds the same header and subtotal rows as type "1", but adds one
                    // order id per goods.
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean discountPlanBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    discountPlanBean.itemType = 3;
                    discountPlanBean.type = dataBean.type;
                    discountPlanBean.discount_plans_name = dataBean.discount_plans_name;
                    subGoodsItems.add(discountPlanBean);
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodSeriesCourseBean : dataBean.sub_goods) {
                        if (subOrderType.equals("2")) {
                            orderIds.add(subGoodSeriesCourseBean.goods_id);
                        } else {
                            orderIds.add(subGoodSeriesCourseBean.id);
                        }
                        subGoodSeriesCourseBean.itemType = 4;
                        subGoodsItems.add(subGoodSeriesCourseBean);
                    }

                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean orderDisPlaySeriesCoursePriceBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    orderDisPlaySeriesCoursePriceBean.itemType = 5;
                    orderDisPlaySeriesCoursePriceBean.discount_money = dataBean.discount_money;
                    orderDisPlaySeriesCoursePriceBean.payment_price = dataBean.payment_price;
                    subGoodsItems.add(orderDisPlaySeriesCoursePriceBean);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subDisPlayBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    subDisPlayBean.itemType = 2;
                    //分隔Block
                    subGoodsItems.add(subDisPlayBean);


                } else if ("3".equals(dataBean.type)) {
                    // Type "3" gets neither header nor subtotal; each goods adds an order id and
                    // its goods_id to courseIds.
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean kcbSubGoodBean : dataBean.sub_goods) {
                        if (subOrderType.equals("2")) {
                            orderIds.add(kcbSubGoodBean.goods_id);
                        } else {
                            orderIds.add(kcbSubGoodBean.id);
                        }
                        kcbSubGoodBean.itemType = 4;
                        subGoodsItems.add(kcbSubGoodBean);
                        courseIds.add(kcbSubGoodBean.goods_id);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subDisplayBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    subDisplayBean.itemType = 2;
                    subGoodsItems.add(subDisplayBean);
                }
            }
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean totalBean = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            totalBean.itemType = 6;
            totalBean.order_original_price = model.result.order_original_price;
            totalBean.order_books_price = model.result.order_books_price;
            totalBean.order_discount_price = model.result.order_discount_price;
            totalBean.order_actual_price = model.result.order_actual_price;
            // The total row takes the coupon state from the fields, so a chosen coupon still shows
            // after the reload it triggers.
            totalBean.coupon_money = couponAmount;
            totalBean.haveCoupon = haveCoupon;
            subGoodsItems.add(totalBean);


            // Coupons are requested once, on the first successful load that has a child.
            if (student != null && firstLoad) {
                ((SubOrderPresenter) presenter).loadCoupons(student.id, oldMallCosts, courseIds);
            }
        }

        adapter.setData(subGoodsItems);
    }

    @Override
    public void onChildrenLoaded(List<StudentsResponse.Student> children) {
        emptyPage.setVisibility(View.GONE);
        //没有选择孩子的话默认选中数据库中查询的第一个孩子。
        if (this.student == null) {
            List<com.renteto.parents.api.dao.Child> children1 = DaoSessionHelper.getDaoSession().getChildDao().loadAll();
            if (!children1.isEmpty()) {
                Child child = children1.get(0);
                student = new StudentsResponse.Student(child.getId(),
                        child.getAvatar(),
                        child.getName(),
                        child.getIs_default(),
                        child.getSex(),
                        child.getBirthday(),
                        child.getRelation(),
                        child.getIs_new_old_student()
                );
            } else {
                showToast("您还没有绑定孩子,请联系校区");
            }
        }
        requestSubOrder();
    }

    @Override
    public void onCouponsLoaded(List<OrderCouponListResponse.ResultBean.EffectiveBean> coupons) {
        effectiveCoupons = coupons;
        firstLoad = false;
        if (subGoodsItems != null && subGoodsItems.size() > 0) {
            for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean goodsBean : subGoodsItems) {
                if (6 == goodsBean.itemType) {
                    if (coupons != null) {
                        goodsBean.haveCoupon = true;
                        haveCoupon = true;
                        couponAmount = coupons.get(0).amount;
                        goodsBean.coupon_money = "";
                        this.couponId = coupons.get(0).coupon_id;
                    } else {
                        goodsBean.haveCoupon = false;
                        haveCoupon = false;
                        couponAmount = "";
                        goodsBean.coupon_money = "";
                        this.couponId = "";
                    }
                }
            }
            adapter.setData(subGoodsItems);
        }
    }

    @Override
    public void showEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
        rcv_sub_order.setVisibility(View.GONE);
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    @Override
    public void onAddOrderSuccess(AddOrderResponse response) {
        // Only a true status opens the payment screen with the response; this screen then finishes
        // so that going back skips it.
        if (response.status) {
            PayOrderConfirmActivity.start(getSelf(), response, true);
            finish();
        }
    }

    @Override
    public void onAddOrderError(String code, AddOrderResponse model) {
        if ("API_GOODS_431".equals(code)) {
            //无效
            List<String> invariableCourses = model.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String s : invariableCourses) {
                String courseStr = String.format(getString(R.string.course_name), s);
                sb.append(courseStr);
            }
            sb.append("已失效，暂不能报名，请重新选择");
            showMessageDialog(sb.toString());
        } else if ("API_GOODS_432".equals(code)) {
            //重复
            StringBuilder sb = new StringBuilder();
            sb.append(model.result.student_name + "已报过");
            List<String> courseNames = model.result.goods_ids;
            for (String s : courseNames) {
                String courseStr = String.format(getString(R.string.course_name), s);
                sb.append(courseStr);
            }
            sb.append("无需重新报名,请返回重新选择");
            showMessageDialog(sb.toString());
        } else if ("API_GOODS_430".equals(code)) {
            showMessageDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + model.result.max_number + "门课程");

        } else if ("API_ORDER_417".equals(code) || "API_ORDER_420".equals(code)) {
            showMessageDialog(model.result.msg);
        } else if ("API_ORDER_418".equals(code)) {
            showOriginalOrderDialog(model);
        } else if ("API_ORDER_406".equals(code)) {
            showRepeatDialog(model.result.msg);
        } else if ("API_GOODS_606".equals(code)) {
            showDialPhoneDialog(model.result.msg, model.result.telephone);
        } else if ("API_ORDER_419".equals(code)) {
            showToast(model.code_user_msg);
        } else {
            showMessageDialog(model.code_user_msg);
        }
    }

    @Override
    public void onGoodsCheckFailed(String code, SubOrderListResponse model) {
        if ("API_GOODS_429".equals(code)) {
            //重复
            List<String> repeatCourses = model.result.repeat_course;
            StringBuilder sb = new StringBuilder();
            for (String s : repeatCourses) {
                String courseStr = String.format(getString(R.string.course_name), s);
                sb.append(courseStr);
            }
            sb.append("选择重复，请重新选择");
            showMessageDialog(sb.toString());
        } else if ("API_GOODS_431".equals(code)) {
            //无效
            List<String> invariableCourses = model.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String s : invariableCourses) {
                String courseStr = String.format(getString(R.string.course_name), s);
                sb.append(courseStr);
            }
            sb.append("已失效，暂不能报名，请重新选择");
            showMessageDialog(sb.toString());
        } else if ("API_GOODS_430".equals(code)) {
            showMessageDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + model.result.max_number + "门课程");

        } else {
            showMessageDialog(model.code_user_msg);
        }
    }

    /**
     * Gives anonymous listeners a reference to this Activity, since inside them this means the
     * listener.
     */
    public Activity getSelf() {
        return this;
    }

    protected SubOrderPresenter newPresenter() {
        return new SubOrderPresenter();
    }

    /**
     * 提示所提交课程的校区，确认后提交订单
     */
    private void confirmSubmitDialog() {
        // Builds an HTML message with the campus name in red, which Html.fromHtml turns into
        // styled text. Confirming calls submitOrder, which still runs its own child, agreement and
        // signature checks.
        String hint = "您所提交的课程为【" + "<font color='#f84848'>" + campusName + "</font>" + "】的课程，请再次确认。";
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(getViewContext())
                .setMessage(Html.fromHtml(hint))
                .setPositiveText("没有问题,仍然提交 ")
                .setNegativeText("再考虑一下")
                .setCancelable(false)
                .setListener(new ConfirmDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        //继续提交订单
                        submitOrder();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build().show();
    }
}
