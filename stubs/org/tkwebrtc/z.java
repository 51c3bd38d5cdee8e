// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.z (the screen
// capturer, made from the media projection permission intent). a(helper, context, observer) sets
// it up, a/b(w, h, fps) start it or change its size, c() stops it, b() disposes it. The screen
// can't be captured here: the observer hears start and stop only.
package org.tkwebrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class z implements ah {
    private final Intent permissionData;
    private final MediaProjection.Callback projectionCallback;
    private af helper;
    private ah.a_2 observer;
    private boolean capturing;
    private int width;
    private int height;
    private int fps;

    public z(Intent permissionData, MediaProjection.Callback projectionCallback) {
        this.permissionData = permissionData;
        this.projectionCallback = projectionCallback;
    }

    public void a(af helper, Context context, ah.a_2 observer) {
        this.helper = helper;
        this.observer = observer;
    }

    @Override
    public void a(int width, int height, int fps) {
        b(width, height, fps);
        if (!capturing) {
            capturing = true;
            if (observer != null) {
                observer.onCapturerStarted(permissionData != null);
            }
        }
    }

    public void b(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    @Override
    public void c() {
        if (capturing) {
            capturing = false;
            if (observer != null) {
                observer.onCapturerStopped();
            }
        }
    }

    @Override
    public void b() {
        c();
        if (helper != null) {
            helper.handler.getLooper().quit();
            helper = null;
        }
    }
}
