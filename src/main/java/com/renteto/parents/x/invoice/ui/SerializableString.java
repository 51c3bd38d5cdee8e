/*
 * Wraps one String in a Serializable holder with a getter only. The value may be null and never
 * changes after construction.
 */
package com.renteto.parents.x.invoice.ui;

import java.io.Serializable;

public class SerializableString implements Serializable {


    private String value;

    public SerializableString(String str) {
        value = str;
    }

    public String getValue() {
        return value;
    }
}
