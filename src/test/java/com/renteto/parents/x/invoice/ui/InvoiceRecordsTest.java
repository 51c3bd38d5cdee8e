/*
 * Drives the invoice screens in Robolectric against a StubApiServer that answers from data
 * folders, switching the folder partway through a test to change what the server says. The first
 * test walks the records list, the detail and the resend screen, each reached through TestApi.next
 * from the screen before it, and reads the server's request log to check what was sent. The second
 * test uses a shorter screen so that ten rows overflow. It drives paging by scrolling while the
 * folder switches between a paged set and a missing one.
 */
package com.renteto.parents.x.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;

import server.StubApiServer;

/**
 * Invoice records, a record's detail, then resend by email: an address that is no email is refused
 * before anything is asked or sent; the right one is confirmed and sent. A next page that failed is
 * asked again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class InvoiceRecordsTest {

    /**
     * Each screen is reached only through a tap on the one before, so a failing step stops every
     * later check. The detail activity stays alive after the resend screen opens and is tapped
     * again at the end.
     */
    @Test
    public void recordsOpenTheDetailWhichResendsByEmailAfterTheAddressCheck() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/invoice/records");
        InvoiceRecordsActivity records = Robolectric.buildActivity(InvoiceRecordsActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.invoiceRecords);
        // The list fills asynchronously from the stub server. Three bound children means the
        // records have loaded and been laid out on the 1000dp-high screen.
        TestApi.await(() -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertEquals("¥1200.00", text(first, R.id.recordCoins));
        assertEquals("电子发票", text(first, R.id.invoiceTypeName));
        assertEquals("开票时间：2019-03-05", text(first, R.id.invoiceDate));
        // The first record's status stamp stays INVISIBLE. The second row is the voided one: its
        // amount is disabled and its stamp is VISIBLE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.invoiceStatusStamp).getVisibility());
        View voided = list.getChildAt(1);
        assertEquals("纸质发票", text(voided, R.id.invoiceTypeName));
        assertEquals(false, voided.findViewById(R.id.recordCoins).isEnabled());
        assertEquals(View.VISIBLE, voided.findViewById(R.id.invoiceStatusStamp).getVisibility());

        first.performClick();
        // TestApi.next hands back the activity the tap started. The detail loads its data from the
        // server, so the wait below keys on the resend button becoming enabled.
        final InvoiceDetailActivity detail = (InvoiceDetailActivity) TestApi.next(records);
        TestApi.await(() -> detail.findViewById(R.id.resendInvoice).isEnabled());
        assertEquals("张小明", text(detail, R.id.childName));
        assertEquals("张三", text(detail, R.id.invoiceHeader));
        assertEquals("¥2180.50", text(detail, R.id.totalCoins));
        // The form body is matched while still URL-encoded, so data[record_id]=r1 appears as
        // data%5Brecord_id%5D=r1. This ties the detail to the first record's id.
        assertTrue(TestApi.requested(server, "app/finance/Invoice/getInvoiceInfo", "data%5Brecord_id%5D=r1"));

        detail.findViewById(R.id.resendInvoice).performClick();
        final ReInvoiceActivity screen = (ReInvoiceActivity) TestApi.next(detail);
        EditText email = (EditText) screen.findViewById(R.id.email);
        assertEquals("zhang@example.com", email.getText().toString());
        assertEquals("¥2180.50", text(screen, R.id.totalCoins));
        // The address has no dot after the at sign. The toast must appear, and no confirm or
        // loading dialog may be showing afterwards.
        email.setText("zhang@example");
        screen.findViewById(R.id.reInvoiceOk).performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        email.setText("zhang@example.com");
        TestApi.await(() -> true);
        screen.findViewById(R.id.reInvoiceOk).performClick();
        // With a valid address the tap opens a confirm dialog whose message repeats the address.
        // Only its positive button sends.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("发票将发送到邮箱：zhang@example.com", text(confirm.findViewById(R.id.dialog_message)));
        confirm.findViewById(R.id.dialog_positive).performClick();
        // The detail asked the same path whether the invoice may be resent; this is the second ask.
        TestApi.await(() -> server.requests().size() == 4 && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).equals(screen.getString(R.string.invoice_resend_success)));
        // Index 3 is the fourth and last request awaited above. Decoding turns the bracketed keys
        // back into plain data[...] text for the contains checks.
        String sent = URLDecoder.decode(server.requests().get(3).body, "UTF-8");
        // The resend carries the record id r1 as the invoice id, together with the send-email flag
        // and the typed address.
        assertTrue(sent, sent.contains("data[is_send_email]=1") && sent.contains("data[email]=zhang@example.com") && sent.contains("data[invoice_id]=r1"));

        // A check the server refuses hides the loading and shows the server's message.
        server.setDataDir(new File("src/test/resources/invoice/refused"));
        // The detail is still alive behind the resend screen, so its button can be tapped again.
        // The refused folder answers the check with an error message.
        detail.findViewById(R.id.resendInvoice).performClick();
        TestApi.await(() -> "该发票暂不能重发".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the loading one opened for the check, and it must be closed once
        // the refusal arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aFailedNextPageIsAskedAgainOnTheNextScroll() throws Exception {
        // At 400dp high the first page of ten rows overflows, so scrolling can reach the end and
        // trigger the next page.
        final StubApiServer server = TestApi.serve("src/test/resources/invoice/records_paged");
        InvoiceRecordsActivity records = Robolectric.buildActivity(InvoiceRecordsActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.invoiceRecords);
        TestApi.await(() -> list.getAdapter().getItemCount() == 10);

        // No data folder: page 2 fails; the next scroll asks for page 2 again.
        server.setDataDir(new File("src/test/resources/invoice/none"));
        // Scrolling far past the end asks for page 2, which fails because the data folder is
        // missing.
        list.scrollBy(0, 10000);
        // The load-more footer going GONE marks the failed load as finished, with one request in
        // the log at that point.
        TestApi.await(() -> server.requests().size() == 1 && records.findViewById(R.id.loadMore).getVisibility() == View.GONE);

        server.setDataDir(new File("src/test/resources/invoice/records_paged"));
        // Moving up first gives the next scroll somewhere to go. The list already rests at its
        // end, so a further scroll down alone would not move it.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        // Twenty rows is ten from page 1 plus ten from the retried page 2.
        TestApi.await(() -> list.getAdapter().getItemCount() == 20);
        // Page 2 rather than page 3 is requested, so the failed page was not counted as loaded.
        assertTrue(TestApi.requested(server, "app/finance/Invoice/getInvoiceList", "data%5Bpage_infos%5D%5Bcurr_page%5D=2"));
    }
}
