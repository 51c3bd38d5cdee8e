package com.renteto.parents.x.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Invoice records: the first page shows each record's amount, type, date and stamp; a record opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class InvoiceRecordsTest {

    @Test
    public void recordsShowAndOpenDetail() throws Exception {
        TestApi.serve("src/test/resources/invoice/records");
        InvoiceRecordsActivity screen = Robolectric.buildActivity(InvoiceRecordsActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.invoiceRecords);
        TestApi.await(() -> list.getChildCount() == 3);

        View first = list.getChildAt(0);
        assertEquals("¥1200.00", text(first, R.id.recordCoins));
        assertEquals("电子发票", text(first, R.id.invoiceTypeName));
        assertEquals("开票时间：2019-03-05", text(first, R.id.invoiceDate));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.invoiceStatusStamp).getVisibility());
        View voided = list.getChildAt(1);
        assertEquals("纸质发票", text(voided, R.id.invoiceTypeName));
        assertEquals(false, voided.findViewById(R.id.recordCoins).isEnabled());
        assertEquals(View.VISIBLE, voided.findViewById(R.id.invoiceStatusStamp).getVisibility());

        first.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", detail.getStringExtra("INVOICE_ID"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
