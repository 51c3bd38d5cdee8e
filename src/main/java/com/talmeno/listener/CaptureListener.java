package com.talmeno.listener;

import com.talmeno.model.RoomState;

/**
 * Screenshots laid on the whiteboard: added, removed, moved, scaled, or all cleared.
 */
public interface CaptureListener {
    void onCaptureAdded(RoomState stateUpdate, String strPath);

    void onCaptureRemoved(String capKey);

    void onCaptureMoved(String capKey, double diffx, double diffy, boolean bshow);

    void onCaptureScaled(String capKey, double scale);

    void onClearAll();
}
