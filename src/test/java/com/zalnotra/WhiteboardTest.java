package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talmeno.common.PaintPad;
import com.talmeno.model.PaintShape;
import com.talmeno.model.TimedEvent;
import com.talmeno.whiteboard.PadManager;
import com.talmeno.whiteboard.WhiteboardController;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.ui.ClassroomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import edusdk.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Draw on the whiteboard: with the pen handed to the student by the teacher, the pen tool's popup
 * picks red and a stroke on the pad goes through the room; the main pad then draws it in red.
 * The teacher's shapes show on the main pad, and the page buttons turn the pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land") // the room screen is held in landscape
public class WhiteboardTest {

    @After
    public void leaveRoom() {
        PadManager.getInstance().clearCurrentPage();
        ClassroomScreens.leaveRoom();
    }

    @Test
    public void penStrokeGoesThroughTheRoomToTheMainPadAndTheTeachersShapeShowsThere() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();
        TKRoomManager teacher = ClassroomScreens.joinMember("王老师", 0);
        teacher.changeUserProperty(TKRoomManager.getInstance().getMySelf().peerId, "__all", "candraw", true);

        room.findViewById(R.id.tools_pen).performClick();
        PopupWindow penPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) penPopup.getContentView().findViewById(R.id.pen_color_select)).getChildAt(3).performClick();

        PaintPad mainPad = room.findViewById(R.id.PaintPad_1);
        PaintPad topPad = room.findViewById(R.id.PaintPad_Top);
        draw(topPad); // the pad shows before the user draws on it
        touch(topPad, MotionEvent.ACTION_DOWN, 40, 40);
        touch(topPad, MotionEvent.ACTION_MOVE, 100, 100);
        touch(topPad, MotionEvent.ACTION_UP, 160, 160);

        List<PaintShape> page = PadManager.getInstance().shapeMap.get("0-1");
        assertEquals(1, page.size());
        assertEquals(0xFFFF0000, page.get(0).color);
        assertEquals(0xFFFF0000, draw(mainPad).getPixel(80, 80));
        assertTrue(PadManager.getInstance().pendingShapes.isEmpty());

        PadManager.getInstance().clearCurrentPage();
        float unit = 960f / mainPad.getHeight(); // shapes travel in units of 1/960 of the pad's height
        // a shape of a kind this client lacks, from a teacher on another client version, is passed over
        teacher.pubMsg(PadManager.SHAPE_MESSAGE, "s0", "__all", "{\"id\":\"s0\",\"key\":\"s0\",\"docId\":\"0\","
                + "\"pageNum\":\"1\",\"type\":\"ft_Triangle\",\"color\":-16776961,\"strokeWidth\":30,"
                + "\"solid\":false,\"points\":[" + point(40, unit) + "]}",
                true, "", "");
        teacher.pubMsg(PadManager.SHAPE_MESSAGE, "s1", "__all", "{\"id\":\"s1\",\"key\":\"s1\",\"docId\":\"0\","
                + "\"pageNum\":\"1\",\"type\":\"ft_markerPen\",\"color\":-16776961,\"strokeWidth\":30,"
                + "\"solid\":false,\"points\":[" + point(40, unit) + "," + point(100, unit) + "," + point(160, unit) + "]}",
                true, "", "");
        ClassroomScreens.settle();
        assertEquals(0xFF0000FF, draw(mainPad).getPixel(80, 80));
    }

    @Test
    public void pageButtonsTurnThePages() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();
        // A whiteboard of three pages: nothing in the room gives one more than one yet.
        java.lang.reflect.Field pages = TimedEvent.class.getDeclaredField("pageCount");
        pages.setAccessible(true);
        pages.setInt(WhiteboardController.getInstance().getCurrentPage(), 3);
        TextView number = room.findViewById(R.id.page_tv_nums);

        room.findViewById(R.id.page_iv_right).performClick();
        room.findViewById(R.id.page_iv_right).performClick();
        room.findViewById(R.id.page_iv_right).performClick();
        assertEquals("3/3", number.getText().toString());
        assertEquals(3, PadManager.getInstance().currentDocument.getPage().getPageNum());
        room.findViewById(R.id.page_iv_left).performClick();
        assertEquals("2/3", number.getText().toString());
        assertEquals(2, PadManager.getInstance().currentDocument.getPage().getPageNum());
    }

    private static String point(int pixels, float unit) {
        return "[" + pixels * unit + "," + pixels * unit + "]";
    }

    /** Draws the pad as its parent does: in a canvas state that is restored after it. */
    private static Bitmap draw(PaintPad pad) {
        Bitmap shown = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        int saved = canvas.save();
        pad.draw(canvas);
        canvas.restoreToCount(saved);
        return shown;
    }

    private static void touch(PaintPad pad, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }
}
