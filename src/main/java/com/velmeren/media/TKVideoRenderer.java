package com.velmeren.media;

import org.tkwebrtc.VideoRenderer;

/**
 * A track sink that keeps its callbacks so the engine can tell which view it draws into.
 */
public class TKVideoRenderer extends VideoRenderer {
    private final VideoRenderer.a_2 callbacks;

    public TKVideoRenderer(VideoRenderer.a_2 callbacks) {
        super(callbacks);
        this.callbacks = callbacks;
    }

    public VideoRenderer.a_2 getCallbacks() {
        return callbacks;
    }
}
