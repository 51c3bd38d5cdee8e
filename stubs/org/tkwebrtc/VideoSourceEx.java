// Stand-in for the classroom's WebRTC build (org.tkwebrtc.VideoSourceEx): a source fed by hand
// (the small stream). a(w, h, fps) sets its format, a(frame) pushes a frame to its tracks, a()
// disposes it.
package org.tkwebrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSourceEx {
    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    int width;
    int height;
    int fps;
    boolean disposed;

    VideoSourceEx() {
    }

    public void a(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public void a(VideoRenderer.b frame) {
        if (disposed) {
            return;
        }
        for (VideoTrack track : tracks) {
            track.deliver(frame);
        }
    }

    public void a() {
        disposed = true;
        tracks.clear();
    }
}
