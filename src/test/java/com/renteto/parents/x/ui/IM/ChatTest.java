/*
 * Sends chat text from ConversationActivity while RongIM is connected against the stub server,
 * then checks both the server's log and the texts on screen. The first test expects exactly one
 * publish request, to Im/publishPrivate and naming teacher t9. It also expects the text to be
 * shown with neither the sending nor the failed label. The second test uses a server that refuses
 * the send and waits until the one stored message has the FAILED status, then expects the failed
 * label on screen. firstEditText finds the message input without needing its id.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.ui.IM.ui.activity.ConversationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import server.StubApiServer;

/** Chat: the parent writes to a teacher; the text goes out through Im/publishPrivate and shows as sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void textIsPublishedAndShownAsSent() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/im/chat");
        ImScreens.signIn();
        RongIM.connect("p1@token", null);
        ImScreens.settle();

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.renteto.parents.x/conversation/private?targetId=t9&title=%E6%9D%8E%E8%80%81%E5%B8%88"));
        // The FRIEND extra carries the teacher's record with the same id t9 as the URI.
        intent.putExtra("FRIEND", new Friend("t9", "李老师", "", "13900005678", "2"));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertTrue(ImScreens.texts(activity).contains("李老师"));

        EditText input = firstEditText(activity.getWindow().getDecorView());
        input.setText("下午几点上课？");
        // The send button is found by its visible label, just as the input is found by its type.
        TestApi.withText(activity.getWindow().getDecorView(), "发送").performClick();

        // Waits until the private conversation with t9 holds one sent message.
        TestApi.await(() -> ImScreens.oneSent(Conversation.ConversationType.PRIVATE, "t9"));
        // Any path starting with Im/publish is collected, so a message sent through another
        // publish kind, or sent twice, would break the counts below.
        List<StubApiServer.Request> sent = new java.util.ArrayList<>();
        for (StubApiServer.Request request : server.requests()) {
            if (request.path.startsWith("Im/publish")) {
                sent.add(request);
            }
        }
        assertEquals(1, sent.size());
        assertEquals("Im/publishPrivate", sent.get(0).path);
        assertTrue(sent.get(0).body.contains("t9"));
        List<String> shown = ImScreens.texts(activity);
        assertTrue(shown.contains("下午几点上课？"));
        for (String text : shown) {
            // Neither the sending nor the failed status label may remain beside the sent text.
            assertFalse(text, text.contains("发送中") || text.contains("发送失败"));
        }
    }

    /**
     * Unlike the first test there is no settle after connecting; the wait below covers the send
     * finishing.
     */
    @Test
    public void textRefusedByServerShowsFailed() throws Exception {
        TestApi.serve("src/test/resources/im/chatrefused");
        ImScreens.signIn();
        RongIM.connect("p1@token", null);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.renteto.parents.x/conversation/private?targetId=t6&title=x"));
        intent.putExtra("FRIEND", new Friend("t6", "钱老师", "", "13900004444", "2"));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();

        firstEditText(activity.getWindow().getDecorView()).setText("收到");
        TestApi.withText(activity.getWindow().getDecorView(), "发送").performClick();
        TestApi.await(() -> {
            // Exactly one message is stored for t6 and its status is FAILED, so the refusal was
            // recorded rather than the message being dropped.
            List<Message> stored = ImScreens.messages(Conversation.ConversationType.PRIVATE, "t6");
            return stored.size() == 1 && stored.get(0).getSentStatus() == Message.SentStatus.FAILED;
        });
        List<String> shown = ImScreens.texts(activity);
        assertTrue(shown.toString(), shown.contains("收到") && shown.toString().contains("发送失败"));
    }

    /**
     * Searches depth-first in child order. It returns the root itself when that is an EditText,
     * otherwise the first one found among its descendants, or null when the tree has none.
     */
    private static EditText firstEditText(android.view.View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
