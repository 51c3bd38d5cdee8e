/*
 * Signs a parent in through UserSession, opens the message tab of MainActivity against the canned
 * responses under main/messages, and finds the page by looking up the MessageFragment. One test
 * reads two rows, deletes the first through its long-press dialog and taps the remaining timetable
 * message. The other deletes both rows before any waiting and expects an empty list. The @After
 * hook clears the session each test stored.
 */
package com.renteto.parents.x.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.app.ui.MainPagerAdapter;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.After;
import com.renteto.parents.x.ui.message.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StubApiServer;

/**
 * The message tab lists the parent's messages; a long press deletes one after a confirmation,
 * and a tap on a timetable message opens the timetable tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void listDeleteAndOpen() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/main/messages");
        MainActivity activity = openMessageTab();
        final RecyclerView list = (RecyclerView) messagePage(activity).findViewById(R.id.swipe_target);
        // Counts laid-out rows, which appear only after the list has loaded.
        TestApi.await(() -> list.getChildCount() == 2);
        assertEquals("今日课表", text(list.getChildAt(0), R.id.itemNotificationTitle));
        assertEquals("2024-05-01 08:30", text(list.getChildAt(0), R.id.itemNotificationTime));
        assertEquals("周六的课改到上午", text(list.getChildAt(1), R.id.itemNotificationContent));

        // A long press raises the confirmation dialog, whose confirm button is found by its text.
        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestApi.withText(dialog.getWindow().getDecorView(), "确认").performClick();
        // The adapter shrinks first; idling a second lets the list drop the removed row's view so
        // the child count matches.
        TestApi.await(() -> list.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, list.getChildCount());
        assertEquals("课表更新", text(list.getChildAt(0), R.id.itemNotificationTitle));
        // The delete request must have reached the server naming m1.
        assertTrue(TestApi.requested(server, "app/message/MessageManagement/upMessage", "m1"));

        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The tap restarts MainActivity on the timetable page; the default of -1 makes a missing
        // extra fail.
        assertEquals(MainPagerAdapter.TIMETABLE_PAGE, opened.getIntExtra("page", -1));
    }

    @Test
    public void twoDeletesInFlightRemoveTheirOwnRows() throws Exception {
        TestApi.serve("src/test/resources/main/messages");
        MainActivity activity = openMessageTab();
        final RecyclerView list = (RecyclerView) messagePage(activity).findViewById(R.id.swipe_target);
        TestApi.await(() -> list.getChildCount() == 2);

        // The second row is deleted before the first delete's answer has come back.
        list.getChildAt(0).performLongClick();
        TestApi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // The second long press comes straight after the first confirm, before any wait, so both
        // deletes are outstanding at once.
        list.getChildAt(1).performLongClick();
        TestApi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // Each delete must remove its own row, which leaves nothing.
        TestApi.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Signs a parent in and opens the message tab from the nav bar. */
    private static MainActivity openMessageTab() {
        // A parent and a token are stored so the main screen opens signed in.
        UserSession.saveParent(new Parent("p1", "王妈妈", "wang", "13800000000", ""));
        UserSession.saveTokenInfos(new Token(1L, "key-p1", "value-p1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The nav bar's message button carries the platform id android.R.id.message.
        activity.findViewById(android.R.id.message).performClick();
        return activity;
    }

    /**
     * Returns the view of the first MessageFragment the support fragment manager holds, or null
     * when there is none, which makes callers fail on use.
     */
    private static View messagePage(MainActivity activity) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                return fragment.getView();
            }
        }
        return null;
    }
}
