package com.talmeno.util;

/**
 * Obfuscated entry the app calls to close the classroom's progress dialog; the same as
 * GeneralUtils.dismissProgressDialog.
 */
public class i {

    public static void a() {
        GeneralUtils.dismissProgressDialog();
    }
}
