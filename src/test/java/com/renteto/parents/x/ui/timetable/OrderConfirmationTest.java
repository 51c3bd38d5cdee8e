/*
 * Opens the order confirmation for cart entry g1 with type 2 and parent p1, waits for its rows,
 * and checks the price and the child and course names. A first submit is refused until the
 * agreement is signed. Checking the agreement starts the signature pad, the test posts the
 * signature on the bus itself, and a second submit then sends addOrder and shows the server's
 * course-limit dialog.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.events.SignatureEvent;
import com.renteto.parents.x.ui.mine.activity.SignaturePadActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import server.StubApiServer;

/**
 * Order confirmation: the child and the course are priced; submitting asks for the signed
 * agreement first; the server's refusal API_GOODS_430 is told in a dialog with the course limit.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationTest {

    /**
     * Signs out after each test so the next one starts without this session.
     */
    @After
    public void tearDown() {
        TimetableTestSupport.logout();
    }

    @Test
    public void asksForSignatureThenTellsTheCourseLimit() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/timetable/sub_order");
        TimetableTestSupport.loginWithChild();
        // SHOPCARIDS is put as an ArrayList, which is Serializable, in the same way the cart
        // screen hands it over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubOrderActivity.class)
                .putExtra("subOrderType", "2").putExtra("parentID", "p1")
                .putExtra("SHOPCARIDS", new ArrayList<>(Arrays.asList("g1")));
        SubOrderActivity activity = Robolectric.buildActivity(SubOrderActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rcv_sub_order);
        // child, spacer, spacer (header row), course, spacer, total
        TestApi.await(() -> rows.getAdapter().getItemCount() == 5);
        rows.measure(0, 0);
        // A RecyclerView binds only the rows that fit its laid-out height. A height of 4000 pixels
        // lets every row bind, so texts(rows) and findViewById below see all of them.
        rows.layout(0, 0, 1080, 4000);
        assertEquals("¥1500.00", text(activity, R.id.tv_real_cost));
        assertTrue(TestApi.texts(rows).contains("小明"));
        assertTrue(TestApi.texts(rows).contains("少儿创意美术"));

        activity.findViewById(R.id.tv_sub_order).performClick();
        // Without a signature, the submit stops here with a toast.
        assertEquals("请签署培训协议,才能提交哦~", ShadowToast.getTextOfLatestToast());

        ((CheckBox) rows.findViewById(R.id.cb_agreement)).performClick();
        Intent pad = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SignaturePadActivity.class.getName(), pad.getComponent().getClassName());
        // The test posts the SignatureEvent itself, with a 20 by 10 bitmap, instead of running the
        // pad. The next submit then gets past the agreement check.
        RxBus.post(new SignatureEvent(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));

        // The submit button takes one tap in 500 ms.
        Thread.sleep(600);
        activity.findViewById(R.id.tv_sub_order).performClick();
        // The dialog comes after the server's answer, so the test polls until the latest dialog
        // exists and is showing.
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(TestApi.texts(dialog.getWindow().getDecorView())
                .contains("亲爱的家长，孩子精力有限，一次性最多可给孩子报3门课程"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("app/order/Order/addOrder")
                && r.body.contains("g1")));
    }
}
