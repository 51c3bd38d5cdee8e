/*
 * Opens GroupSettingActivity for a group that is stored locally and passed in its intent, with
 * RongIM connected against the stub server. After the members load, the pin and do-not-disturb
 * switches are flipped and read back from RongIM through result callbacks. Dissolving the group
 * must then post Im/dismiss, finish with result code 501 and delete the local row. The callback
 * helper moves RongIM's asynchronous answers into one-element arrays that the test reads after
 * settling.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.activity.GroupSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import server.StubApiServer;

/** Group settings: the members show, pin and do-not-disturb are kept, and the owner dissolves the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void ownerSeesMembersPinsAndDissolves() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/im/groupsettings");
        ImScreens.signIn();
        RongIM.connect("p1@token", null);

        // The group is inserted locally and also passed in the intent, and the dissolve step must
        // remove this row.
        Groups group = new Groups("g1", "三年级一班", "", "2", "2024-09-01");
        DaoSessionHelper.getDaoSession().getGroupsDao().insert(group);
        Intent intent = new Intent();
        intent.putExtra("GROUPS", group);
        // The screen gets both the record and the id g1.
        intent.putExtra("GROUP_ID", "g1");
        final GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        // Members load from the server, and a teacher's name showing means they have arrived.
        TestApi.await(() -> ImScreens.texts(activity).contains("李老师"));
        List<String> shown = ImScreens.texts(activity);
        assertTrue(shown.contains("三年级一班"));
        assertTrue(shown.contains("2"));
        assertTrue(shown.contains("孩子：王小明"));

        ((CompoundButton) activity.findViewById(R.id.sw_group_top)).performClick();
        ((CompoundButton) activity.findViewById(R.id.sw_group_notification)).performClick();
        ImScreens.settle();
        // One-element arrays let the anonymous callbacks, which can only capture final variables,
        // hand their results out.
        final Conversation[] conversation = new Conversation[1];
        final Conversation.ConversationNotificationStatus[] status = new Conversation.ConversationNotificationStatus[1];
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, "g1", callback(conversation));
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, "g1", callback(status));
        // The arrays are read only after this settle, once both callbacks have had their chance to
        // fill them.
        ImScreens.settle();
        assertTrue(conversation[0].isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, status[0]);

        activity.findViewById(R.id.btn_dissolve).performClick();
        // The confirm dialog's yes row starts the dissolve.
        TestApi.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        TestApi.await(activity::isFinishing);
        // The screen finishes with code 501 after dissolving.
        assertEquals(501, shadowOf(activity).getResultCode());
        assertEquals("Im/dismiss", server.requests().get(server.requests().size() - 1).path);
        // g1 was the only group inserted here, and dissolving must remove it from the local table.
        assertEquals(0, DaoSessionHelper.getDaoSession().getGroupsDao().count());
    }

    /**
     * onSuccess stores the answer in slot 0. onError stores nothing, so a failed query leaves null
     * and the assertion that reads it fails.
     */
    private static <T> RongIMClient.ResultCallback<T> callback(final T[] into) {
        return new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                into[0] = t;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        };
    }
}
