package com.talmeno.listener;

/**
 * Told when the document share fragment is ready to be used.
 */
public interface ShareCallback {
    void onReady();
}
