package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
 * My orders: an unpaid order is listed with its pay and cancel actions; cancelling it, once
 * confirmed, asks the server and reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void listsAnUnpaidOrderAndCancelsIt() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/mine/orders");
        MineTestSupport.signIn();
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class,
                new android.content.Intent().putExtra("TAB", 1).putExtra("STATUS", 1)).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.ordersList);
        TestApi.await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.paying).getVisibility());

        row.findViewById(R.id.cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        TestApi.await(() -> {
            for (StubApiServer.Request r : server.requests()) {
                if (r.path.endsWith("cancelMyOrder")) return true;
            }
            return false;
        });
        TestApi.await(() -> {
            int lists = 0;
            for (StubApiServer.Request r : server.requests()) {
                if (r.path.endsWith("getMyOrderList")) lists++;
            }
            return lists == 2;
        });
    }
}
