/*
 * Implements a whiteboard drawing surface. It fits a page bitmap supplied by a PadManager into the
 * view, paints a background color, and draws freehand strokes, lines, arrows, rectangles,
 * ellipses, text and eraser marks on top. Touch events flow from onTouchEvent into onActionDown,
 * onActionMove and onActionUp. These build currentShape in two forms: normalized page coordinates
 * (0..1 of contentRect) and a raw space whose height is 960 units. The finished shape is synced
 * and queued in the manager's pendingShapes. Drawing converts raw points back to normalized and
 * then to view pixels through contentRect, which zooming (applyScale) and panning (moveCanvas,
 * pan) resize and move.
 */
package com.talmeno.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talmeno.callback.ActionUpListener;
import com.talmeno.callback.InputCallback;
import com.talmeno.callback.PadActionListener;
import com.talmeno.callback.SyncInterface;
import com.talmeno.model.DocumentInfo;
import com.talmeno.model.Marker;
import com.talmeno.model.PaintShape;
import com.talmeno.popup.ToolPopup;
import com.talmeno.util.ColorUtils;
import com.talmeno.whiteboard.ClassConfig;
import com.talmeno.whiteboard.PadManager;
import com.talmeno.whiteboard.WhiteboardController;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both PadManager listener interfaces, but onAttachedToWindow registers it for only one
 * of them, chosen by drawShow.
 */
public class PaintPad extends View implements  PadManager.PadRefreshListener,PadManager.PadDrawListener {

    /**
     * Source of the page bitmap, current document, shapeMap, pendingShapes and cursorMarker;
     * drawing and coordinate conversion dereference it, so it must be set through setPadMgr before
     * any draw or touch.
     */
    private PadManager padMgr;
    private Context context;
    /**
     * Shape being drawn by the current gesture; created on ACTION_DOWN, drawn last by drawContent
     * so it appears on top, and set back to null on ACTION_UP.
     */
    private PaintShape currentShape = null;
    /**
     * Shape kind resolved from the tool settings on each ACTION_DOWN; while it is null, move and
     * up events draw nothing.
     */
    private PaintShape.ShapeType shapeType = null;
    /**
     * Width copied from penProgress, fontSize, formWidth or eraserWidth on ACTION_DOWN, before
     * conversion into a stored raw stroke width.
     */
    private int penWidth = 10;
    private int color = 0xFF5AC9FA;
    /**
     * Rectangle that fits the bitmap (or the whole view) at 100% zoom, anchored at 0,0; applyScale
     * multiplies it by scale to get contentRect.
     */
    private RectF baseRect = new RectF();
    /**
     * -1 means unknown; updateLayout then copies the current view size once, and setViewSize can
     * replace it later.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    private RectF contentRect = new RectF(); // 白板在手机窗口的位置和大小 可以用来判断转化坐标
    /**
     * One-shot copy of contentRect taken when the text editor opens; the next toNormalized call
     * uses it and clears it.
     */
    private RectF savedRect = null;
    private boolean solid;
    private ToolPopup popup;
    private String documentKey;
    /**
     * Identity hash of the bitmap last laid out; a different hash triggers updateLayout, and 0
     * means no bitmap has been laid out.
     */
    private int bitmapHash = 0;
    /**
     * Zoom factor; zoomBy keeps it between 1 and 3 in steps of 0.5.
     */
    private float scale = 1.0f;
    /**
     * Set by zoomBy when scale is not 1; decides whether a drag pans the page instead of drawing.
     */
    private boolean isZoomed = false;
    /**
     * Last touch position; moveCanvas subtracts it from each move event to get the pan delta.
     */
    private PointF lastTouch = new PointF();
    /**
     * Tool settings written by the setter methods below; onActionDown reads them on every touch,
     * so a change applies from the next stroke.
     */
    private ToolType toolType = ToolType.defaule;
    private PenType penType=PenType.fountainPen;
    private int penColor=0xFF5AC9FA;
    private int penProgress=10;
    private int fontColor=0xFF5AC9FA;
    private int fontSize=30;
    private ShapeType formType=ShapeType.hollow_rectangle;
    private int formColor=0xFF5AC9FA;
    private int formWidth=10;
    private int eraserWidth=10;
    private PadActionListener textInputControl;
    /**
     * When true the pad draws the local pendingShapes and the cursor over a transparent
     * background; when false it draws the manager's bitmap and the shapeMap entries for the
     * current page.
     */
    private boolean drawShow = false;
    /**
     * Suppresses shape drawing while the background is still drawn.
     */
    private boolean hideDraw = false;
    int strokeScale = 2;
    private PadPanListener moveListener;                                                       //移动监听
    private ActionUpListener actionUpListener;
    private SyncInterface syncInterface;
    /**
     * Eight background colors as hex strings; a 1-based ClassConfig.colorIndex or
     * setWhiteBoardbackgroundIndex picks one when the feature flag is set.
     */
    private String[] colorPalette = { "#ffffff", "#000000", "#415646", "#ffc973", "#5d4245", "#9ad0ea", "#756691", "#558289" };                                  //背景颜色
    /**
     * -1 makes the background fall back to opaque white.
     */
    private int whiteboardBackgroundIndex = -1;
    private RadialGradient cursorGradient;
    /**
     * Reused for background fills in drawBackground rather than allocated each frame.
     */
    Paint paint = new Paint();

    /**
     * Only passes through to View; padMgr, popup and listeners are injected afterwards by setters.
     */
    public PaintPad(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void updateLayout() {  // 根据bitmap的大小调整View 的大小
        // The view size is captured only once, so later size changes reach this method only
        // through setViewSize.
        if (viewWidth < 0 || viewHeight < 0) {
            viewHeight = getHeight();
            viewWidth = getWidth();
        }
        Bitmap bitmap = getPadMgr().getBitmap();
        float imgHeight;
        float imgWidth;
        if (bitmap != null) {
            imgHeight = bitmap.getHeight();
            imgWidth = bitmap.getWidth();
        } else {
            // Without a bitmap the content fills the whole remembered view size, e.g. 1000 x 800.
            baseRect.left = 0;
            baseRect.right = baseRect.left + viewWidth;
            baseRect.top = 0;
            baseRect.bottom = baseRect.top + viewHeight;
            contentRect = new RectF(baseRect);
            // The view's own layout size is set to the content size, so the view shrinks to the
            // fitted page.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = (int) contentRect.width();
            params.height = (int) contentRect.height();
            setLayoutParams(params);
            return;
        }
        // Any zero side would make an aspect ratio divide by zero, so the previous layout is kept.
        if(viewHeight == 0 || imgHeight == 0 || viewWidth == 0 || imgWidth == 0)return;
        double imgAspectRatio = imgWidth * 1.0 / imgHeight;
        double viewAspectRatio = viewWidth * 1.0 / viewHeight;
        // Example: view 1000 x 800 (ratio 1.25) with bitmap 1600 x 900 (ratio about 1.78) takes
        // this branch and gives 1000 x 562.5; a 900 x 1600 bitmap (ratio 0.5625) takes the else
        // branch and gives 450 x 800.
        if (imgAspectRatio > viewAspectRatio) {
            // Bitmap 比 View 更宽，按宽度适配
            double scale = viewWidth * 1.0 / imgAspectRatio;
            baseRect.left = 0 ;
            baseRect.right = baseRect.left + viewWidth;
            baseRect.top = 0;
            baseRect.bottom = (float) (baseRect.top + scale);
        } else {
            // Bitmap 比 View 更高或相等，按高度适配
            double scale = imgAspectRatio * (viewHeight * 1.0);
            baseRect.left = 0;
            baseRect.right = (float) (baseRect.left + scale) ;
            baseRect.top = 0;
            baseRect.bottom = baseRect.top + viewHeight ;
        }
        // contentRect is replaced at zoom 1 with no offset, so any zoom or pan in effect is
        // discarded here.
        contentRect = new RectF(baseRect);
        ViewGroup.LayoutParams p = getLayoutParams();
        p.width = (int) contentRect.width();
        p.height = (int) contentRect.height();
        setLayoutParams(p);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn in layout preview. Shapes are drawn only when drawBackground reports a
        // drawable page and hideDraw is off.
        if (!isInEditMode()) {
            boolean draw = drawBackground(canvas); // 绘制背景
            if (draw && !hideDraw) {
                drawContent(canvas); // 绘制图形
            }
        }
    }

    /**
     * Paints the page background and, outside pad mode, opens an offscreen layer bounded by
     * contentRect. Returns false only when there is no bitmap and no current document, which tells
     * onDraw to skip shapes.
     */
    boolean drawBackground(Canvas canvas) {
        // An empty contentRect means layout has not run yet, as on the first draw.
        if (contentRect.isEmpty())
            updateLayout();
        boolean draw = false;
        if (drawShow) {
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT); // 透明背景
            canvas.drawRect(contentRect, paint);
            draw = true;
        } else {
            Bitmap bitmap = getPadMgr().getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // Comparing identity hashes lets a replaced bitmap, such as a new page, re-fit the
                // layout before it is drawn.
                if (bitmap.hashCode() != bitmapHash) {
                    updateLayout();
                    bitmapHash = bitmap.hashCode();
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Source rectangle is the whole bitmap; drawBitmap scales it into contentRect.
                Rect rect = new Rect(0, 0, width, height);
                if(paint == null){
                    paint = new Paint();
                }

                // ClassConfig.colorIndex is 1-based: "1" selects colorPalette[0]. Values outside
                // 1..8 leave the previous index in place.
                if (FeatureFlags.isFlag81Set()){
                    if (!TextUtils.isEmpty(ClassConfig.colorIndex)){
                        int index = Integer.parseInt(ClassConfig.colorIndex)-1;
                        if (index >= 0 && index < colorPalette.length){
                            whiteboardBackgroundIndex = index;
                        }
                    }
                    paint.setColor(whiteboardBackgroundIndex >= 0 && whiteboardBackgroundIndex < colorPalette.length ? Color.parseColor(colorPalette[whiteboardBackgroundIndex]) : 0xFFFFFFFF);
                }else {
                    paint.setColor(0xFFFFFFFF);
                }
                // The color fill goes under the bitmap, so transparent parts of the page show the
                // chosen background.
                canvas.drawRect(contentRect, paint);
                canvas.drawBitmap(bitmap, rect, contentRect, null); // 绘制bitmap
                // Shapes are drawn into this offscreen layer, so the eraser's CLEAR mode removes
                // stroke pixels inside the layer instead of punching through to the bitmap and
                // background below.
                canvas.saveLayer(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom, new Paint(), Canvas.ALL_SAVE_FLAG);
                draw = true;
            } else {
                // A nonzero hash means a bitmap was shown before and is gone now, so layout falls
                // back to the full view size once.
                if (bitmapHash != 0) {
                    updateLayout();
                    bitmapHash = 0;
                }
                if(getPadMgr().currentDocument != null) {
                    if (paint == null) {
                        paint = new Paint();
                    }
                    // The page counts as ready when the document reports loaded or its docId is
                    // "0"; until then the background stays transparent.
                    boolean value = (getPadMgr().currentDocument.isLoaded() || (getPadMgr().currentDocument.getPage().getDocId().equals("0")));
                    if (!value) {
                        // 文档未加载成功时使用透明背景
                        paint.setColor(Color.TRANSPARENT);
                    } else {
                        if (FeatureFlags.isFlag81Set()) {
                            if (!TextUtils.isEmpty(ClassConfig.colorIndex)) {
                                int index = Integer.parseInt(ClassConfig.colorIndex) - 1;
                                if (index >= 0 && index < colorPalette.length) {
                                    whiteboardBackgroundIndex = index;
                                }
                            }
                            paint.setColor(whiteboardBackgroundIndex >= 0 && whiteboardBackgroundIndex < colorPalette.length ? Color.parseColor(colorPalette[whiteboardBackgroundIndex]) : 0xFFFFFFFF);
                        } else {
                            paint.setColor(0xFFFFFFFF);
                        }
                    }
                    canvas.drawRect(contentRect, paint);
                    // Same offscreen layer as in the bitmap branch, so erasing behaves the same on
                    // a page without a bitmap.
                    canvas.saveLayer(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom, new Paint(), Canvas.ALL_SAVE_FLAG);
                    draw = true;
                }
            }
        }
        return draw;
    }

    /**
     * In page mode, shapes come from shapeMap under the key docId-pageNum, and finishRedraw
     * follows. In pad mode, pendingShapes and the cursor are drawn. currentShape is drawn last in
     * both modes.
     */
    void drawContent(Canvas canvas) {  // 绘制 hashmap 内所有的图形 或者绘制 pendingShapes 数据
        if (drawShow == false) {
            if (getPadMgr().currentDocument != null) {
                DocumentInfo currentDoc = getPadMgr().currentDocument;
                // Key format: docId "12" on page 3 gives "12-3".
                String key = currentDoc.getPage().getDocId() + "-" + currentDoc.getPage().getPageNum();
                if (!getPadMgr().shapeMap.isEmpty() ) {   // 当前白板有数据
                    HashMap<String, List<PaintShape>> hashMap = (HashMap<String, List<PaintShape>>) getPadMgr().shapeMap;
                    if (hashMap.containsKey(key)) {
                        List<PaintShape> shapes = hashMap.get(key);
                        for(int i = 0; i < shapes.size();i ++){
                            // Entries are checked again against the current page, and only visible
                            // shapes with status 0 are drawn; pageNum is stored as text and parsed
                            // here.
                            if (getPadMgr().currentDocument.getPage().getDocId().equals(shapes.get(i).docId)
                                    && getPadMgr().currentDocument.getPage().getPageNum() == Integer.parseInt(shapes.get(i).pageNum)
                                    && shapes.get(i).status==0 &&  shapes.get(i).visible) {
                                drawShape(shapes.get(i), canvas);
                            }
                        }
                    }
                }
            }
            // Called after every page-mode pass, even when no shape was drawn.
            getPadMgr().finishRedraw();
        }
        else {
            if (getPadMgr().pendingShapes != null && getPadMgr().pendingShapes.size()>0) {  //本地有数据
                List<PaintShape> shapes = getPadMgr().pendingShapes;
                for (int i = 0; i < shapes.size(); i++) {
                    drawShape(shapes.get(i), canvas);
                }
            }
            if (getPadMgr().cursorMarker != null) {
                drawCursor(getPadMgr().cursorMarker, canvas); // 绘制光标
            }
        }
        if (currentShape != null) {
            drawShape(currentShape, canvas);  // 最后绘制正在绘制的图形
        }
    }
    /**
     * Marker x and y are percentages of contentRect: 50, 25 on a 1000 x 562.5 rect at 0,0 gives
     * 500, 140.6. A marker at exactly 0,0 is not drawn.
     */
    private void drawCursor(Marker marker, Canvas canvas) {
        if (marker.x != 0 || marker.y != 0) {
            Paint paint = new Paint();
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);

            float x = contentRect.width() / 100.0F * marker.x + contentRect.left;
            float y = contentRect.height() / 100.0F * marker.y + contentRect.top;
            float radius = 20.0f;
            // A new gradient centered on the marker is built each frame; it fades from a white
            // center through colors of falling alpha and is clamped at the 20-pixel radius.
            cursorGradient = new RadialGradient(x, y, radius, new int[]{Color.WHITE,Color.WHITE,Color.parseColor("#A6FF0000"),Color.parseColor("#80FF0000"),Color.parseColor("#40FF0000"),Color.parseColor("#0DFF0000")},null, Shader.TileMode.CLAMP);
            paint.setShader(cursorGradient);

            canvas.drawCircle(x, y, radius, paint);
        }
    }

    /**
     * Draws one shape by its type. Stored stroke widths are in raw units and are divided by
     * getDisplayScale to get pixels. For local shapes with pendingNotify set, each branch reports
     * one anchor point to actionUpListener and clears the flag.
     */
    void drawShape(PaintShape shape, Canvas canvas) {
        PointF start = null;
        PointF mid = null;
        switch (shape.type) {
            case ft_line:
            case ft_arrowLine:
                // convertShape rebuilds shape.points from rawPoints; a null result, such as no raw
                // points yet, skips the shape.
                if (convertShape(shape) != null) {
                    Paint linePaint = new Paint();
                    linePaint.setColor(shape.color);
                    linePaint.setStrokeWidth((shape.strokeWidth / getDisplayScale()));
                    linePaint.setStrokeCap(Paint.Cap.ROUND);
                    linePaint.setAntiAlias(true);
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        mid = toViewCoords(shape.points.get(1));
                    } else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        mid = toViewCoords(shape.endPoint);
                    }
                    if (start != null && mid != null) {
                        if (shape.type == PaintShape.ShapeType.ft_line) {
                            canvas.drawLine(start.x, start.y, mid.x, mid.y, linePaint);
                        }
                        else if(shape.type == PaintShape.ShapeType.ft_arrowLine)
                        {
                            // drawArrow builds its own paints from the raw stroke width, so
                            // linePaint does not apply to arrows.
                            drawArrow(canvas,start,mid,shape.color,shape.strokeWidth);
                        }
                        // The anchor of a line or arrow is its end point.
                        if (actionUpListener != null && shape.pendingNotify && !shape.isRemote) {
                            shape.pendingNotify = false;
                            actionUpListener.onAnchorChanged(mid, shape.actionId);
                        }
                    }
                }
                break;
            case ft_Ellipse:
                if (convertShape(shape) != null) {
                    Paint ellipsePaint = new Paint();
                    ellipsePaint.setColor(shape.color);
                    ellipsePaint.setStrokeWidth((shape.strokeWidth / getDisplayScale()));
                    ellipsePaint.setAntiAlias(true);
                    // Hollow ellipses are stroked. Solid ones are filled first and then stroked
                    // below, which adds the stroke width around the fill.
                    if (shape.solid == false) {
                        ellipsePaint.setStyle(Paint.Style.STROKE);
                    }
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        mid = toViewCoords(shape.points.get(1));
                    } else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        mid = toViewCoords(shape.endPoint);
                    }
                    if (start != null && mid != null) {
                        // A zero-size drag would give an empty oval, so a round dot of the stroke
                        // width is drawn instead.
                        if (start.x == mid.x && start.y == mid.y) {
                            ellipsePaint.setStyle(Paint.Style.STROKE);
                            ellipsePaint.setStrokeCap(Paint.Cap.ROUND);
                            canvas.drawPoint(start.x,start.y,ellipsePaint);
                        } else {
                            RectF rectf = new RectF();
                            rectf.left = Math.min(start.x, mid.x);
                            rectf.top = Math.min(start.y, mid.y);
                            rectf.right = Math.max(start.x, mid.x);
                            rectf.bottom = Math.max(start.y, mid.y);
                            canvas.drawOval(rectf, ellipsePaint);
                            if (shape.solid == true) {
                                ellipsePaint.setStyle(Paint.Style.STROKE);
                                canvas.drawOval(rectf,ellipsePaint);
                            }
                        }
                        // Anchor for ellipses and rectangles: the x of the end point with the y of
                        // the start point.
                        PointF xpos = new PointF();
                        xpos.x = mid.x;
                        xpos.y = start.y;
                        if (actionUpListener != null && shape.pendingNotify && !shape.isRemote) {
                            shape.pendingNotify = false;
                            actionUpListener.onAnchorChanged(xpos, shape.actionId);
                        }
                    }
                }
                break;
            case ft_Rectangle:
                if (convertShape(shape) != null) {
                    Paint rectPaint = new Paint();
                    rectPaint.setColor(shape.color);
                    rectPaint.setStrokeWidth((shape.strokeWidth / getDisplayScale()));
                    rectPaint.setAntiAlias(true);
                    if (shape.solid == false) {
                        rectPaint.setStyle(Paint.Style.STROKE);
                    }
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        mid = toViewCoords(shape.points.get(1));
                    } else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        mid = toViewCoords(shape.endPoint);
                    }
                    if (start != null && mid != null) {
                        RectF rectf = new RectF();
                        rectf.left = Math.min(start.x, mid.x);
                        rectf.top = Math.min(start.y, mid.y);
                        rectf.right = Math.max(start.x, mid.x);
                        rectf.bottom = Math.max(start.y, mid.y);
                        // A zero-height or zero-width rectangle still shows as a line of the
                        // stroke width.
                        if (rectf.top == rectf.bottom || rectf.left == rectf.right) {
                            canvas.drawLine(rectf.left, rectf.top, rectf.right, rectf.bottom, rectPaint);
                        } else {
                            canvas.drawRect(rectf, rectPaint);
                        }
                        if (shape.solid == true) {
                            rectPaint.setStyle(Paint.Style.STROKE);
                            canvas.drawRect(rectf,rectPaint);
                        }
                        PointF xpos = new PointF();
                        xpos.x = mid.x;
                        xpos.y = start.y;
                        if (actionUpListener != null && shape.pendingNotify && !shape.isRemote) {
                            shape.pendingNotify = false;
                            actionUpListener.onAnchorChanged(xpos, shape.actionId);
                        }
                    }
                }
                break;
            case ft_Text:
                if (convertTextShape(shape) != null) {
                    TextPaint mTextPaint = new TextPaint();
                    mTextPaint.setColor(shape.color);
                    // For text, the stored strokeWidth holds the font size in raw units.
                    mTextPaint.setTextSize((shape.strokeWidth / getDisplayScale()));
                    PointF textPoint = toViewCoords(shape.points.get(0));
                    StaticLayout truelayout;
                    canvas.save();
                    if (textPoint != null) {
                        // The layout wraps at the canvas right edge: a point at x 300 on a
                        // 1000-wide canvas gets 700 pixels, and a point past the edge gets the
                        // full width.
                        if(canvas.getWidth() > textPoint.x){
                            truelayout = new StaticLayout(shape.text, mTextPaint,(int)(canvas.getWidth() - textPoint.x),
                                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                        }
                        else {
                            truelayout = new StaticLayout(shape.text, mTextPaint,canvas.getWidth(),
                                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                        }
                        // StaticLayout draws from its own origin, so the canvas is moved to the
                        // text point and restored afterwards.
                        canvas.translate(textPoint.x, textPoint.y);// 绘制文字
                        truelayout.draw(canvas);
                        canvas.restore();
                        if (actionUpListener != null && shape.pendingNotify && !shape.isRemote) {
                            shape.pendingNotify = false;
                            actionUpListener.onAnchorChanged(textPoint, shape.actionId);
                        }
                    }
                }
                break;
            case ft_markerPen:
                Paint markPaint = new Paint();
                markPaint.setAntiAlias(true);
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setStrokeCap(Paint.Cap.ROUND);
                markPaint.setStrokeJoin(Paint.Join.ROUND);
                markPaint.setColor(shape.color);
                markPaint.setStrokeWidth((shape.strokeWidth / getDisplayScale()));
                // In page mode, points are rebuilt from rawPoints on each draw so strokes follow
                // the current contentRect. In pad mode, the normalized points recorded during the
                // touch are used as they are.
                if(drawShow == false){
                    shape.points.clear();
                    for(int i = 0; i < shape.rawPoints.size();i++){
                        shape.points.add(toStorageCoords(shape.rawPoints.get(i)));
                    }
                }
                // Two or fewer points draw a single dot at the first point; longer strokes use the
                // smoothed path.
                if (shape.points.size() <= 2) {
                    PointF point = toViewCoords(shape.points.get(0));
                    canvas.drawPoint(point.x, point.y, markPaint);
                    if (actionUpListener != null && shape.pendingNotify && !shape.isRemote) {
                        shape.pendingNotify = false;
                        actionUpListener.onAnchorChanged(new PointF(point.x, point.y), shape.actionId);
                    }
                }
                else {
                    Path smoothPath = buildSmoothPath(shape);
                    canvas.drawPath(smoothPath, markPaint);
                    if (actionUpListener != null && shape.pendingNotify && !shape.isRemote) {
                        shape.pendingNotify = false;
                        // The anchor is the last raw point, converted to normalized form and then
                        // to view pixels.
                        PointF Point = toStorageCoords(shape.rawPoints.get(shape.rawPoints.size() - 1));
                        PointF screenPoint = toViewCoords(Point);
                        actionUpListener.onAnchorChanged(new PointF(screenPoint.x,screenPoint.y), shape.actionId);
                    }
                }
                break;
            case ft_Eraser:
                Paint eraserPaint = new Paint();
                // CLEAR wipes pixels under the stroke inside the layer opened by drawBackground.
                eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)); // 橡皮擦
                eraserPaint.setAntiAlias(true);
                eraserPaint.setStyle(Paint.Style.STROKE);
                eraserPaint.setStrokeJoin(Paint.Join.ROUND);
                eraserPaint.setStrokeCap(Paint.Cap.ROUND);
                eraserPaint.setStrokeWidth((shape.strokeWidth / getDisplayScale()));
                // Unlike the marker pen, eraser points are rebuilt from rawPoints in both modes.
                shape.points.clear();
                for(int i = 0; i < shape.rawPoints.size();i++){
                    shape.points.add(toStorageCoords(shape.rawPoints.get(i)));
                }
                if (shape.points.size() <= 2) {
                    PointF point = toViewCoords(shape.points.get(0));
                    canvas.drawPoint(point.x, point.y, eraserPaint);
                }
                else {
                    Path smoothPath = buildSmoothPath(shape);
                    canvas.drawPath(smoothPath, eraserPaint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns raw units per view pixel horizontally. The raw width is 960 times the bitmap aspect,
     * or the view aspect when there is no bitmap. Example: a 1600 x 900 bitmap gives about 1706.7
     * raw units, and over an 853.3-pixel contentRect that is 2.0.
     */
    private float getDisplayScale() {
        float scale = 960.0f/viewHeight*viewWidth;
        if (getPadMgr().getBitmap() != null) {
            Bitmap bitImg = getPadMgr().getBitmap();
            float scale_h = 960.0f / bitImg.getHeight();
            scale = bitImg.getWidth() * scale_h;
        }
        return scale/contentRect.width();
    }

    /**
     * Turns a raw point back into a normalized 0..1 position: x is divided by the raw width and y
     * by 960. With a raw width of 1706.7, raw 853.3, 240 becomes 0.5, 0.25.
     */
    private PointF toStorageCoords(PointF xPos) {

        // Uses the remembered view aspect when there is no bitmap, matching addPoint.
        double scale = 960.0 / viewHeight * viewWidth;

        if (getPadMgr().getBitmap() != null) {
            Bitmap bitImg = getPadMgr().getBitmap();
            if(null != bitImg)
                scale = bitImg.getWidth() * 960.0 / bitImg.getHeight();
        }

        PointF point = new PointF();
        point.x = (float) (xPos.x / scale);
        point.y = (float) (xPos.y / 960.0);

        return point;
    }

    /**
     * Rebuilds shape.points in normalized form from rawPoints for two-point shapes and text.
     * Returns null when there are no raw points, or when there is one raw point and no rawEndPoint
     * yet; otherwise returns a non-null marker string.
     */
    private String convertShape(PaintShape shape) {

        if (shape.rawPoints.size() == 0) {
            return null;
        }
        shape.points.clear();

        PointF point1 = new PointF();
        PointF point2 = new PointF();
        double scale = 960.0 / viewHeight * viewWidth;
        if (getPadMgr().getBitmap() != null) {
            Bitmap bitImg = getPadMgr().getBitmap();
            double h = 960.0 / bitImg.getHeight();
            scale = bitImg.getWidth() * h;
        }
        // Two raw points mean the gesture has ended; one raw point means a drag in progress, whose
        // end is held in rawEndPoint.
        if (shape.rawPoints.size() == 2) {
            point1 = shape.rawPoints.get(0);
            point2 = shape.rawPoints.get(1);
        } else if (shape.rawPoints.size() == 1) {
            point1 = shape.rawPoints.get(0);
            if (shape.rawEndPoint != null) {
                point2 = shape.rawEndPoint;
            } else {
                return null;
            }
        }
        // Raw data for rectangles and ellipses stores the origin followed by an offset, so the
        // second point is origin plus offset. Example with raw width 1706.7: origin 100, 200 and
        // offset 300, 100 give points 0.0586, 0.2083 and 0.2344, 0.3125.
        if(shape.type == PaintShape.ShapeType.ft_Rectangle || shape.type == PaintShape.ShapeType.ft_Ellipse){
            PointF p1 = new PointF();
            PointF p2 = new PointF();
            p1.x = (float) ((point1.x) / scale);
            p1.y = (float) ((point1.y) / 960.0);
            p2.x = (float) ((point2.x + point1.x) / scale);
            p2.y = (float) ((point1.y + point2.y) / 960.0);
            shape.points.add(p1);
            shape.points.add(p2);
        }
        else if (shape.type == PaintShape.ShapeType.ft_Text) {
            PointF point = new PointF();
            point.x = (float) (point1.x / scale);
            point.y = (float) (point1.y / 960.0);
            shape.points.add(point);
        } else {
            PointF p1 = new PointF();
            PointF p2 = new PointF();
            p1.x = (float) (point1.x / scale);
            p1.y = (float) (point1.y / 960.0);
            p2.x = (float) (point2.x / scale);
            p2.y = (float) (point2.y / 960.0);
            shape.points.add(p1);
            shape.points.add(p2);
        }
        return "success";
    }

    /**
     * Text form of convertShape: when there is exactly one raw point, it is used as the text
     * origin.
     */
    private String convertTextShape(PaintShape shape) {
        if (shape.rawPoints.size() == 0) {
            return null;
        }
        shape.points.clear();
        PointF point1 = new PointF();
        double scale = 960.0 / viewHeight * viewWidth;
        if (getPadMgr().getBitmap() != null) {
            Bitmap bitImg = getPadMgr().getBitmap();
            double h = 960.0 / bitImg.getHeight();
            scale = bitImg.getWidth() * h;
        }
        if (shape.rawPoints.size() == 1) {
            point1 = shape.rawPoints.get(0);
        }
        if (shape.type == PaintShape.ShapeType.ft_Text) {
            PointF point = new PointF();
            point.x = (float) (point1.x / scale);
            point.y = (float) (point1.y  / 960.0);
            shape.points.add(point);
        }
        return "success";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        // With no tool chosen, a locked or interaction-disabled page returns the touch to the view
        // hierarchy by returning false.
        if (toolType == ToolType.defaule && (WhiteboardController.getInstance().getCurrentPage().isLocked() || WhiteboardController.getInstance().getCurrentPage().isInteractionDisabled())) {
            return false;
        }
        boolean consume = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                consume = onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                consume = onActionMove(event);
                // Only a move that draws or actually pans claims the gesture; a pan stopped by the
                // clamps returns false and lets the parent handle it.
                if (consume) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                consume = onActionUp(event);
                break;
        }
        // Consumed events stop the parent from intercepting later events of this gesture; other
        // events get View's default handling.
        if (consume) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    /**
     * Chooses the shape kind and paint values from the tool settings and starts currentShape at
     * the touch point. For users without draw rights, it only records lastTouch while zoomed, for
     * panning.
     */
    public boolean onActionDown(MotionEvent event) {                                       // 开始触摸
        boolean result = true;

        // Draw permission comes from the room's own-user record and is checked on every down
        // event.
        if (!TKRoomManager.getInstance().getMySelf().canDraw) {
            // Unzoomed users without draw rights get a consumed event that does nothing.
            if (scale == 1.0f) {
                return result;
            } else if (isZoomed) {
                lastTouch.x = event.getX();
                lastTouch.y = event.getY();
                return result;
            }
        }
        // With no tool chosen on a zoomed page, the touch starts a pan.
        if (isZoomed && toolType == ToolType.defaule) {
            lastTouch.x = event.getX();
            lastTouch.y = event.getY();
        } else if (toolType != ToolType.defaule) {
            // Each tool copies its own width and color into penWidth and color; the eraser keeps
            // the previous color.
            if (toolType == ToolType.pen) {  // 笔
                if (penType == PenType.fountainPen) {
                    shapeType = PaintShape.ShapeType.ft_markerPen;
                    solid = true;
                } else if (penType == PenType.nitePen) {
                    shapeType = PaintShape.ShapeType.ft_markerPen;
                    solid = false;
                } else if (penType == PenType.line) {
                    shapeType = PaintShape.ShapeType.ft_line;
                    solid = true;
                } else if (penType ==PenType.arrows){
                    shapeType = PaintShape.ShapeType.ft_arrowLine;
                    solid = true;
                }
                penWidth = penProgress;
                color = penColor;
            } else if (toolType == ToolType.font) {  // 文字
                shapeType = PaintShape.ShapeType.ft_Text;
                solid = true;
                penWidth = fontSize;
                color = fontColor;
            } else if (toolType == ToolType.form) {  // 形状
                if (formType == ShapeType.hollow_rectangle) {
                    shapeType = PaintShape.ShapeType.ft_Rectangle;
                    solid = false;
                } else if (formType == ShapeType.solid_rectangle) {
                    shapeType = PaintShape.ShapeType.ft_Rectangle;
                    solid = true;
                } else if (formType == ShapeType.hollow_circle) {
                    shapeType = PaintShape.ShapeType.ft_Ellipse;
                    solid = false;
                } else if (formType == ShapeType.solid_circle) {
                    shapeType = PaintShape.ShapeType.ft_Ellipse;
                    solid = true;
                }
                penWidth = formWidth;
                color = formColor;
            } else if (toolType == ToolType.eraser) { // 橡皮擦
                shapeType = PaintShape.ShapeType.ft_Eraser;
                solid = true;
                penWidth = eraserWidth;
            }

            // Touches outside the page area start nothing, and neither does an unset shape kind.
            if (shapeType == null || event.getX() < contentRect.left || event.getX() > contentRect.right || event.getY() < contentRect.top || event.getY() > contentRect.bottom) {
                return result;
            }

            float x = event.getX();
            float y = event.getY();
            switch (shapeType) {
                case ft_Eraser:
                case ft_markerPen:
                case ft_line:
                case ft_arrowLine:
                case ft_Rectangle:
                case ft_Ellipse:
                    // A shape already in progress is kept rather than replaced.
                    if (currentShape == null) {  // 每次开始重新划线的时候都会 new 一下
                        currentShape = new PaintShape();
                        documentKey = getPadMgr().getDocumentKey();
                        // The id is the identity hash as text; the key joins documentKey, a fixed
                        // marker and docId_pageNum.
                        currentShape.id = "" + currentShape.hashCode();
                        currentShape.docId = getPadMgr().currentDocument.getPage().getDocId();
                        currentShape.pageNum = String.valueOf(getPadMgr().currentDocument.getPage().getPageNum());
                        currentShape.type = shapeType;
                        currentShape.key = documentKey + "###_SharpsChange_" + currentShape.docId + "_" + currentShape.pageNum;
                        currentShape.layer = 0;
                        // The stored width is in raw units and does not depend on zoom: penWidth
                        // times 0.6 times getDisplayScale times scale. getDisplayScale falls as
                        // zoom grows, so the two factors cancel. Example: penWidth 10 at display
                        // scale 2.0 and zoom 1 gives 12, which is drawn 6 pixels wide.
                        double strokeWidth = penWidth * 1.0D * 60.0D / 100.0D;
                        strokeWidth *= getDisplayScale();
                        strokeWidth *= scale;
                        currentShape.strokeWidth = (int) (strokeWidth);
                        // nitePen strokes keep the RGB of color but are rebuilt with alpha
                        // 0x80, so they draw translucent.
                        if (shapeType == PaintShape.ShapeType.ft_markerPen && solid == false) {
                            Integer[] rgbargs = ColorUtils.toRgbComponents(color);
                            String argb;
                            argb = ColorUtils.toArgbHexString(0x80,
                                    rgbargs[0].intValue(),
                                    rgbargs[1].intValue(),
                                    rgbargs[2].intValue());
                            currentShape.color = Color.parseColor(argb);
                        } else {
                            currentShape.color = color;
                        }
                        currentShape.solid = solid;
                        currentShape.visible = true;
                        currentShape.status = 0;
                        // The first point goes into both lists: normalized in points for live
                        // drawing, and raw in rawPoints for syncing.
                        currentShape.points.add(toNormalized(new PointF(x, y)));  //将触摸的点放入集合中
                        addPoint(currentShape, toNormalized(new PointF(x, y)));
                        if (shapeType == PaintShape.ShapeType.ft_markerPen || shapeType == PaintShape.ShapeType.ft_Eraser
                                ) {
                            // The path starts at the touch point in view pixels.
                            currentShape.path = new Path();
                            currentShape.path.moveTo(x, y);
                        }
                    }
                    break;
                case ft_Text:   //形状类使用 paint 画图， 文字类使用 textPaint 画图
                    // No shape is built here; the editor popup creates the text shape when text is
                    // submitted.
                    showTextEditor(x, y);
                    return result;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Pans when zoomed and either drawing is not allowed or no tool is chosen; otherwise extends
     * the current shape. Returns true unless a pan was stopped at its limits.
     */
    public boolean onActionMove(MotionEvent event) {
        boolean result = true;
        if (!TKRoomManager.getInstance().getMySelf().canDraw && isZoomed) {
            return moveCanvas(event);
        } else if (TKRoomManager.getInstance().getMySelf().canDraw && isZoomed && toolType == ToolType.defaule) {
            return moveCanvas(event);
        } else if (shapeType != null && TKRoomManager.getInstance().getMySelf().canDraw && toolType != ToolType.defaule) {
            float x = event.getX();
            float y = event.getY();
            switch (shapeType) {
                case ft_line:
                case ft_arrowLine:
                case ft_Rectangle:
                case ft_Ellipse:
                    // Two-point shapes only move their end: endPoint holds the normalized form and
                    // rawEndPoint the raw form used by convertShape.
                    if (currentShape != null) {  // 通过 endPoint 记录下来
                        currentShape.endPoint = toNormalized(new PointF(x, y));  // 如果手指缓慢移动的时候 这里会实时记录下来
                        setEndPoint(currentShape, toNormalized(new PointF(x, y)));
                        invalidate();
                    }
                    break;
                case ft_markerPen:
                case ft_Eraser:              //橡皮擦
                    if (currentShape != null) {
                        // Freehand tools append every move position, so the stroke's point count
                        // grows with the number of move events.
                        currentShape.points.add(toNormalized(new PointF(x, y)));  //根据手势记录下来 并且绘制track，
                        addPoint(currentShape, toNormalized(new PointF(x, y)));
                        invalidate();
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Moves contentRect by the finger delta since the last event, then clamps it. A page narrower
     * than the view is centered, and a wider one may not leave a gap at either edge. Returns true
     * only if the rect actually moved.
     */
    private boolean moveCanvas(MotionEvent event) {
        RectF oRectF = new RectF(contentRect);
        PointF moveTouch = new PointF(event.getX(), event.getY());
        if (moveListener != null) {
            // The listener gets the unclamped delta, before the limits below are applied.
            moveListener.onPanned(moveTouch.x - lastTouch.x, moveTouch.y - lastTouch.y);
        }
        contentRect.offset(moveTouch.x - lastTouch.x, moveTouch.y - lastTouch.y);
        lastTouch = moveTouch;

        // Example: in a view 1000 wide, a page 2000 wide at left -100 dragged 150 right reaches
        // left 50 and is snapped back to 0; a page 800 wide is always centered at left 100.
        if (contentRect.width() < getWidth()) {  //如果缩小前的 contentRect width 小于 手机屏幕宽度
            contentRect.offsetTo((getWidth() - contentRect.width()) / 2, contentRect.top); //如果小于手机的宽度 top不变，left 始终在中间
        } else if (contentRect.left > 0) {
            contentRect.offsetTo(0, contentRect.top); //如果大于手机的宽度 top不变，left点在左边
        } else if (contentRect.right < getWidth()) {
            contentRect.offset(getWidth() - contentRect.right, 0);
        }

        // The same rules apply vertically.
        if (contentRect.height() < getHeight()) {
            contentRect.offsetTo(contentRect.left, (getHeight() - contentRect.height()) / 2);
        } else if (contentRect.top > 0) {
            contentRect.offsetTo(contentRect.left, 0);
        } else if (contentRect.bottom < getHeight()) {
            contentRect.offset(0, getHeight() - contentRect.bottom);
        }
        invalidate();

        return !rectEquals(oRectF, contentRect);
    }

    /**
     * Adds the lift point, computes hit bounds, and hands the finished shape to the sync interface
     * and to pendingShapes. A shape whose bounds are null or empty is dropped without syncing.
     */
    public boolean onActionUp(MotionEvent event) {
        if (shapeType == null)
            return true;
        float x = event.getX();
        float y = event.getY();
        switch (shapeType) {
            case ft_Eraser:
            case ft_markerPen:
            case ft_line:
            case ft_arrowLine:
            case ft_Rectangle:
            case ft_Ellipse:
                if (currentShape != null) {
                    // For rectangles and ellipses, this second raw entry is the offset from the
                    // origin, which convertShape expects.
                    currentShape.points.add(toNormalized(new PointF(x, y)));
                    addPoint(currentShape, toNormalized(new PointF(x, y)));
                    updateShapeBounds(currentShape);
                    if (currentShape.bounds == null || currentShape.bounds.isEmpty()) {
                        currentShape = null;
                        return true;
                    }
                    // Syncing happens before the shape is queued locally; both receive the same
                    // object.
                    if(syncInterface != null) {
                        syncInterface.syncShape(1, currentShape);
                    }
                    getPadMgr().pendingShapes.add(currentShape);      //添加到本地数据
                    Rect bounds = currentShape.bounds;
                    // Cleared before invalidating, so the next frame draws the shape from
                    // pendingShapes rather than as the in-progress shape.
                    currentShape = null;
                    if (bounds != null && bounds.isEmpty()) {
                        invalidate(bounds);
                    } else {
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Exact float comparison of all four edges; used to tell whether a pan moved anything.
     */
    public boolean rectEquals(RectF a, RectF b) {
        return a.left == b.left && a.top == b.top && a.right == b.right && a.bottom == b.bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Computes shape.region, a hit area in view pixels clipped to contentRect, and shape.bounds,
     * its bounding box. Lines get a 30-pixel band, and rectangles and ellipses an outline grown by
     * 15 pixels (a 30-pixel ring when hollow). Freehand strokes get the union of one band per
     * segment, and text the box of its laid-out lines.
     */
    public void updateShapeBounds(PaintShape shape) {

        PointF start = null;
        PointF end = null;
        switch (shape.type) {
            case ft_line:
                if (convertShape(shape) != null) {
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.points.get(1));
                    } else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.endPoint);
                    }
                    if (start != null && end != null) {
                        Path path = new Path();
                        drawLinePath(path, start, end);
                        shape.region = new Region();
                        // The clip limits the hit region to the page area.
                        Rect bounds = new Rect((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
                        Region mClip = new Region(bounds);
                        shape.region.setPath(path, mClip);
                        shape.bounds = shape.region.getBounds();
                    }
                }
                break;
            case ft_markerPen:
            case ft_Eraser:
                // This method sets no bounds for freehand strokes with two or fewer raw points,
                // such as a tap.
                if (shape.rawPoints.size() > 2) {
                    shape.points.clear();
                    for(int i = 0; i < shape.rawPoints.size();i++){
                        shape.points.add(toStorageCoords(shape.rawPoints.get(i)));
                    }
                    int count = shape.points.size();
                    if (count > 2) {  //尽量绘制一个多边形 通过点按坐标链接成线，
                        shape.region = new Region();   //将区域set成下面的多边形
                        Rect bounds = new Rect((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
                        // One band is built for each pair of neighboring points, and their union
                        // covers the whole stroke; 5 points give 4 bands.
                        for (int i = 0; i < count - 1; i++) {
                            PointF startPoint = shape.points.get(i);
                            PointF endPoint = shape.points.get(i + 1);
                            PointF viewCoords1 = toViewCoords(startPoint);
                            PointF viewCoords2 = toViewCoords(endPoint);
                            Path path = new Path();
                            drawLinePath(path, viewCoords1, viewCoords2);
                            Region region1 = new Region();
                            region1.setPath(path, new Region(bounds));
                            shape.region.op(region1, Region.Op.UNION);
                        }
                        shape.bounds = shape.region.getBounds();
                    }
                }
                break;
            case ft_Ellipse:
                if (convertShape(shape) != null) {
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.points.get(1));
                    } else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.endPoint);
                    }
                    if (start != null && end != null) {
                        Path path = new Path();
                        RectF rectf = new RectF();
                        // The outer ellipse is grown by 15 pixels on every side.
                        rectf.left = (Math.min(start.x, end.x) -15.0F);
                        rectf.top = (Math.min(start.y, end.y) -15.0F);
                        rectf.right = (Math.max(start.x, end.x) +15.0F);
                        rectf.bottom = (Math.max(start.y, end.y) +15.0F);
                        path.addOval(rectf, Path.Direction.CCW);
                        shape.region = new Region();
                        Rect bounds = new Rect((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
                        shape.region.setPath(path, new Region(bounds));
                        if(!shape.solid) {
                            // A hollow ellipse larger than 10 pixels each way loses an inner
                            // ellipse shrunk by 15 pixels, leaving a 30-pixel ring. Example: start
                            // 100, 100 and end 300, 200 give an outer box of 85..315 by 85..215
                            // and an inner one of 115..285 by 115..185.
                            if((Math.abs(start.x-end.x)>10.0f)&&(Math.abs(start.y-end.y)>10.0f)) {
                                Path pathT = new Path();
                                RectF rectfT = new RectF();
                                rectfT.left = (Math.min(start.x, end.x) + 15.0F);
                                rectfT.top = (Math.min(start.y, end.y) + 15.0F);
                                rectfT.right = (Math.max(start.x, end.x) - 15.0F);
                                rectfT.bottom = (Math.max(start.y, end.y) - 15.0F);
                                pathT.addOval(rectfT, Path.Direction.CCW);
                                Region regionT = new Region();
                                regionT.setPath(pathT, new Region(bounds));
                                shape.region.op(regionT, Region.Op.DIFFERENCE);
                            }
                        }
                        shape.bounds = shape.region.getBounds();
                    }
                }
                break;
            case ft_Rectangle:
                if (convertShape(shape) != null) {
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.points.get(1));
                    } else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.endPoint);
                    }
                    if (start != null && end != null) {
                        Path _path = new Path();
                        RectF rectf = new RectF();
                        rectf.left = (Math.min(start.x, end.x) -15.0F);
                        rectf.top = (Math.min(start.y, end.y) -15.0F);
                        rectf.right = (Math.max(start.x, end.x) +15.0F);
                        rectf.bottom = (Math.max(start.y, end.y) +15.0F);
                        _path.addRect(rectf, Path.Direction.CCW);
                        shape.region = new Region();
                        Rect bounds = new Rect((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
                        shape.region.setPath(_path, new Region(bounds));
                        if(!shape.solid) {
                            // Same ring rule as for the ellipse, with rectangles.
                            if((Math.abs(start.x-end.x)>10.0f)&&(Math.abs(start.y-end.y)>10.0f)) {
                                Path pathT = new Path();
                                RectF rectfT = new RectF();
                                rectfT.left = (Math.min(start.x, end.x) + 15.0F);
                                rectfT.top = (Math.min(start.y, end.y) + 15.0F);
                                rectfT.right = (Math.max(start.x, end.x) - 15.0F);
                                rectfT.bottom = (Math.max(start.y, end.y) - 15.0F);
                                pathT.addRect(rectfT, Path.Direction.CCW);
                                Region regionT = new Region();
                                regionT.setPath(pathT, new Region(bounds));
                                shape.region.op(regionT, Region.Op.DIFFERENCE);
                            }
                        }
                        shape.bounds = shape.region.getBounds();
                    }
                }
                break;
            case ft_Text:
                if (convertTextShape(shape) != null) {
                    TextPaint mTextPaint = new TextPaint();
                    mTextPaint.setColor(shape.color);
                    // Text is measured at a fixed size of 20, independent of the drawn font size.
                    mTextPaint.setTextSize(20);
                    PointF textPoint = toViewCoords(shape.points.get(0));
                    int actWidth=0;
                    // The layout width runs from the text point to the page's right edge; the
                    // widest line and the layout height form the box.
                    StaticLayout  truelayout = new StaticLayout(shape.text, mTextPaint, (int)(contentRect.right - textPoint.x),
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                    for(int i=0;i<truelayout.getLineCount();i++) {
                        actWidth = Math.max((int)truelayout.getLineWidth(i),actWidth);
                    }
                    Rect bounds = new Rect();
                    bounds.left = (int) textPoint.x;
                    bounds.top = (int) textPoint.y;
                    bounds.right = actWidth + bounds.left;
                    bounds.bottom = truelayout.getHeight() + bounds.top;
                    shape.region = new Region();
                    shape.region.set(bounds);
                    shape.bounds = shape.region.getBounds();
                }
                break;
            case ft_arrowLine:
                if (convertShape(shape) != null) {
                    if (shape.points.size() == 2) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.points.get(1));
                    }
                    else if (shape.points.size() == 1) {
                        start = toViewCoords(shape.points.get(0));
                        end = toViewCoords(shape.endPoint);
                    }
                    if (start != null && end != null) {
                        // Same 30-pixel band as a plain line; the arrow head is not part of the
                        // hit area.
                        Path path = new Path();
                        drawLinePath(path, start, end);
                        shape.region = new Region();
                        Rect bounds = new Rect((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
                        Region mClip = new Region(bounds);
                        shape.region.setPath(path, mClip);
                        shape.bounds = shape.region.getBounds();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the text popup for a tap at x, y. The page rect is saved first, so the submitted text
     * is placed relative to the page as it was at the tap, even if the page moves meanwhile.
     */
    public void showTextEditor(final float x, final float y) {                    //显示文字输入界面
        savedRect = new RectF(contentRect);
        final float finalX = x;
        final float finalY = y;
        // Submitted text becomes a shape, and each edit is forwarded to textInputControl for a
        // live preview.
        popup.show(this, true, new InputCallback() {
            @Override
            public void onTextSubmit(String text) {
                addTextShape(text, finalX, finalY);
            }

            @Override
            public void onTextChange(String text) {
                if (textInputControl != null) {
                    textInputControl.updateText(text);
                }
            }

        });
        if (textInputControl != null) {
            // The font size is passed in view pixels: penWidth divided by the display scale.
            textInputControl.openTextEditor(x, y, (int) (penWidth / getDisplayScale()), color);
        }
        // Dismissing the popup, with or without submitting, closes the external editor.
        popup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (textInputControl != null) {
                    textInputControl.closeTextEditor();
                }
            }
        });
    }
    /**
     * Builds a text shape at the tapped view point, using the same id, key and width rules as
     * onActionDown, then computes its bounds and syncs it. It is not added to pendingShapes here.
     */
    public void addTextShape(String text, float x, float y) {                              //输入文字，添加文字后执行
        currentShape = new PaintShape();
        documentKey = getPadMgr().getDocumentKey();
        currentShape.id = "" + currentShape.hashCode();
        currentShape.docId = getPadMgr().currentDocument.getPage().getDocId();
        currentShape.pageNum = String.valueOf(getPadMgr().currentDocument.getPage().getPageNum());
        currentShape.key = documentKey + "###_SharpsChange_" + currentShape.docId + "_" + currentShape.pageNum;
        currentShape.layer = 0;
        currentShape.type = PaintShape.ShapeType.ft_Text;
        // Same zoom-independent raw width as onActionDown; for text it serves as the font size.
        double strokeWidth = penWidth * 1.0 * 60.0 / 100.0;
        strokeWidth *= getDisplayScale();
        strokeWidth *= scale;
        currentShape.strokeWidth = (int) (strokeWidth);
        currentShape.color = color;
        currentShape.solid = solid;
        currentShape.points = new ArrayList<PointF>();
        // This call consumes savedRect from showTextEditor.
        PointF textPos = toNormalized(new PointF(x, y));
        currentShape.points.add(new PointF(textPos.x, textPos.y));
        addPoint(currentShape, textPos);
        currentShape.text = text;
        updateShapeBounds(currentShape);
        if(syncInterface != null) {
            syncInterface.syncShape(1, currentShape);
        }
        invalidate();
        currentShape = null;
    }

    /**
     * Fills _path with a rectangle extending 15 pixels on each side of the segment, used as a hit
     * band. The endpoints are first swapped so that start is the one with the larger x.
     */
    public void drawLinePath(Path _path, PointF start, PointF end) {
        boolean t = start.x >= end.x;
        if (!t) {
            PointF temp = start;
            start = end;
            end = temp;
        }
        float dis = (float) Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y));
        // 线段两侧各扩展 15 的偏移量
        float k1 = 0, k2 = 0;
        // A zero-length segment keeps k1 and k2 at 0, so the band collapses to a point.
        if (dis != 0) {
            // k1 and k2 are the x and y parts of a 15-pixel perpendicular. Example: a horizontal
            // segment from 0,0 to 100,0 gives dis 100, k1 0 and k2 15, so the corners are 0,15,
            // 0,-15, 100,-15 and 100,15, a band 30 pixels tall.
            k1 = 15 * (Math.abs(end.y - start.y)) / dis;
            k2 = 15 * (Math.abs(end.x - start.x)) / dis;
        }
        PointF k1k2_lefttop = new PointF();
        PointF k1k2_leftbottom = new PointF();
        PointF k1k2_rightbottom = new PointF();
        PointF k1k2_righttop = new PointF();
        if (end.y <= start.y) {
            k1k2_lefttop.x = end.x - k1;
            k1k2_rightbottom.x = end.x + k1;
            k1k2_leftbottom.x = start.x - k1;
            k1k2_righttop.x = start.x + k1;
        } else {
            k1k2_lefttop.x = end.x + k1;
            k1k2_rightbottom.x = end.x - k1;
            k1k2_leftbottom.x = start.x + k1;
            k1k2_righttop.x = start.x - k1;
        }
        if (end.x <= start.x) {
            k1k2_lefttop.y = end.y + k2;
            k1k2_rightbottom.y = end.y - k2;
            k1k2_leftbottom.y = start.y + k2;
            k1k2_righttop.y = start.y - k2;
        } else {
            k1k2_lefttop.y = end.y + k2;
            k1k2_rightbottom.y = end.y - k2;
            k1k2_leftbottom.y = start.y + k2;
            k1k2_righttop.y = start.y - k2;
        }
        // The corners are visited in order around the band, end side first, so the closed path
        // does not cross itself.
        _path.moveTo(k1k2_lefttop.x, k1k2_lefttop.y);
        _path.lineTo(k1k2_rightbottom.x, k1k2_rightbottom.y);
        _path.lineTo(k1k2_righttop.x, k1k2_righttop.y);
        _path.lineTo(k1k2_leftbottom.x, k1k2_leftbottom.y);
        // 闭合
        _path.close();
    }

    /**
     * Draws a line from start to end and a filled triangular head past end. width is in raw units
     * and is converted to pixels first. The head is 1.5 strokes long, with barbs at atan(1/1.5),
     * about 33.7 degrees. Example: a 6-pixel stroke gives a head length of 9 and a barb length of
     * about 10.8.
     */
    public void drawArrow(Canvas canvas, PointF start, PointF end, int color, int width) {
        float strokeWeight = width;  //线条宽度
        strokeWeight /= getDisplayScale();
        double headLength = 4.5 * strokeWeight / 3;  //箭头长度
        double arrowAngle = Math.atan(strokeWeight / headLength);  //箭头线与箭杆的夹角
        double arrowLength = Math.sqrt(strokeWeight * strokeWeight + headLength * headLength);  //箭头线长度
        double d1d2Strokeweight = Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y));
        // Moves the tip headLength beyond end along the line's direction, so the head extends the
        // shaft instead of covering its end.
        double offsetX = (headLength + d1d2Strokeweight) * (end.x - start.x) / d1d2Strokeweight - (end.x - start.x);
        double offsetY = (headLength + d1d2Strokeweight) * (end.y - start.y) / d1d2Strokeweight - (end.y - start.y);
        float tipX = (float) (end.x + offsetX);
        float tipY = (float) (offsetY + end.y);
        // Rotating the start-to-tip vector by plus and minus the barb angle, scaled to the barb
        // length, gives the two barb offsets, which are subtracted from the tip.
        double[] polarXY = rotateVector(tipX - start.x, tipY - start.y, arrowAngle, true, arrowLength);
        double[] polarXYB = rotateVector(tipX - start.x, tipY - start.y, -arrowAngle, true, arrowLength);

        double arrowEndx1 = tipX - polarXY[0];
        double arrowEndy1 = tipY - polarXY[1];
        double arrowEndx2 = tipX - polarXYB[0];
        double arrowEndy2 = tipY - polarXYB[1];

        // The barb corners are truncated to whole pixels: endXPos_1 and endXPos_2 hold the first
        // corner's x and y, and endYPos_1 and endYPos_2 hold the second corner's x and y.
        int endXPos_1 = new Double(arrowEndx1).intValue();
        int endXPos_2 = new Double(arrowEndy1).intValue();
        int endYPos_1 = new Double(arrowEndx2).intValue();
        int endYPos_2 = new Double(arrowEndy2).intValue();
        Paint localGraphics2D = new Paint();
        localGraphics2D.setColor(color);
        localGraphics2D.setAntiAlias(true); // 启用反锯齿
        localGraphics2D.setStrokeCap(Paint.Cap.ROUND);   //设置线条两端形状，Paint.Cap.ROUND为外延半圆形
        localGraphics2D.setStrokeWidth(strokeWeight);// 线宽
        // The shaft uses round caps at the pixel stroke width; the head is filled with a separate
        // paint.
        canvas.drawLine(start.x, start.y, end.x, end.y,
                localGraphics2D);                  //第一个起始点，第二个终点
        Path path = new Path();

        path.moveTo(tipX, tipY);
        path.lineTo(endXPos_1, endXPos_2);         //向量的点，当做箭头
        path.lineTo(endYPos_1, endYPos_2);
        path.close();  // 封闭

        Paint arrowHeadPaint = new Paint();
        arrowHeadPaint.setColor(color);
        arrowHeadPaint.setAntiAlias(true); // 启用反锯齿
        canvas.drawPath(path, arrowHeadPaint);
    }

    /**
     * Rotates x, y by theta radians. With ifNormalize the result is scaled to length scale;
     * without it both entries stay 0. Example: 1, 0 rotated by 90 degrees with scale 5 gives about
     * 0, 5.
     */
    public double[] rotateVector(double x, double y, double theta, boolean ifNormalize,
                                 double scale) {                        //向量旋转并按长度缩放
        double[] polarXY = new double[2];
        double cosx = Math.cos(theta);
        double siny = Math.sin(theta);

        double xPos = (cosx * x) - (siny * y);
        double yPos = (siny * x) + (cosx * y);

        if (ifNormalize) {
            double length = Math.sqrt(xPos * xPos + yPos * yPos);
            polarXY[0] = xPos / length * scale;
            polarXY[1] = yPos / length * scale;
        }

        return polarXY;
    }

    /**
     * Appends the raw form of a normalized point: x times the raw width and y times 960.
     * Rectangles and ellipses keep their first raw point as the origin and store each later point
     * as an offset from it. Example with raw width 1706.7: a first point of 0.1, 0.2 gives 170.7,
     * 192, and a following 0.3, 0.5 gives the offset 341.3, 288.
     */
    private void addPoint(PaintShape shape, PointF point) {
        double scale = 960.0 / viewHeight * viewWidth;
        if (getPadMgr().getBitmap() != null) {
            Bitmap bitImg = getPadMgr().getBitmap();
            scale = bitImg.getWidth() * 960.0 / bitImg.getHeight();
        }
        if(shape.type == PaintShape.ShapeType.ft_Rectangle || shape.type == PaintShape.ShapeType.ft_Ellipse){
            if(shape.rawPoints.size() == 0){
                PointF p1 = new PointF();
                p1.x = (float) (scale * point.x);
                p1.y = (float) (point.y * 960.0);
                shape.rawPoints.add(p1);
            }
            else {
                PointF p1 = new PointF();
                PointF p2 = new PointF();
                // Dividing and then multiplying by the same factor returns the stored origin
                // value.
                p1.x = (float) ((shape.rawPoints.get(0).x / scale) * scale);
                p1.y = (float) ((shape.rawPoints.get(0).y / 960.0) * 960.0);
                p2.x = (float) (scale * point.x) - p1.x;
                p2.y = (float) (point.y * 960.0) - p1.y;
                shape.rawPoints.add(p2);
            }
        }
        else if (shape.type == PaintShape.ShapeType.ft_Text) {
            PointF p1 = new PointF();
            p1.x = (float) (scale * point.x);
            p1.y = (float) (point.y * 960.0);
            shape.rawPoints.add(p1);
        } else {
            // Lines, arrows, freehand strokes and the eraser store absolute raw points.
            PointF p1 = new PointF();
            PointF p2 = new PointF();
            p1.x = (float) (scale * point.x);
            p1.y = (float) (point.y * 960.0);
            shape.rawPoints.add(p1);
        }
    }

    /**
     * Sets rawEndPoint by the same rules as addPoint and is used while a two-point shape is
     * dragged. Rectangles and ellipses need their origin in rawPoints first, which onActionDown
     * provides.
     */
    private void setEndPoint(PaintShape shape, PointF point) {
        double scale = 960.0 / viewHeight * viewWidth;
        if (getPadMgr().getBitmap() != null) {
            Bitmap bitImg = getPadMgr().getBitmap();
            scale = bitImg.getWidth() * 960.0 / bitImg.getHeight();
        }
        if(shape.type == PaintShape.ShapeType.ft_Rectangle || shape.type == PaintShape.ShapeType.ft_Ellipse){
            PointF p1 = new PointF();
            PointF p2 = new PointF();
            p1.x = (float) ((shape.rawPoints.get(0).x / scale) * scale);
            p1.y = (float) ((shape.rawPoints.get(0).y / 960.0) * 960.0);
            p2.x = (float) (scale * point.x) - p1.x;
            p2.y = (float) (point.y * 960.0) - p1.y;
            shape.rawEndPoint = p2;
        }
        else if (shape.type == PaintShape.ShapeType.ft_Text) {
            PointF p1 = new PointF();
            p1.x = (float) (scale * point.x);
            p1.y = (float) (point.y * 960.0);
            shape.rawEndPoint = p1;
        } else {
            PointF p1 = new PointF();
            p1.x = (float) (scale * point.x);
            p1.y = (float) (point.y * 960.0);
            shape.rawEndPoint = p1;
        }
    }

    /**
     * Maps a view pixel to a 0..1 page position relative to contentRect, or relative to savedRect
     * once after the text editor opened. Example: 600, 300 on a rect from 100, 0 to 1100, 562.5
     * gives 0.5, 0.533. Points outside the page fall outside 0..1.
     */
    public PointF toNormalized(PointF xPos) {                                          // 右下为正值
        PointF point = new PointF();
        if (savedRect != null) {
            point.x = (xPos.x - savedRect.left) / savedRect.width();
            point.y = (xPos.y - savedRect.top) / savedRect.height();
            savedRect = null;
        } else {
            point.x = (xPos.x - contentRect.left) / contentRect.width();
            point.y = (xPos.y - contentRect.top) / contentRect.height();
        }
        return point;
    }

    /**
     * Inverse of toNormalized against contentRect; a null input yields 0, 0.
     */
    public PointF toViewCoords(PointF rawPos) {
        PointF point = new PointF();
        if (rawPos != null) {
            point.x = contentRect.left + contentRect.width() * rawPos.x;
            point.y = contentRect.top + contentRect.height() * rawPos.y;
        }
        return point;
    }

    public void setSyncInterface(SyncInterface syncInterface){
        this.syncInterface = syncInterface;
    }

    /**
     * Builds a freehand path through view-pixel points. Each quadratic segment uses the previous
     * point as its control and ends halfway to the next point, which rounds the corners. The path
     * stops at the midpoint of the last two points. Other shape types get null.
     */
    public Path buildSmoothPath(PaintShape shape) {
        Path path = null;
        switch (shape.type) {
            case ft_markerPen:
            case ft_Eraser:
                path = new Path();
                float moveToX = 0, moveToY = 0;
                for (int j = 0; j < shape.points.size(); j++) {
                    PointF point = shape.points.get(j);
                    PointF destPos = toViewCoords(point);
                    if (j == 0) {
                        path.moveTo(destPos.x, destPos.y);
                        moveToX = destPos.x;
                        moveToY = destPos.y;
                    } else {
                        path.quadTo(moveToX, moveToY, (destPos.x + moveToX) / 2, (destPos.y + moveToY) / 2);
                        moveToX = destPos.x;
                        moveToY = destPos.y;
                    }
                }
                break;
            default:
                break;
        }
        return path;
    }

    @Override
    public void requestRedraw() {
        Handler handler = new Handler(getPadMgr().context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    @Override
    public void requestRedrawDelayed() {
        // Posts invalidate to the main looper in the same way as requestRedraw.
        Handler handler = new Handler(getPadMgr().context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        if (drawShow) {
            getPadMgr().addDrawListener(this);
        } else {
            getPadMgr().addRefreshListener(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing shapeMap here empties it for every user of the same manager.
        getPadMgr().removeListener(this);
        getPadMgr().shapeMap.clear();
        super.onDetachedFromWindow();
    }

    public PadManager getPadMgr() {
        return padMgr;
    }

    /**
     * The manager also becomes the sync target for finished shapes.
     */
    public void setPadMgr(PadManager padMgr) {
        this.padMgr = padMgr;
        setSyncInterface(padMgr);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Must be called before showTextEditor, which uses popup.
     */
    public void initPopup(Activity activity) {
        popup = new ToolPopup(activity);
    }

    /**
     * Read on attach and on every draw; set it before the view is attached so the matching
     * listener is registered.
     */
    public void setDrawShow(boolean drawShow) {
        this.drawShow = drawShow;
    }

    /**
     * Steps the zoom by 0.5, clamps it to 1..3, then resizes the view, and returns the new factor.
     * Example: zooming in from 2.5 gives 3.0; zooming out from 1.0 stays at 1.0 and returns early
     * without resizing.
     */
    public float zoomBy(boolean directIn) {
        if (directIn)
            scale += 0.5f;
        else
            scale -= 0.5f;
        if (scale < 1.0) {
            // We do not permit zooming out to less than 100%.
            scale = 1.0f;
            return scale;
        }
        if (scale >= 3.0) {
            // We do not permit zooming in to more than 300%.
            scale = 3.0f;
        }
        if (scale == 1.0) {
            isZoomed = false;
        } else {
            isZoomed = true;
        }
        applyScale();
        return scale;
    }

    /**
     * Sets any factor, without clamping and without updating isZoomed.
     */
    public float setScale(float _scale) {
        scale = _scale;
        applyScale();
        return scale;
    }

    /**
     * Also re-applies the scale, which resets any pan offset and the layout size.
     */
    public float getScale() {
        applyScale();
        return scale;
    }

    /**
     * contentRect becomes baseRect times scale, moved back to 0,0, and the view's layout size
     * follows it. Example: a 1000 x 562.5 base at scale 2 gives 2000 x 1125.
     */
    private void applyScale() {
        // Apply scale
        contentRect.right = baseRect.right * scale;
        contentRect.top = baseRect.top * scale;
        contentRect.left = baseRect.left * scale;
        contentRect.bottom = baseRect.bottom * scale;
        contentRect.offsetTo(0, 0);
        ViewGroup.LayoutParams p = getLayoutParams();
        p.width = (int) contentRect.width();
        p.height = (int) contentRect.height();
        setLayoutParams(p);
        invalidate();
    }

    /**
     * Moves the page by fX, fY with the same clamping as moveCanvas, but does not update lastTouch
     * or notify moveListener.
     */
    public void pan(float fX, float fY) {

        contentRect.offset(fX, fY);

        if (contentRect.width() < getWidth()) {  //如果缩小前的 contentRect width 小于 手机屏幕宽度
            contentRect.offsetTo((getWidth() - contentRect.width()) / 2, contentRect.top); //如果小于手机的宽度 top不变，left 始终在中间
        } else if (contentRect.left > 0) {
            contentRect.offsetTo(0, contentRect.top); //如果大于手机的宽度 top不变，left点在左边
        } else if (contentRect.right < getWidth()) {
            contentRect.offset(getWidth() - contentRect.right, 0);
        }

        if (contentRect.height() < getHeight()) {
            contentRect.offsetTo(contentRect.left, (getHeight() - contentRect.height()) / 2);
        } else if (contentRect.top > 0) {
            contentRect.offsetTo(contentRect.left, 0);
        } else if (contentRect.bottom < getHeight()) {
            contentRect.offset(0, getHeight() - contentRect.bottom);
        }
        invalidate();

    }

    /**
     * The chosen tool takes effect at the next ACTION_DOWN.
     */
    public void setToolsType(ToolType toolsType) {
        this.toolType = toolsType;
    }

    public void setmToolsPenType(PenType penType) {
        this.penType = penType;
    }

    public void setmToolsPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setmToolsPenProgress(int penProgress) {
        this.penProgress = penProgress;
    }



    public void setmToolsFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setmToolsFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setmToolsFormType(ShapeType formType) {
        this.formType = formType;
    }

    public void setmToolsFormColor(int formColor) {
        this.formColor = formColor;
    }

    public void setmToolsFormWidth(int formWidth) {
        this.formWidth = formWidth;
    }




    public void setmToolsEraserWidth(int eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    /**
     * Receives the unclamped per-event finger delta while panning.
     */
    public interface PadPanListener {
        void onPanned(float x, float y);
    }


    /**
     * The listener receives one anchor point for each locally drawn shape that has pendingNotify
     * set.
     */
    public void setmPaintPadActionUp(ActionUpListener l) {
        actionUpListener = l;
    }

    public void setPaintPadMoveInterface(PadPanListener l) {
        moveListener = l;
    }

    /**
     * 0-based index into colorPalette; when the feature flag is set, a valid
     * ClassConfig.colorIndex overrides it on each draw.
     */
    public void setWhiteBoardbackgroundIndex(int index){
        whiteboardBackgroundIndex = index;
    }

    /**
     * postInvalidate allows this to be called off the UI thread.
     */
    public void setHideDraw(boolean b) {
        hideDraw = b;
        postInvalidate();
    }

    /**
     * Re-runs the layout only when the size differs; after the first layout, this is how a size
     * change reaches updateLayout.
     */
    public void setViewSize(int viewWidth, int viewHeight) {
        if (this.viewWidth!=viewWidth||this.viewHeight!=viewHeight) {
            this.viewWidth=viewWidth;
            this.viewHeight = viewHeight;
            updateLayout();
            postInvalidate();
        }
    }

    /**
     * Receives the editor open, text change and close events from showTextEditor.
     */
    public void setmEditTextInputControl(PadActionListener l) {
        textInputControl = l;
    }

}
