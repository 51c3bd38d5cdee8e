/*
 * Stand-in for jsbridge's handler (com.github.lzyzsd.jsbridge.BridgeHandler): runs, on the main
 * thread, when the page calls the name it was registered under.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
