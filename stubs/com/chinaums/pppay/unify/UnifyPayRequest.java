/*
 * Stand-in for chinaums' unified pay request (com.chinaums.pppay.unify.UnifyPayRequest): the pay
 * channel and the server-signed pay data handed to UnifyPayPlugin.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
