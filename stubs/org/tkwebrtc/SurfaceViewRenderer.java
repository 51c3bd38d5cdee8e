// Stand-in for the classroom's WebRTC build (org.tkwebrtc.SurfaceViewRenderer): a SurfaceView that
// shows video frames. No GL here: init/a(context, events) ready it, a(frame) records the frame and
// tells the frame listeners with a bitmap of the frame's size, and a() releases it. The
// obfuscated and readable forms the module calls are both kept.
package org.tkwebrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SurfaceViewRenderer extends SurfaceView {
    private l.a_2 eglContext;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean hardwareScaler;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(l.a_2 sharedContext, RendererCommon.RendererEvents events) {
        eglContext = sharedContext;
    }

    public void a(l.a_2 sharedContext, RendererCommon.RendererEvents events) {
        init(sharedContext, events);
    }

    /**
     * Releases the renderer; frames that still arrive are dropped.
     */
    public void a() {
        eglContext = null;
        synchronized (frameListeners) {
            frameListeners.clear();
        }
    }

    public void setScalingType(RendererCommon.ScalingType type) {
        scalingType = type;
        requestLayout();
    }

    public void setScalingType(x.c type) {
        setScalingType(RendererCommon.ScalingType.valueOf(type.name()));
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        synchronized (frameListeners) {
            frameListeners.add(listener);
        }
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        synchronized (frameListeners) {
            frameListeners.remove(listener);
        }
    }

    /**
     * Shows one frame: its size and rotation are kept and each listener gets a bitmap of that size.
     */
    public void a(VideoRenderer.b frame) {
        if (eglContext == null) {
            return;
        }
        boolean resized = frame.a != frameWidth || frame.b != frameHeight || frame.h != frameRotation;
        frameWidth = frame.a;
        frameHeight = frame.b;
        frameRotation = frame.h;
        List<EglRenderer.FrameListener> listeners;
        synchronized (frameListeners) {
            listeners = new ArrayList<>(frameListeners);
        }
        if (!listeners.isEmpty() && frame.a > 0 && frame.b > 0) {
            Bitmap bitmap = Bitmap.createBitmap(frame.a, frame.b, Bitmap.Config.ARGB_8888);
            for (EglRenderer.FrameListener listener : listeners) {
                listener.onFrame(bitmap);
            }
        }
        if (resized) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
