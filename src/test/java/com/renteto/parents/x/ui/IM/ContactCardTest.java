/*
 * Sends a contact card from a private chat. The contact plugin starts the organisation tree for a
 * result, a teacher is picked and confirmed there, and the tree's result is fed back into the chat
 * by hand with receiveResult. The chat must then publish one private message that shows the
 * teacher and the card label. Opening the tree again and leaving without a pick must leave the
 * stored messages at one.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.activity.ConversationActivity;
import com.renteto.parents.x.ui.IM.ui.activity.OrganizationActivity;
import com.renteto.parents.x.ui.IM.ui.fragment.ConversationFragment;
import com.renteto.parents.x.ui.IM.ui.plugin.ContactPluginModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import server.StubApiServer;

/** Organisation tree and contact card: the parent picks a teacher in the tree and the card goes to the chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactCardTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void teacherPickedInTreeIsSentAsCard() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/im/card");
        ImScreens.signIn();
        // A RongToken row for p1 is stored locally before connecting with that same token.
        DaoSessionHelper.getDaoSession().getRongTokenDao().insert(new RongToken("p1@token", "p1"));
        RongIM.connect("p1@token", null);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.renteto.parents.x/conversation/private?targetId=t8&title=x"));
        chat.putExtra("FRIEND", new Friend("t8", "张老师", "", "13900001111", "2"));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The conversation fragment sits in the rong_content container, and the plugin's click
        // takes it and its extension.
        ConversationFragment fragment = (ConversationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rong_content);

        // The plugin's click starts the tree for a result, which the shadow records for the next
        // line.
        new ContactPluginModule().onClick(fragment, fragment.getRongExtension());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        final OrganizationActivity tree = Robolectric.buildActivity(OrganizationActivity.class, pick.intent).setup().get();
        TestApi.await(() -> ImScreens.texts(tree).contains("李老师"));
        assertTrue(ImScreens.texts(tree).contains("教务部"));
        ImScreens.tapRow(tree.getWindow().getDecorView(), "李老师");
        // Tapping the teacher opens a confirm dialog, and its yes row ends the pick and finishes
        // the tree.
        ImScreens.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        assertTrue(tree.isFinishing());
        // The tree finishes with result code 94 after a confirmed pick, and that same code is
        // passed to the chat below.
        assertEquals(94, shadowOf(tree).getResultCode());

        // The tree's result intent goes to the chat by hand, which then sends the card.
        shadowOf(activity).receiveResult(pick.intent, 94, shadowOf(tree).getResultIntent());
        TestApi.await(() -> ImScreens.oneSent(Conversation.ConversationType.PRIVATE, "t8"));
        // The last logged request is the card's publish.
        assertEquals("Im/publishPrivate", server.requests().get(server.requests().size() - 1).path);
        List<String> shown = ImScreens.texts(activity);
        assertTrue(shown.toString(), shown.contains("李老师") && shown.contains("个人名片"));

        // the picker opened again and left without choosing sends no card
        new ContactPluginModule().onClick(fragment, fragment.getRongExtension());
        pick = shadowOf(activity).getNextStartedActivityForResult();
        final OrganizationActivity again = Robolectric.buildActivity(OrganizationActivity.class, pick.intent).setup().get();
        TestApi.await(() -> ImScreens.texts(again).contains("李老师"));
        // The tree finishes without a pick. Code 94 is still passed, so the chat must decide from
        // the result data, not from the code alone.
        again.finish();
        shadowOf(activity).receiveResult(pick.intent, 94, shadowOf(again).getResultIntent());
        // This is still the single card from before.
        assertEquals(1, ImScreens.messages(Conversation.ConversationType.PRIVATE, "t8").size());
    }
}
