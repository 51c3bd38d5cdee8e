/*
 * Opens the lesson plan through ClassroomScreens and taps the finished lesson, then builds the
 * room screen from the started intent. It checks the playback bar and the full-screen video item,
 * then presses back. @After leaves the room so the static room state does not reach the next test.
 */
package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.talmeno.util.GeneralUtils;
import com.zalnotra.ui.ClassroomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edusdk.R;

/**
 * Watch a recording: a finished lesson in the lesson plan opens the room screen in its playback
 * form, the playback bar naming the recorded file; the bar's back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @After
    public void leaveRoom() {
        ClassroomScreens.leaveRoom();
    }

    @Test
    public void finishedLessonPlaysItsRecording() throws Exception {
        LookCoursePlanActivity lessons = ClassroomScreens.openLessonPlan();
        RecyclerView list = (RecyclerView) lessons.findViewById(com.renteto.parents.x.R.id.swipe_target);
        // Row 0 is the finished lesson; row 1, the lesson in progress, joins live.
        list.getChildAt(0).performClick();
        assertFalse(GeneralUtils.progressDialog.isShowing());

        ClassroomActivity room = ClassroomScreens.startedRoom(lessons);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rel_play_back_bar).getVisibility());
        // The bar's name field shows the recording's file name from the test data.
        assertEquals("lesson1.mp4", text(room, R.id.tv_back_name));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rel_fullscreen_videoitem).getVisibility());

        room.findViewById(R.id.re_back).performClick();
        // The back button finishes the activity, so isFinishing turns true without any destroy
        // step.
        assertTrue(room.isFinishing());
    }
}
