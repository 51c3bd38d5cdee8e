/*
 * Runs from the main screen: with a parent signed in, the mine tab shows the user area, and the
 * all-orders entry opens the orders screen with STATUS 0. The test waits for the one unpaid row,
 * taps cancel, confirms the dialog, and then waits on the stub server's request log for the cancel
 * call and a second list load.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubApiServer;

/**
 * My orders, from the mine tab picked in the main screen's nav bar (a signed-in parent sees the
 * user area): an unpaid order is listed with its pay and cancel actions; cancelling it, once
 * confirmed, asks the server and reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void mineTabOpensTheOrdersWhichListAnUnpaidOrderAndCancelIt() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/mine/orders");
        MineTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.userArea).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.visitorArea).getVisibility());
        // Tapped with the helper so that the debounced listener takes the click.
        MineTestSupport.tap(main.findViewById(R.id.rl_all_order));
        MyOrdersActivity activity = (MyOrdersActivity) TestApi.next(main);
        // A default of -1 makes a missing STATUS extra fail the check instead of reading as 0.
        assertEquals(0, activity.getIntent().getIntExtra("STATUS", -1));
        final ListView list = (ListView) activity.findViewById(R.id.ordersList);
        // Waiting for one child view as well as one adapter item makes sure the row is laid out,
        // so getChildAt(0) is not null.
        TestApi.await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("待付款", text(row, R.id.status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.paying).getVisibility());

        row.findViewById(R.id.cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        // The list was loaded once when the screen opened, so a second getMyOrderList request
        // shows the reload after the cancel.
        TestApi.await(() -> TestApi.requested(server, "app/order/Order/cancelMyOrder", "")
                && server.requests().stream().filter(r -> r.path.endsWith("getMyOrderList")).count() == 2);
    }
}
