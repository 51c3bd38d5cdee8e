package com.talmeno.capture;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talmeno.model.RoomState;
import com.talmeno.whiteboard.PadManager;

/**
 * A screenshot laid on the whiteboard: the image file shown once over the main pad and once over
 * the top pad, moved and scaled together. Capture status 0 hides it, any other value shows it.
 */
public class CaptureView {
    public final Capture mainCapture;
    public final Capture topCapture;
    private final RoomState state;
    private ViewGroup parent;

    public CaptureView(Activity activity, RoomState state, String path) {
        this.state = state;
        mainCapture = new Capture(activity, path);
        topCapture = new Capture(activity, path);
    }

    /**
     * Adds both images to the root view (a ViewGroup) at its top left corner.
     */
    public void show(View root) {
        if (!(root instanceof ViewGroup)) {
            return;
        }
        parent = (ViewGroup) root;
        parent.addView(mainCapture.mCaptureImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(topCapture.mCaptureImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PadManager.getInstance().addCaptureImgs(mainCapture.mCaptureImg, topCapture.mCaptureImg);
    }

    public void dismiss() {
        if (parent != null) {
            parent.removeView(mainCapture.mCaptureImg);
            parent.removeView(topCapture.mCaptureImg);
            parent = null;
        }
    }

    /**
     * Moves both images by a fraction of the root's size; only when moving is enabled.
     */
    public void move(View root, double diffx, double diffy, boolean enabled) {
        if (!enabled) {
            return;
        }
        float dx = (float) (diffx * root.getWidth());
        float dy = (float) (diffy * root.getHeight());
        mainCapture.mCaptureImg.setTranslationX(mainCapture.mCaptureImg.getTranslationX() + dx);
        mainCapture.mCaptureImg.setTranslationY(mainCapture.mCaptureImg.getTranslationY() + dy);
        topCapture.mCaptureImg.setTranslationX(topCapture.mCaptureImg.getTranslationX() + dx);
        topCapture.mCaptureImg.setTranslationY(topCapture.mCaptureImg.getTranslationY() + dy);
    }

    public void setScale(double scale) {
        for (Capture capture : new Capture[]{mainCapture, topCapture}) {
            capture.mCaptureImg.setScaleX((float) scale);
            capture.mCaptureImg.setScaleY((float) scale);
        }
    }

    public void setCaptureStatus(int status) {
        int visibility = status == 0 ? View.GONE : View.VISIBLE;
        mainCapture.mCaptureImg.setVisibility(visibility);
        topCapture.mCaptureImg.setVisibility(visibility);
    }

    public static class Capture {
        final ImageView mCaptureImg;

        Capture(Activity activity, String path) {
            mCaptureImg = new ImageView(activity);
            mCaptureImg.setImageBitmap(BitmapFactory.decodeFile(path));
        }

        public ImageView getmCaptureImg() {
            return mCaptureImg;
        }
    }
}
