// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.x: holds the scaling
// type enum c that the tile holders and the media engine pass to a renderer.
package org.tkwebrtc;

public class x {

    public enum c {
        SCALE_ASPECT_FIT, SCALE_ASPECT_BALANCED
    }
}
