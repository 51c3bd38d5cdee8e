package com.renteto.parents.x.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import server.StubApiServer;

/** Invoice detail, then resend by email: the detail shows, the server finds the invoice valid, the email is confirmed and sent. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailTest {

    @Test
    public void detailThenResendByEmail() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/invoice/detail");
        Intent open = new Intent().putExtra("INVOICE_ID", "r1");
        final InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        TestApi.await(() -> detail.findViewById(R.id.resendInvoice).isEnabled());

        assertEquals("张小明", text(detail, R.id.childName));
        assertEquals("张三", text(detail, R.id.invoiceHeader));
        assertEquals("¥2180.50", text(detail, R.id.totalCoins));
        assertTrue(server.requests().get(0).body.contains("data%5Brecord_id%5D=r1"));

        detail.findViewById(R.id.resendInvoice).performClick();
        TestApi.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent resend = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReInvoiceActivity.class.getName(), resend.getComponent().getClassName());

        final ReInvoiceActivity screen = Robolectric.buildActivity(ReInvoiceActivity.class, resend).setup().get();
        assertEquals("zhang@example.com", text(screen, R.id.email));
        assertEquals("¥2180.50", text(screen, R.id.totalCoins));
        screen.findViewById(R.id.reInvoiceOk).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("发票将发送到邮箱：zhang@example.com", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        confirm.findViewById(R.id.dialog_positive).performClick();

        TestApi.await(() -> server.requests().size() == 3 && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString().equals(screen.getString(R.string.invoice_resend_success)));
        String sent = URLDecoder.decode(server.requests().get(2).body, "UTF-8");
        assertTrue(sent, sent.contains("data[is_send_email]=1") && sent.contains("data[email]=zhang@example.com") && sent.contains("data[invoice_id]=r1"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
