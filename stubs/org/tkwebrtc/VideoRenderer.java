// Stand-in for the classroom's WebRTC build (org.tkwebrtc.VideoRenderer): a sink a video track
// hands its frames to. b is the frame (a width, b height, c plane strides, d planes, h rotation),
// a_2 the callbacks that draw it; renderFrameDone returns a frame's planes.
package org.tkwebrtc;

import java.nio.ByteBuffer;

public class VideoRenderer {
    final a_2 callbacks;

    public VideoRenderer(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public static void renderFrameDone(b frame) {
        frame.d = null;
    }

    public interface a_2 {
        void renderFrame(b frame);
    }

    public static class b {
        public final int a;
        public final int b;
        public final int[] c;
        public ByteBuffer[] d;
        public final int h;

        public b(int width, int height, int[] strides, ByteBuffer[] planes, int rotation) {
            this.a = width;
            this.b = height;
            this.c = strides;
            this.d = planes;
            this.h = rotation;
        }
    }
}
