/*
 * Checks the make-invoice form against stub server answers. The campus filter, the course list and
 * the header and email filled from the last invoice must all load before anything is tapped. A
 * submit with no course must send nothing. A submit with one chosen course must post it with the
 * signed-in parent's id and finish the screen, and the success screen built from the started
 * intent must link to the invoice detail. The parent is put into UserSession before the activity
 * starts and cleared after the test.
 */
package com.renteto.parents.x.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.StubApiServer;

/** Make an invoice: filters and courses load, the form is filled from the last invoice, a course is chosen and submitted (with the parent's id), the result screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MakeInvoiceTest {

    /**
     * The parent saved into UserSession would otherwise be seen by the next test, so it is cleared
     * after each one.
     */
    @After
    public void tearDown() {
        UserSession.clear();
    }

    @Test
    public void chooseCourseAndSubmit() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/invoice/make");
        // Its id p1 is what the submit body must carry as data[parent_id].
        UserSession.saveParent(new Parent("p1", "林晓舟", "lin", "13800000000", ""));
        final InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        final RecyclerView courses = (RecyclerView) screen.findViewById(R.id.invoiceCourses);
        final EditText header = (EditText) screen.findViewById(R.id.invoiceHeader);
        // Both the course list and the prefilled header load asynchronously. Waiting for two
        // course rows and a non-empty header covers both answers.
        TestApi.await(() -> courses.getChildCount() == 2 && header.length() > 0);

        assertEquals("东城校区", ((Spinner) screen.findViewById(R.id.campusFilter)).getSelectedItem());
        assertEquals("春季数学班", ((TextView) courses.getChildAt(0).findViewById(R.id.courseName)).getText().toString());
        assertEquals("¥980.50", ((TextView) courses.getChildAt(1).findViewById(R.id.costCoins)).getText().toString());
        assertEquals("张三", header.getText().toString());
        assertEquals("zhang@example.com", ((EditText) screen.findViewById(R.id.invoiceEmail)).getText().toString());

        // Nothing chosen yet: the screen asks for a course and sends nothing.
        screen.findViewById(R.id.submitInvoice).performClick();
        assertEquals("请选择要开票的课程", ShadowToast.getTextOfLatestToast());
        // Only the request log proves nothing was sent; the toast alone would not.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("makeInvoice")));

        // Tapping the first row chooses the first course only, so the second course must stay out
        // of the body.
        courses.getChildAt(0).performClick();
        screen.findViewById(R.id.submitInvoice).performClick();
        // A successful submit finishes the form and starts the success screen.
        TestApi.await(() -> screen.isFinishing());

        // The first logged request whose path ends in makeInvoice is decoded so that Chinese text
        // and bracketed keys can be matched as plain strings.
        String body = URLDecoder.decode(server.requests().stream().filter(r -> r.path.endsWith("makeInvoice")).findFirst().get().body, "UTF-8");
        // The & after p1 pins where the value ends, so an id such as p10 would not pass.
        assertTrue(body, body.contains("春季数学班") && !body.contains("春季英语班") && body.contains("zhang@example.com")
                && body.contains("data[parent_id]=p1&"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceSuccessActivity.class.getName(), next.getComponent().getClassName());

        // The success screen is built from the very intent the form started, as the app would open
        // it.
        InvoiceSuccessActivity success = Robolectric.buildActivity(InvoiceSuccessActivity.class, next).setup().get();
        assertEquals("开票金额：¥1200.00", text(success, R.id.totalInvoiceCoins));
        success.findViewById(R.id.detail).performClick();
        Intent detail = shadowOf(success).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail link carries the invoice id under the INVOICE_ID extra.
        assertEquals("inv-77", detail.getStringExtra("INVOICE_ID"));
    }
}
