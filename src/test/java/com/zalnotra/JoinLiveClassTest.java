/*
 * Each test opens the live list or the lesson plan through ClassroomScreens, taps into the class,
 * and builds the room screen from the intent that was started. One test adds a teacher through
 * joinMember and drives the class begin and end with its room messages. Time moves only through
 * the main looper's idleFor, so the timer values are exact. Every test leaves its room in @After,
 * because the room manager and the member list in ClassroomScreens are static and would otherwise
 * carry over.
 */
package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;
import static com.renteto.parents.testing.TestApi.text;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.talmeno.util.GeneralUtils;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.ClassroomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import edusdk.R;

/**
 * Join a live class, from the live list (进入教室) and from the lesson plan (a lesson in
 * progress): the joining dialog closes with no error (the callback got 0) and the room screen
 * shows the room and a tile for the user. Once the teacher begins the class the title bar counts
 * the time since, until the teacher ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinLiveClassTest {

    /**
     * Runs even when a test fails, so a failed test still leaves no user in room301 for the next
     * one.
     */
    @After
    public void leaveRoom() {
        ClassroomScreens.leaveRoom();
    }

    @Test
    public void enterClassroomFromTheLiveListOpensTheRoom() throws Exception {
        LiveStreamActivity list = ClassroomScreens.openLiveList();
        TextView enter = ClassroomScreens.firstRow(list).itemView.findViewById(com.renteto.parents.x.R.id.tv_goto_classroom);
        assertEquals("进入教室", enter.getText().toString());

        enter.performClick();
        // A closed progress dialog and a window alpha back at exactly 1.0 (zero tolerance)
        // together show that the join flow finished.
        assertFalse(GeneralUtils.progressDialog.isShowing());
        assertEquals(1.0f, list.getWindow().getAttributes().alpha, 0f);

        // startedRoom checks that the started intent targets ClassroomActivity, then idles the
        // looper five times for 20 ms so the room can settle.
        ClassroomActivity room = ClassroomScreens.startedRoom(list);
        assertEquals("room301", text(room, R.id.txt_class_begin));
        ViewGroup tiles = room.findViewById(R.id.rel_students);
        // Only the user is in the room, so there is exactly one tile.
        assertEquals(1, tiles.getChildCount());
        assertEquals("小红", ((TextView) tiles.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void lessonInProgressInTheLessonPlanOpensTheRoom() throws Exception {
        LookCoursePlanActivity lessons = ClassroomScreens.openLessonPlan();
        RecyclerView list = (RecyclerView) lessons.findViewById(com.renteto.parents.x.R.id.swipe_target);
        // Row 1 is the lesson in progress. Row 0, the finished lesson, opens playback instead.
        list.getChildAt(1).performClick();
        assertFalse(GeneralUtils.progressDialog.isShowing());
        assertEquals(1.0f, lessons.getWindow().getAttributes().alpha, 0f);

        ClassroomActivity room = ClassroomScreens.startedRoom(lessons);
        assertEquals("room301", text(room, R.id.txt_class_begin));
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.rel_students)).getChildCount());
    }

    @Test
    public void classTimerRunsFromTheClassBeginToItsEnd() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();
        TKRoomManager teacher = ClassroomScreens.joinMember("王老师", 0);
        // The class-begin message goes to "__all" with the save flag set to true.
        teacher.pubMsg(RoomClient.CLASS_BEGIN, RoomClient.CLASS_BEGIN, "__all", "{}", true, "", "");
        // 3725500 ms is 3600000 + 120000 + 5000 + 500. The timer shows 01:02:05, so the half
        // second is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3725_500)); // 1 h 2 min 5.5 s
        assertEquals(View.VISIBLE, room.findViewById(R.id.lin_time).getVisibility());
        assertEquals("01:02:05", timer(room));

        teacher.delMsg(RoomClient.CLASS_BEGIN, RoomClient.CLASS_BEGIN, "__all", "");
        // After the end message, ten more seconds pass. The unchanged 01:02:05 below proves that
        // the timer stopped instead of counting on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("已经下课了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.lin_time).getVisibility());
        assertEquals("01:02:05", timer(room));
    }

    /**
     * Joins the hour, minute and second text views with colons, in the same shape as the expected
     * values.
     */
    private static String timer(ClassroomActivity room) {
        return ((TextView) room.findViewById(R.id.txt_hour)).getText() + ":" + ((TextView) room.findViewById(R.id.txt_min)).getText()
                + ":" + ((TextView) room.findViewById(R.id.txt_ss)).getText();
    }
}
