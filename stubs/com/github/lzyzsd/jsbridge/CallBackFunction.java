/*
 * Stand-in for jsbridge's reply channel (com.github.lzyzsd.jsbridge.CallBackFunction): a handler
 * answers the page's call with onCallBack(data).
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
