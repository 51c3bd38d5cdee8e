// Stand-in for the classroom's WebRTC build, obfuscated interface org.tkwebrtc.ah (a video
// capturer): a(w, h, fps) starts capture, c() stops it, b() disposes it; a_2 is the observer a
// screen capturer reports to.
package org.tkwebrtc;

public interface ah {
    void a(int width, int height, int fps);

    void c() throws InterruptedException;

    void b();

    interface a_2 {
        void onCapturerStarted(boolean success);

        void onCapturerStopped();

        void onByteBufferFrameCaptured(byte[] data, int width, int height, int rotation, long timestamp);

        void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp);
    }
}
