/*
 * Opens MyInvoicesActivity with the service phone passed as the PARCELABLE_ARGUMENTS string extra,
 * checks the phone label, and checks that each button starts its screen. Once the single server
 * request has answered, leaving by the toolbar's navigation button or by the back key shows the
 * reminder dialog and keeps the hub open; the dialog's positive button starts InvoiceActivity.
 */
package com.renteto.parents.x.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubApiServer;

import static org.robolectric.Shadows.shadowOf;
import static com.renteto.parents.testing.TestApi.text;

/** Invoice hub: the service phone, the two buttons, and the reminder on leaving while courses wait for an invoice. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceHubTest {

    @Test
    public void hubShowsPhoneOpensScreensAndRemindsOnBack() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/invoice/hub");
        Intent intent = new Intent().putExtra("PARCELABLE_ARGUMENTS", "400-800-1234");
        ActivityController<MyInvoicesActivity> controller = Robolectric.buildActivity(MyInvoicesActivity.class, intent).setup();
        final MyInvoicesActivity hub = controller.get();

        assertEquals("客服电话：400-800-1234", text(hub, R.id.serviceTel));

        hub.findViewById(R.id.invoiceRecords).performClick();
        // getNextStartedActivity takes each intent off the queue, so the next check sees only the
        // invoice button's start.
        assertEquals(InvoiceRecordsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.invoice).performClick();
        assertEquals(InvoiceActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // The campus factors came back: leaving through the toolbar shows the reminder instead.
        TestApi.await(() -> server.requests().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        clickNavigation(hub);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertNotNull(reminder);
        assertTrue(reminder.isShowing());
        assertEquals(hub.getString(R.string.invoice_remind), text(reminder.findViewById(R.id.dialog_message)));
        // The hub stays open while the reminder is shown.
        assertTrue(!hub.isFinishing());

        // The positive button goes on to the invoice screen instead of leaving the hub.
        reminder.findViewById(R.id.dialog_positive).performClick();
        assertEquals(InvoiceActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // The back key shows the same reminder and leaves the hub open.
        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full press, DOWN then UP, is dispatched so back is handled as a real key press.
        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reminder.isShowing());
        assertTrue(!hub.isFinishing());
    }

    /**
     * The navigation button is taken to be the toolbar's first ImageButton child; a toolbar
     * without one fails the test.
     */
    private static void clickNavigation(MyInvoicesActivity hub) {
        ViewGroup toolbar = (ViewGroup) hub.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }
}
