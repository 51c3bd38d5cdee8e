/*
 * Lists the parent's groups from the stub server in GroupListActivity and checks that each shows
 * its name and kind label. It then checks that tapping a group starts a view intent for the group
 * conversation. That intent must carry the group id in the targetId query parameter and the whole
 * Groups record as a parcelable extra.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.im.ui.activity.GroupListActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Group list: the parent's groups show with their kind, and a tap opens the group chat. */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void groupsShowAndOpenTheirChat() throws Exception {
        TestApi.serve("src/test/resources/im/grouplist");
        ImScreens.signIn();
        final GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // Waiting on one group's name means the list has loaded; the other names and kind labels
        // are then checked in one snapshot.
        TestApi.await(() -> ImScreens.texts(activity).contains("教研群"));
        List<String> shown = ImScreens.texts(activity);
        assertTrue(shown.toString(), shown.contains("三年级一班") && shown.contains("班级") && shown.contains("内部"));

        ImScreens.tapRow(activity.getWindow().getDecorView(), "三年级一班");
        // The started intent is read from the shadow, so the chat screen itself is never built.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("/conversation/group", chat.getData().getPath());
        assertEquals("g1", chat.getData().getQueryParameter("targetId"));
        // The tapped group's record travels in the GROUPS extra.
        assertEquals("三年级一班", ((Groups) chat.getParcelableExtra("GROUPS")).group_name);
    }
}
