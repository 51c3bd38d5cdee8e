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
import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.ClassroomActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the classroom tests share: the live list with the class the test data names (room301,
 * student 小红), entering it as the user does, the room screen it opens, other members joining
 * the same room through the room stand-in, and leaving the room.
 */
final class ClassroomScreens {
    static final String DATA = "src/test/resources/classroom";
    private static final List<TKRoomManager> members = new ArrayList<>();
    private static ActivityController<ClassroomActivity> roomScreen;

    private ClassroomScreens() {
    }

    /** Opens the live classes screen and waits for the class of the test data to show. */
    static LiveStreamActivity openLiveList() throws Exception {
        TestApi.serve(DATA);
        LiveStreamActivity activity = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        final RecyclerView list = onlineFragment(activity).getView().findViewById(R.id.swipe_target);
        TestApi.await(() -> list.getChildCount() == 1);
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
        TestApi.await(() -> list.getChildCount() == 2);
        return lessons;
    }

    /** Builds the room screen that the activity started. */
    static ClassroomActivity startedRoom(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ClassroomActivity.class.getName(), started.getComponent().getClassName());
        roomScreen = Robolectric.buildActivity(ClassroomActivity.class, started).setup();
        settle();
        return roomScreen.get();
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

    /** Another member (role 0 teacher, 2 student) joins the class's room from a device of its own. */
    static TKRoomManager joinMember(String nickname, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("serial", "room301");
        params.put("userrole", role);
        TKRoomManager member = new TKRoomManager();
        member.joinRoom(RoomClient.host, 80, nickname, params);
        members.add(member);
        settle();
        return member;
    }

    /**
     * Leaves the room the test entered and closes its screen, and the other members leave, so the
     * next test starts outside any room.
     */
    static void leaveRoom() {
        TKRoomManager.getInstance().leaveRoom();
        if (roomScreen != null) {
            roomScreen.destroy();
            roomScreen = null;
        }
        for (TKRoomManager member : members) {
            member.leaveRoom();
        }
        members.clear();
        settle();
    }
}
