// Stand-in for the classroom's WebRTC build (org.tkwebrtc.VideoSource): the source a capturer
// feeds. a(w, h, fps) sets the output format, a(observer) sets the hook that sees each frame
// first (it may drop it), a() disposes. Frames the hook keeps go to the tracks made from it.
package org.tkwebrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    int width;
    int height;
    int fps;
    private a_2 observer;
    boolean disposed;

    VideoSource() {
    }

    public void a(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public void a(a_2 observer) {
        this.observer = observer;
    }

    public void a() {
        disposed = true;
        tracks.clear();
    }

    /**
     * A frame from the capturer.
     */
    void onFrame(VideoRenderer.b frame) {
        if (disposed) {
            return;
        }
        if (observer != null && observer.onVideoData(frame)) {
            return;
        }
        for (VideoTrack track : tracks) {
            track.deliver(frame);
        }
    }

    public interface a_2 {
        boolean onVideoData(VideoRenderer.b frame);
    }
}
