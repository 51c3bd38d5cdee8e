/*
 * Bundles five strings in public mutable fields, set together by the constructor and then read or
 * changed directly by callers.
 */
package com.renteto.parents.x.ui.IM.selection;

public class StringQuintet {

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    public StringQuintet(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

}
