/*
 * A finger signature pad. All strokes build up in one Path: a touch down starts a subpath with a
 * tiny line, moves add quadratic curves from midpoint to midpoint, and a touch up adds the last
 * curve. onDraw and getSignatureBitmap draw the same path with the same paint. The empty flag
 * turns false on the first finished stroke and true only on clear, so onSigned and
 * onSignatureCleared fire once per change, while onStartSigning fires on every touch down.
 */
package com.renteto.parents.x.widget.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger. Strokes are smoothed through the midpoints of the touch points.
 * The listener hears when signing starts, when there is a signature and when it was cleared;
 * getSignatureBitmap gives the signature in black on white.
 */
public class SignaturePad extends View {
    /**
     * Shared by the screen and the bitmap, so both show the same round-capped stroke.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The last raw touch point, used as the control point of the next curve.
     */
    private float lastX;
    private float lastY;
    /**
     * True until the first finished stroke after creation or after clear.
     */
    private boolean empty = true;
    private OnSignedListener listener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 3dp; at density 2 that is 6px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // The path is always reset, but the listener hears of it only if there was a signature.
        path.reset();
        invalidate();
        if (!empty) {
            empty = true;
            if (listener != null) listener.onSignatureCleared();
        }
    }

    /**
     * The pad as drawn, on a white background.
     */
    public Bitmap getSignatureBitmap() {
        // Math.max(1) avoids a zero size, which createBitmap rejects, before the view has been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painted white first because a new ARGB_8888 bitmap starts transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                // A tap alone leaves a dot.
                path.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                if (listener != null) listener.onStartSigning();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move event can batch several points; adding each one keeps fast strokes in
                // shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    curveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                curveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                curveTo(x, y);
                if (empty) {
                    empty = false;
                    if (listener != null) listener.onSigned();
                }
                break;
            default:
                // Other actions, such as a second finger, are not handled and do not redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private void curveTo(float x, float y) {
        // Draws a curve that ends at the midpoint between the last point and the new one, with the
        // last point as control. From last (0,0) to new (10,20): control (0,0), end (5,10).
        // Because curves meet at midpoints, the joins stay smooth.
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onSignatureCleared();
    }
}
