package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.fragment.OnLineLiveStreamFragment;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.ui.ClassroomActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the classroom tests share: the live list with the class the test data names (room301,
 * student 小红), entering it as the user does, the room screen it opens, and leaving the room.
 */
final class ClassroomScreens {
    static final String DATA = "src/test/resources/classroom";

    private ClassroomScreens() {
    }

    /** Opens the live classes screen and waits for the class of the test data to show. */
    static LiveStreamActivity openLiveList() throws Exception {
        TestApi.serve(DATA);
        LiveStreamActivity activity = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        final RecyclerView list = onlineFragment(activity).getView().findViewById(R.id.swipe_target);
        TestApi.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        return activity;
    }

    static OnLineLiveStreamFragment onlineFragment(LiveStreamActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnLineLiveStreamFragment) {
                return (OnLineLiveStreamFragment) fragment;
            }
        }
        throw new AssertionError("no live list page");
    }

    /** The first row of the live list. */
    static RecyclerView.ViewHolder firstRow(LiveStreamActivity activity) {
        RecyclerView list = onlineFragment(activity).getView().findViewById(R.id.swipe_target);
        return list.findViewHolderForAdapterPosition(0);
    }

    /** Taps 查看课程 on the class in the live list and waits for its two lessons to show. */
    static LookCoursePlanActivity openLessonPlan() throws Exception {
        LiveStreamActivity live = openLiveList();
        firstRow(live).itemView.findViewById(R.id.tv_see_course).performClick();
        Intent plan = shadowOf(live).getNextStartedActivity();
        LookCoursePlanActivity lessons = Robolectric.buildActivity(LookCoursePlanActivity.class, plan).setup().get();
        final RecyclerView list = (RecyclerView) lessons.findViewById(R.id.swipe_target);
        TestApi.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        return lessons;
    }

    /** Builds the room screen that the activity started. */
    static ClassroomActivity startedRoom(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ClassroomActivity.class.getName(), started.getComponent().getClassName());
        ClassroomActivity room = Robolectric.buildActivity(ClassroomActivity.class, started).setup().get();
        settle();
        return room;
    }

    /** Taps 进入教室 on the class in the live list and returns the room screen it opens. */
    static ClassroomActivity joinFromLiveList() throws Exception {
        LiveStreamActivity list = openLiveList();
        firstRow(list).itemView.findViewById(R.id.tv_goto_classroom).performClick();
        return startedRoom(list);
    }

    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Leaves the room the test entered, so the next test starts outside any room. */
    static void leaveRoom() {
        TKRoomManager.getInstance().leaveRoom();
        settle();
    }
}
