/*
 * Shares one invoice id through a static field; the accessors and direct field access reach the
 * same value.
 */
package com.renteto.parents.x.invoice.ui;

public class InvoiceIdHolder {
    public static String invoiceId;

    public static String getInvoiceId() {
        return invoiceId;
    }

    public static void setInvoiceId(String invoiceId) {
        InvoiceIdHolder.invoiceId = invoiceId;
    }
}
