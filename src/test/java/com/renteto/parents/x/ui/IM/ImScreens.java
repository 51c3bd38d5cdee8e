package com.renteto.parents.x.ui.IM;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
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
        return texts(activity.getWindow().getDecorView());
    }

    /** Every shown text under root, depth first. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first shown TextView (or Button) under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no row shows " + text + ": " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
