/*
 * Keeps the whiteboard's shapes per page and moves them between a local pending list and the room.
 * A finished shape goes out through syncShape as JSON built by toJson. The room's copy comes back
 * through onShapeMessage, is parsed by fromJson and added to the list for its page key.
 * finishRedraw later drops pending shapes whose id now appears in shapeMap. Every change to the
 * stored shapes or the document ends in requestRedraw, while init supplies the context and a
 * default document, and release drops listeners and the document.
 */
package com.talmeno.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.ImageView;

import com.talmeno.callback.SyncInterface;
import com.talmeno.listener.CaptureListener;
import com.talmeno.model.DocumentInfo;
import com.talmeno.model.PaintShape;
import com.velmeren.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shapes of the whiteboard pages, shared by the pads. A shape drawn here waits in pendingShapes
 * (the top pad shows it) while it goes to the room as a "SharpsChange" message; when the room
 * hands it back it is filed in shapeMap under "docId-pageNum", where the main pad draws it, and
 * leaves pendingShapes.
 */
public class PadManager implements SyncInterface {
    /**
     * Message name for both publishing and deleting, so clearCurrentPage deletes exactly the
     * messages syncShape publishes.
     */
    public static final String SHAPE_MESSAGE = "SharpsChange";

    /**
     * Volatile so a thread that reads a non-null value in getInstance's unlocked check sees a
     * fully built manager.
     */
    private static volatile PadManager instance;

    public Context context;
    public DocumentInfo currentDocument;
    /**
     * Shapes the room has confirmed, keyed by page; the lists onShapeMessage creates are
     * copy-on-write, so onShapeDeleted can remove from them while iterating.
     */
    public Map<String, List<PaintShape>> shapeMap = new HashMap<>();
    /**
     * Shapes sent but not yet seen back; copy-on-write so finishRedraw can remove entries inside
     * its own loop, which walks a snapshot.
     */
    public List<PaintShape> pendingShapes = new CopyOnWriteArrayList<>();
    public com.talmeno.model.Marker cursorMarker;

    private final List<PadRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private final List<PadDrawListener> drawListeners = new CopyOnWriteArrayList<>();
    /**
     * Filled in pairs with topCaptureImgs by addCaptureImgs, but each list is emptied on its own
     * by the remove methods.
     */
    private final List<ImageView> mainCaptureImgs = new ArrayList<>();
    private final List<ImageView> topCaptureImgs = new ArrayList<>();
    private CaptureListener captureListener;

    /**
     * The outer check skips locking once the instance exists; the inner one stops a second
     * instance when two threads pass the outer check together.
     */
    public static PadManager getInstance() {
        if (instance == null) {
            synchronized (PadManager.class) {
                if (instance == null) {
                    instance = new PadManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // A document already set survives repeated init calls; only the first call, or one after
        // release, creates the default.
        if (currentDocument == null) {
            currentDocument = new DocumentInfo("0", 1, "whiteboard");
        }
    }

    public void setCaptureListener(CaptureListener listener) {
        this.captureListener = listener;
    }

    public Bitmap getBitmap() {
        return currentDocument == null ? null : currentDocument.getBitmap();
    }

    /**
     * A fresh key for a new shape.
     */
    public String getDocumentKey() {
        // A random UUID's 36-character text minus its four hyphens, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void updateDocument(DocumentInfo document) {
        currentDocument = document;
        requestRedraw();
    }

    public void addRefreshListener(PadRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void addDrawListener(PadDrawListener listener) {
        drawListeners.add(listener);
    }

    /**
     * The object may be either kind of listener; List.remove leaves a list unchanged when it does
     * not hold it, so trying both lists is harmless.
     */
    public void removeListener(Object listener) {
        refreshListeners.remove(listener);
        drawListeners.remove(listener);
    }

    /**
     * Called by the main pad after each pass: shapes it now draws from shapeMap leave
     * pendingShapes, and the top pad redraws without them.
     */
    public void finishRedraw() {
        boolean removed = false;
        for (PaintShape pending : pendingShapes) {
            // Matched by id against every page, so a shape counts as filed whichever page it
            // landed on.
            if (isFiled(pending.id)) {
                pendingShapes.remove(pending);
                removed = true;
            }
        }
        // Only the draw listeners are asked, and only when a shape left, so a pass that changes
        // nothing starts no further redraw.
        if (removed) {
            for (PadDrawListener listener : drawListeners) {
                listener.requestRedrawDelayed();
            }
        }
    }

    private boolean isFiled(String id) {
        for (List<PaintShape> shapes : shapeMap.values()) {
            for (PaintShape shape : shapes) {
                if (shape.id.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void requestRedraw() {
        // Refresh listeners are asked for an immediate redraw, draw listeners for a delayed one.
        for (PadRefreshListener listener : refreshListeners) {
            listener.requestRedraw();
        }
        for (PadDrawListener listener : drawListeners) {
            listener.requestRedrawDelayed();
        }
    }

    /**
     * Sends a finished shape to the room, saved, to every member.
     */
    @Override
    public void syncShape(int code, PaintShape shape) {
        // Only code 1 publishes; any other code returns without touching the shape.
        if (code != 1) {
            return;
        }
        // actionId is not written by toJson; the receiving side sets its own from the sender id in
        // onShapeMessage.
        shape.actionId = TKRoomManager.getInstance().getMySelf().peerId;
        try {
            TKRoomManager.getInstance().pubMsg(SHAPE_MESSAGE, shape.key, "__all", toJson(shape).toString(), true,
                    "", "");
        } catch (JSONException e) {
            // On a JSON error nothing is published.
            e.printStackTrace();
        }
    }

    /**
     * A shape message from the room: the shape is filed under its page. Shapes from the saved
     * history (inList) are marked remote, live ones report where they end once.
     */
    public void onShapeMessage(String data, String fromId, boolean inList) {
        try {
            // fromJson throws JSONException for a missing required field and
            // IllegalArgumentException for an unknown type name; both are caught below, so the
            // shape is dropped and no redraw happens.
            PaintShape shape = fromJson(new JSONObject(data));
            shape.actionId = fromId;
            // History shapes get isRemote true and pendingNotify false; live ones the reverse.
            shape.isRemote = inList;
            shape.pendingNotify = !inList;
            // Same format clearCurrentPage builds, e.g. docId "7" and pageNum "2" give "7-2".
            String pageKey = shape.docId + "-" + shape.pageNum;
            List<PaintShape> shapes = shapeMap.get(pageKey);
            // The first shape for a page creates its list.
            if (shapes == null) {
                shapes = new CopyOnWriteArrayList<>();
                shapeMap.put(pageKey, shapes);
            }
            shapes.add(shape);
            requestRedraw();
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * A shape message deleted in the room: its shape leaves its page.
     */
    public void onShapeDeleted(String key) {
        // Every shape with this key is removed, on every page.
        for (List<PaintShape> shapes : shapeMap.values()) {
            for (PaintShape shape : shapes) {
                if (key.equals(shape.key)) {
                    shapes.remove(shape);
                }
            }
        }
        requestRedraw();
    }

    /**
     * Takes every shape off the current page, in the room too.
     */
    public void clearCurrentPage() {
        // With no document there is no current page, so nothing is deleted.
        if (currentDocument == null) {
            return;
        }
        String pageKey = currentDocument.getPage().getDocId() + "-" + currentDocument.getPage().getPageNum();
        List<PaintShape> shapes = shapeMap.get(pageKey);
        if (shapes != null) {
            for (PaintShape shape : shapes) {
                // Only the room's messages are deleted here; shapeMap is left as it is, and
                // onShapeDeleted removes shapes by key.
                TKRoomManager.getInstance().delMsg(SHAPE_MESSAGE, shape.key, "__all", "");
            }
        }
    }

    /**
     * Screenshot images laid over the main and the top pad.
     */
    public void addCaptureImgs(ImageView main, ImageView top) {
        mainCaptureImgs.add(main);
        topCaptureImgs.add(top);
    }

    public void removeMainCaptureImg(ImageView image) {
        mainCaptureImgs.remove(image);
    }

    public void removeTopCaptureImg(ImageView image) {
        topCaptureImgs.remove(image);
    }

    /**
     * Forgets every page's shapes and the screenshots laid on them.
     */
    public void clear() {
        // State is emptied before the capture listener and the redraw, so both see empty pages.
        shapeMap.clear();
        pendingShapes.clear();
        cursorMarker = null;
        mainCaptureImgs.clear();
        topCaptureImgs.clear();
        if (captureListener != null) {
            captureListener.onClearAll();
        }
        requestRedraw();
    }

    public void release() {
        // Runs while listeners are still registered, so they get the final empty redraw before
        // being dropped.
        clear();
        refreshListeners.clear();
        drawListeners.clear();
        captureListener = null;
        // getBitmap returns null from now on, until init sets a default document again.
        currentDocument = null;
    }

    private static JSONObject toJson(PaintShape shape) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", shape.id);
        json.put("key", shape.key);
        json.put("docId", shape.docId);
        json.put("pageNum", shape.pageNum);
        // The enum name is sent, and fromJson reads it back with valueOf.
        json.put("type", shape.type.name());
        json.put("color", shape.color);
        json.put("strokeWidth", shape.strokeWidth);
        json.put("solid", shape.solid);
        // A null text is sent as "", so the receiver's shape gets "" rather than null.
        json.put("text", shape.text == null ? "" : shape.text);
        JSONArray points = new JSONArray();
        for (PointF point : shape.rawPoints) {
            // Each point becomes a two-element array, e.g. (10.5, 20) gives [10.5,20].
            points.put(new JSONArray().put(point.x).put(point.y));
        }
        json.put("points", points);
        // "end" is written only when set; fromJson reads it with optJSONArray, so leaving it out
        // is expected.
        if (shape.rawEndPoint != null) {
            json.put("end", new JSONArray().put(shape.rawEndPoint.x).put(shape.rawEndPoint.y));
        }
        return json;
    }

    private static PaintShape fromJson(JSONObject json) throws JSONException {
        PaintShape shape = new PaintShape();
        shape.id = json.getString("id");
        shape.key = json.getString("key");
        shape.docId = json.getString("docId");
        shape.pageNum = json.getString("pageNum");
        shape.type = PaintShape.ShapeType.valueOf(json.getString("type"));
        shape.color = json.getInt("color");
        shape.strokeWidth = json.getInt("strokeWidth");
        shape.solid = json.getBoolean("solid");
        shape.text = json.optString("text");
        // Every received shape starts visible with status 0, whatever the sender had.
        shape.visible = true;
        shape.status = 0;
        JSONArray points = json.getJSONArray("points");
        for (int i = 0; i < points.length(); i++) {
            JSONArray point = points.getJSONArray(i);
            shape.rawPoints.add(new PointF((float) point.getDouble(0), (float) point.getDouble(1)));
        }
        JSONArray end = json.optJSONArray("end");
        if (end != null) {
            shape.rawEndPoint = new PointF((float) end.getDouble(0), (float) end.getDouble(1));
        }
        return shape;
    }

    public interface PadRefreshListener {
        void requestRedraw();
    }

    public interface PadDrawListener {
        void requestRedrawDelayed();
    }
}
