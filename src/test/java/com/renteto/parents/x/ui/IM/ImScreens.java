package com.renteto.parents.x.ui.IM;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the IM tests share: a signed-in parent, and the texts a screen shows. */
final class ImScreens {
    private ImScreens() {
    }

    /** Parent p1 (王家长, phone 13800001234) is signed in. */
    static void signIn() {
        UserSession.saveParent(new Parent("p1", "王家长", "wang", "13800001234", ""));
        UserSession.saveToken(new Token(1L, "key", "val"));
    }

    /** Lets the main looper run its posted work and a few frames, so lists lay out their rows. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts the activity's window shows. */
    static List<String> texts(Activity activity) {
        settle();
        return TestApi.texts(activity.getWindow().getDecorView());
    }

    /** The stored messages of a conversation, as the store hands them out now. */
    static List<Message> messages(Conversation.ConversationType type, String targetId) {
        final List<Message> out = new ArrayList<>();
        RongIM.getInstance().getMessages(type, targetId, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        settle();
        return out;
    }

    /** True when the conversation holds exactly one message and it was sent. */
    static boolean oneSent(Conversation.ConversationType type, String targetId) {
        List<Message> stored = messages(type, targetId);
        return stored.size() == 1 && stored.get(0).getSentStatus() == Message.SentStatus.SENT;
    }

    /** Taps the row showing text: the nearest view above that text which takes clicks. */
    static void tapRow(View root, String text) {
        View view = TestApi.withText(root, text);
        if (view == null) {
            throw new AssertionError("no row shows " + text + ": " + TestApi.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}
