/*
 * Sends a course message from a private chat. The course plugin starts SelectCourseWebActivity for
 * a result, and the page's JavaScript bridge is called by reflection the way the page would call
 * it. The page's result is then fed back to the chat by hand. The chat must publish a private
 * message and show the course name.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.activity.ConversationActivity;
import com.renteto.parents.x.ui.IM.ui.activity.SelectCourseWebActivity;
import com.renteto.parents.x.ui.IM.ui.fragment.ConversationFragment;
import com.renteto.parents.x.ui.IM.ui.plugin.CoursePluginModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import server.StubApiServer;

/** Course picker: the course page hands back a course, which is sent to the chat as a course message. */
@RunWith(RobolectricTestRunner.class)
public class CoursePickerTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void coursePickedOnPageIsSent() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/im/course");
        ImScreens.signIn();
        // The stored RongToken for p1 matches the token used to connect.
        DaoSessionHelper.getDaoSession().getRongTokenDao().insert(new RongToken("p1@token", "p1"));
        RongIM.connect("p1@token", null);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.renteto.parents.x/conversation/private?targetId=t7&title=x"));
        chat.putExtra("FRIEND", new Friend("t7", "赵老师", "", "13900002222", "2"));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        ConversationFragment fragment = (ConversationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rong_content);

        new CoursePluginModule().onClick(fragment, fragment.getRongExtension());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        SelectCourseWebActivity page = Robolectric.buildActivity(SelectCourseWebActivity.class, pick.intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.bwv_content);
        // The page must be loaded with a token_key query parameter; the URL itself serves as the
        // failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("view/IM/courseSelection.html?token_key="));

        // The page calls goSendTalk through the bridge with the chosen course.
        Object bridge = shadowOf(web).getJavascriptInterface("BridgeWebViewNative");
        // getMethod finds the public call(String, String, String), and setAccessible lets it be
        // invoked even when the bridge's own class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // The arguments are the action name, a JSON course with id, name and info, and an empty
        // third string.
        call.invoke(bridge, "goSendTalk", "{\"courseId\":\"c7\",\"courseName\":\"三年级数学\",\"courseInfo\":\"周六 9:00\"}", "");
        ImScreens.settle();
        // The goSendTalk call finishes the page with result code 96.
        assertTrue(page.isFinishing());
        assertEquals(96, shadowOf(page).getResultCode());

        // The result is handed to the chat by hand with the same code 96.
        shadowOf(activity).receiveResult(pick.intent, 96, shadowOf(page).getResultIntent());
        TestApi.await(() -> ImScreens.oneSent(Conversation.ConversationType.PRIVATE, "t7"));
        assertEquals("Im/publishPrivate", server.requests().get(server.requests().size() - 1).path);
        // The course name from the JSON shows in the chat.
        assertTrue(ImScreens.texts(activity).contains("三年级数学"));
    }
}
