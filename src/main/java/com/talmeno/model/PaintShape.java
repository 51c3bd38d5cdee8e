package com.talmeno.model;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * One shape on a whiteboard page. rawPoints are in storage units (page height 960), points the
 * same points as fractions of the page; rectangles and ellipses keep their later points as offsets
 * from the first. key names the shape in the room, docId and pageNum its page.
 */
public class PaintShape {
    public String id;
    public String key;
    public String docId;
    public String pageNum;
    public ShapeType type;
    public int layer;
    public int strokeWidth;
    public int color;
    public boolean solid;
    public boolean visible = true;
    public int status;
    public String text;
    public ArrayList<PointF> points = new ArrayList<>();
    public List<PointF> rawPoints = new ArrayList<>();
    public PointF endPoint;
    public PointF rawEndPoint;
    public Path path;
    public Rect bounds;
    public Region region;
    /**
     * Set when the shape arrives live, so the pad reports where it ends once; shapes from the saved
     * history are remote and report nothing.
     */
    public boolean pendingNotify;
    public boolean isRemote;
    /**
     * Peer id of the user who drew the shape.
     */
    public String actionId;

    public enum ShapeType {
        ft_line, ft_arrowLine, ft_Ellipse, ft_Rectangle, ft_Text, ft_markerPen, ft_Eraser
    }
}
