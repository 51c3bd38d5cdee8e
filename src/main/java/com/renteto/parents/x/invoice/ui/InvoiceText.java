/*
 * Plain holder for a single public text field.
 */
package com.renteto.parents.x.invoice.ui;

public class InvoiceText {
    public String text;
}
