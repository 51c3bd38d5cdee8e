// Stand-in for the classroom's WebRTC build (org.tkwebrtc.EglRenderer): the frame listener a
// renderer tells about each frame it shows, as a bitmap.
package org.tkwebrtc;

import android.graphics.Bitmap;

public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap bitmap);
    }
}
