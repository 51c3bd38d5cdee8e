package com.talmeno.callback;

import android.graphics.PointF;

/**
 * Told where a finished shape ends on screen and who drew it, once per shape.
 */
public interface ActionUpListener {
    void onAnchorChanged(PointF point, String userId);
}
