// Stand-in for the classroom's WebRTC build (org.tkwebrtc.VideoTrack): a video track fed by a
// video source; a(renderer) adds a sink, b(renderer) removes it, and each frame the source
// delivers goes to every sink while the track is on.
package org.tkwebrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final CopyOnWriteArrayList<VideoRenderer> renderers = new CopyOnWriteArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    public void a(VideoRenderer renderer) {
        if (!renderers.contains(renderer)) {
            renderers.add(renderer);
        }
    }

    public void b(VideoRenderer renderer) {
        renderers.remove(renderer);
    }

    @Override
    public void a() {
        renderers.clear();
        super.a();
    }

    void deliver(VideoRenderer.b frame) {
        if (!enabled || disposed) {
            return;
        }
        for (VideoRenderer renderer : renderers) {
            renderer.callbacks.renderFrame(frame);
        }
    }
}
