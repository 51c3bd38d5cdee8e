package com.talmeno.interfaces;

/**
 * Host of the whiteboard fragments, handed to WhiteboardController.setCallback.
 */
public interface FragmentCallback {
}
