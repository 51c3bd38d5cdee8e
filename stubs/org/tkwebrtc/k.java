// Stand-in for the classroom's WebRTC build, obfuscated interface org.tkwebrtc.k (a camera
// capturer): a(name, handler) switches to another camera; a_2 is the camera events handler.
package org.tkwebrtc;

public interface k extends ah {
    void a(String cameraName, Object switchHandler);

    interface a_2 {
        void onCameraOpening(String camera);

        void onCameraError(String error);

        void onCameraDisconnected();

        void onFirstFrameAvailable();

        void onCameraFreezed(String error);

        void onCameraClosed();
    }
}
