package com.renteto.parents.x.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubApiServer;

/** Resend by email: an address that is no email is refused before anything is asked or sent. */
@RunWith(RobolectricTestRunner.class)
public class ResendEmailCheckTest {

    @Test
    public void malformedEmailIsRefused() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/invoice/email");
        InvoiceDetailResponse.Result detail = new InvoiceDetailResponse.Result();
        detail.invoice_id = "r1";
        detail.email = "zhang@example.com";
        Intent intent = new Intent().putExtra("INVOICE_DETAIL", detail).putExtra("INVOICE_ID", "r1");
        ReInvoiceActivity screen = Robolectric.buildActivity(ReInvoiceActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.email)).setText("zhang@example");
        screen.findViewById(R.id.reInvoiceOk).performClick();

        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        TestApi.await(() -> true);
        assertTrue(server.requests().isEmpty());
    }
}
