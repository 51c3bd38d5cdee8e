/*
 * Drives the order confirmation: loadSubOrder prices the chosen cart items for a student with an
 * optional coupon, loadCoupons lists the coupons that apply, and addOrder submits the order with
 * the signature encoded as Base64. loadSubOrder keeps all its arguments in fields so that refresh
 * can send the same request again. A SignatureEvent from the bus hands the signature bitmap to the
 * view, which later passes it back into addOrder. For the pricing and order calls onResponseError
 * is left empty, and onBusinessError gives the view the code and the whole response.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.GetOrderCouponListParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OrderCouponListResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.events.SignatureEvent;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.x.utils.BitmapBase64Encoder;

import java.util.List;

import rx.functions.Action1;

/**
 * 确认订单: prices the chosen courses for a child, offers the usable coupons, takes the signed
 * signature, and places the order. Refused answers go to the view with their code, which it turns
 * into dialogs.
 */
public class SubOrderPresenter extends BasePresenter<SubOrderView> {
    /**
     * The arguments of the last loadSubOrder; all null until it has run, so a refresh before then
     * sends a request with nulls.
     */
    private List<String> shopCartIds;
    private String parentId;
    private String studentId;
    private String couponId;
    private String couponType;

    @Override
    protected void subscribeEvents() {
        addSubscription(RxBus.toObservable(SignatureEvent.class).subscribe(new Action1<SignatureEvent>() {
            @Override
            public void call(SignatureEvent event) {
                // The view only stores the bitmap; it reaches the server when addOrder is called
                // with it.
                getView().setSignature(event.getSignature());
            }
        }));
    }

    public void loadSubOrder(List<String> shopCartIds, String parentId, String studentId, String couponId, String couponType) {
        this.shopCartIds = shopCartIds;
        this.parentId = parentId;
        this.studentId = studentId;
        this.couponId = couponId;
        this.couponType = couponType;
        // The fields are set before the request goes out, so a refresh made while this load is
        // running repeats the new arguments.
        addSubscription(ParentApi2.getGoodsOrderList(new GoodsOrderListParams.Builder()
                .shopCartIds(shopCartIds)
                .parentId(parentId)
                .studentId(studentId)
                .couponId(couponId)
                .couponType(couponType)
                .build())
                .subscribe(new ApiSubscriber<SubOrderListResponse>() {
                    @Override
                    public void onResponse(SubOrderListResponse response) {
                        getView().onSubOrderLoaded(response);
                    }

                    // The body does not call super, so ApiSubscriber's default handling of a
                    // response error is skipped for this call.
                    @Override
                    public void onResponseError(String code, String msg) {
                        // The view explains a refused check in a dialog instead of a toast.
                    }

                    @Override
                    public void onBusinessError(String code, SubOrderListResponse response) {
                        // The whole response goes along with the code so the view can read the
                        // details of the refused check.
                        getView().onGoodsCheckFailed(code, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // A network failure turns the screen into the empty page after the default
                        // handling has run.
                        getView().showEmptyPage();
                    }
                }));
    }

    /** Loads the order again with what the last load was given. */
    public void refresh() {
        // loadSubOrder stores the same values again, so refresh can be repeated any number of
        // times.
        loadSubOrder(shopCartIds, parentId, studentId, couponId, couponType);
    }

    public void loadCoupons(String studentId, List<String> oldMallCosts, List<String> courseIds) {
        addSubscription(ParentApi2.getOrderCouponList(new GetOrderCouponListParams.Builder()
                .studentId(studentId)
                .oldMallCosts(oldMallCosts)
                .goodsIds(courseIds)
                .build())
                .subscribe(new ApiSubscriber<OrderCouponListResponse>() {
                    @Override
                    public void onResponse(OrderCouponListResponse response) {
                        // A null result, a null effective list and an empty list all reach the
                        // view as null, so the view has a single no-coupons case to check.
                        List<OrderCouponListResponse.ResultBean.EffectiveBean> coupons = response.result == null ? null : response.result.effective;
                        getView().onCouponsLoaded(coupons == null || coupons.isEmpty() ? null : coupons);
                    }
                }));
    }

    /**
     * isRepeat is "1" for a first submission, "2" to pay anew beside an unpaid original order and
     * "3" to place a repeated order anyway.
     */
    public void addOrder(String parentId, String studentId, String studentName, String actualPrice, List<String> orderIds,
                         String subOrderType, String isRepeat, Bitmap signature, String couponType, String couponId) {
        // The bitmap is encoded here at submission, not when the signature event arrives; only its
        // Base64 text is sent.
        addSubscription(ParentApi2.addOrder(new AddOrderParams.Builder()
                .parentId(parentId)
                .studentId(studentId)
                .studentName(studentName)
                .actualPrice(actualPrice)
                .orderIds(orderIds)
                .type(subOrderType)
                .isRepeat(isRepeat)
                .signature(BitmapBase64Encoder.encodeToBase64(signature))
                .couponType(couponType)
                .couponId(couponId)
                .build())
                .subscribe(new ApiSubscriber<AddOrderResponse>() {
                    @Override
                    public void onResponse(AddOrderResponse response) {
                        getView().onAddOrderSuccess(response);
                    }

                    // super is not called, so the default handling is skipped as in loadSubOrder;
                    // network failures still get ApiSubscriber's onFailure.
                    @Override
                    public void onResponseError(String code, String msg) {
                        // onAddOrderError shows the server's message itself.
                    }

                    @Override
                    public void onBusinessError(String code, AddOrderResponse response) {
                        // The view receives the code and the full response; a retry with a
                        // different isRepeat value has to be a new addOrder call.
                        getView().onAddOrderError(code, response);
                    }
                }));
    }
}
