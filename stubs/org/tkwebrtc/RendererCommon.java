// Stand-in for the classroom's WebRTC build (org.tkwebrtc.RendererCommon): the scaling types a
// video renderer accepts and the (unused here) renderer events type.
package org.tkwebrtc;

public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_BALANCED
    }

    /**
     * Events a renderer reports; every caller passes null.
     */
    public interface RendererEvents {
    }
}
