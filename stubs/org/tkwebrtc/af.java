// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.af (a surface texture
// helper): a(threadName, eglContext) makes one on its own handler thread.
package org.tkwebrtc;

import android.os.Handler;
import android.os.HandlerThread;

public class af {
    final Handler handler;
    final l.a_2 eglContext;

    private af(Handler handler, l.a_2 eglContext) {
        this.handler = handler;
        this.eglContext = eglContext;
    }

    public static af a(String threadName, l.a_2 eglContext) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new af(new Handler(thread.getLooper()), eglContext);
    }
}
