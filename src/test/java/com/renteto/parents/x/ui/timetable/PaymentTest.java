/*
 * Each test builds an order response by hand, with a 30-minute payment window and union_pay
 * enabled, and opens the payment screen with it as if coming from the order confirmation. A fresh
 * order with no answer set ends in the cancelled toast and starts nothing. An order made 31
 * minutes ago shows the timeout dialog at once. With a paid answer set before paying, the screen
 * starts the paid screen, which is then built from that intent and shows the amount.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Payment through UnionPay (chinaums): the stand-in answers cancelled unless the test sets the
 * answer; a paid answer is checked with the server, and then the paid screen shows the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Signs out after each test so the next one starts without this session.
     */
    @After
    public void tearDown() {
        TimetableTestSupport.logout();
    }

    /** Opens the payment screen for an order made the given minutes ago; it may be paid for 30 minutes. */
    private PayOrderConfirmActivity openOrder(int minutesAgo) {
        AddOrderResponse order = new AddOrderResponse();
        order.result = new AddOrderResponse.ResultBean();
        order.result.order_id = "o1";
        order.result.trade_no = "T2030001";
        order.result.money = "1500.00";
        // time_length is the payment window in minutes; it is 30 here, and openOrder(31) goes past
        // it.
        order.result.time_length = "30";
        long now = System.currentTimeMillis();
        // The 60000L literal keeps the product a long. For example, 31 minutes ago is 1,860,000 ms
        // before now, formatted to the second.
        order.result.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - minutesAgo * 60000L));
        // system_time is given in seconds, now divided by 1000, while created is a formatted date.
        order.result.system_time = String.valueOf(now / 1000);
        order.result.goods_names = new ArrayList<>(Arrays.asList("少儿创意美术"));
        order.result.merchant_pay_type = new AddOrderResponse.ResultBean.MerchantPayType();
        order.result.merchant_pay_type.union_pay = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderConfirmActivity.class)
                .putExtra("PAYMENT", order).putExtra("FROM_SUBORDER", true);
        return Robolectric.buildActivity(PayOrderConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void cancelledUnionPayLeavesTheOrderUnpaid() throws Exception {
        TestApi.serve("src/test/resources/timetable/pay_order");
        TimetableTestSupport.loginWithChild();
        // Zero minutes ago keeps the order well inside its window, so no timeout dialog appears.
        PayOrderConfirmActivity activity = openOrder(0);
        assertEquals("T2030001", text(activity, R.id.tv_order_num));

        activity.findViewById(R.id.aliPay).performClick();
        activity.findViewById(R.id.pay).performClick();

        TestApi.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // There is no next activity: the cancelled answer does not lead to the paid screen.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void expiredOrderShowsTheTimeoutDialogWhoseOneButtonClosesThePage() throws Exception {
        TestApi.serve("src/test/resources/timetable/pay_order");
        TimetableTestSupport.loginWithChild();
        // 31 minutes is past the 30-minute window, so the dialog is already shown once setup
        // returns.
        PayOrderConfirmActivity activity = openOrder(31);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The positive button is gone, which leaves the negative one as the only choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_positive).getVisibility());
        TextView button = (TextView) dialog.findViewById(R.id.dialog_negative);
        assertEquals("确定", button.getText().toString());

        button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidUnionPayShowsThePaidScreen() throws Exception {
        TestApi.serve("src/test/resources/timetable/pay_order");
        TimetableTestSupport.loginWithChild();
        final PayOrderConfirmActivity activity = openOrder(0);
        activity.findViewById(R.id.aliPay).performClick();
        // The answer is set before the pay tap so that the plugin returns the paid code for that
        // payment.
        UnifyPayPlugin.answerNextForTest("0000", "paid");
        activity.findViewById(R.id.pay).performClick();

        // getNextStartedActivity removes the intent it returns, so the one found inside the wait
        // is kept in this one-slot array, which the lambda is allowed to write to.
        final Intent[] next = new Intent[1];
        TestApi.await(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayOrderSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(PayOrderSuccessActivity.PAY_SUCCESS_TYPE, next[0].getStringExtra("activityType"));

        PayOrderSuccessActivity paid = Robolectric.buildActivity(PayOrderSuccessActivity.class, next[0]).setup().get();
        assertEquals("课程购买成功!", text(paid, R.id.tvStatus));
        // The amount shown is the money set in openOrder.
        assertEquals("实付金额 1500.00", text(paid, R.id.payCoins));
    }
}
