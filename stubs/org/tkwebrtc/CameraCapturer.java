// Stand-in for the classroom's WebRTC build: the camera capturer that the enumerators (c,
// Camera2Enumerator) make. The camera device can't be had here: starting reports the camera as
// opening to the events handler, stopping reports it closed; no frames come from it. Frames given
// to onFrame (a test's own) go to the video source it is bound to.
package org.tkwebrtc;

class CameraCapturer implements k {
    private final i enumerator;
    private final k.a_2 events;
    private String cameraName;
    private boolean capturing;
    private boolean disposed;
    VideoSource source;

    CameraCapturer(i enumerator, String cameraName, k.a_2 events) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.events = events;
    }

    @Override
    public void a(int width, int height, int fps) {
        if (disposed || capturing) {
            return;
        }
        boolean known = false;
        for (String name : enumerator.a()) {
            known |= name.equals(cameraName);
        }
        if (!known) {
            if (events != null) {
                events.onCameraError("Camera not found: " + cameraName);
            }
            return;
        }
        capturing = true;
        if (events != null) {
            events.onCameraOpening(cameraName);
        }
    }

    @Override
    public void c() {
        if (capturing) {
            capturing = false;
            if (events != null) {
                events.onCameraClosed();
            }
        }
    }

    @Override
    public void b() {
        c();
        disposed = true;
        source = null;
    }

    @Override
    public void a(String name, Object switchHandler) {
        boolean wasCapturing = capturing;
        c();
        cameraName = name;
        if (wasCapturing) {
            a(0, 0, 0);
        }
    }

    void onFrame(VideoRenderer.b frame) {
        if (capturing && source != null) {
            source.onFrame(frame);
        }
    }
}
