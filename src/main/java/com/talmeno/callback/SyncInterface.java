package com.talmeno.callback;

import com.talmeno.model.PaintShape;

/**
 * Hands a shape drawn on a pad to the room. Code 1 adds the shape.
 */
public interface SyncInterface {
    void syncShape(int code, PaintShape shape);
}
