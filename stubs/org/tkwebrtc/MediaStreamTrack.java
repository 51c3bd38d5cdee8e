// Stand-in for the classroom's WebRTC build (org.tkwebrtc.MediaStreamTrack): a local or remote
// audio or video track; a(boolean) switches it on or off, a() disposes it.
package org.tkwebrtc;

public abstract class MediaStreamTrack {
    final String id;
    boolean enabled = true;
    boolean disposed;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public boolean a(boolean enable) {
        enabled = enable;
        return true;
    }

    public void a() {
        disposed = true;
        enabled = false;
    }
}
