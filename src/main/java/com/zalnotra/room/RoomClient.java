/*
 * A single shared client that enters a room, holds its chat list and class state, and passes room
 * server callbacks on to whichever screen has registered through setScreen. enter shows a progress
 * dialog, loads ClassroomConfig, clears the previous room's chat and class flag, and registers
 * itself as the observer before joining so callbacks from the join reach it. The room screen is
 * started only when the join returns JOIN_OK. Callbacks that change chat or class state post their
 * screen and notify work to the main thread, and screen, callback and notify may each be null and
 * are checked at every use.
 */
package com.zalnotra.room;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talmeno.util.EventDispatcher;
import com.talmeno.util.GeneralUtils;
import com.talmeno.whiteboard.ClassConfig;
import com.talmeno.whiteboard.PadManager;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.entity.ChatMessage;
import com.zalnotra.interfaces.ClassroomCallback;
import com.zalnotra.interfaces.ClassroomNotify;
import com.zalnotra.message.MessageCenter;
import com.zalnotra.ui.ClassroomActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import edusdk.R;

/**
 * Entry to the live classroom. joinRoom enters a live room with the app's login map (servername,
 * userrole, host, port, serial, nickname, domain, password, clientType) and opens the room screen;
 * joinPlayBackRoom does the same for a recording ("host=..&serial=..&type=3&path=.."). The result
 * goes to the app's ClassroomCallback (0 when entered), room notices to its ClassroomNotify. While
 * in a room this client takes what the room server pushes: chat lines, members coming in and
 * leaving, members' property changes, whiteboard shapes and the class start ("ClassBegin"
 * published or deleted); every signalling message is also dispatched as event 103 to the room
 * pages.
 */
public class RoomClient implements TKRoomManager.RoomObserver {
    /**
     * The room server's host: the setting tk_room_host, read when the classroom is set up.
     */
    public static String host;
    /**
     * Message name checked in both onRemotePubMsg and onRemoteDelMsg: publishing it starts the
     * class, deleting it ends it.
     */
    public static final String CLASS_BEGIN = "ClassBegin";
    public static final int EVENT_ROOM_MESSAGE = 103;

    private static final RoomClient instance = new RoomClient();
    /**
     * Bound to the main looper, so whatever thread the room manager calls back on, the chat list
     * and the screen and notify calls run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ClassroomCallback callback;
    private ClassroomNotify notify;
    /**
     * The same list object is handed to the screen's adapter through getChatMessages, so it is
     * appended to only in postChat on the main thread; enter clears it on the caller's thread.
     */
    private final ArrayList<ChatMessage> chatMessages = new ArrayList<>();
    private RoomScreen screen;
    /**
     * Set directly on the callback thread in setClassStarted; only the notification is posted to
     * the main thread.
     */
    private boolean classStarted;
    private long classStartTime;

    public static RoomClient getInstance() {
        return instance;
    }

    public void setCallbacks(ClassroomCallback callback, ClassroomNotify notify) {
        this.callback = callback;
        this.notify = notify;
    }

    public void joinRoom(Activity activity, Map<String, Object> params) {
        enter(activity, params, null);
    }

    /**
     * Enters the recording named by the parameter string; its path is what the room screen plays.
     */
    public void joinPlayBackRoom(Activity activity, String playbackParams) {
        // Splits at the first '=' of each '&' pair, so a value may itself hold '='; pairs with no
        // '=' or an empty key are skipped. Values stay strings with no URL decoding, e.g.
        // "host=h&serial=5&type=3&path=/a/b" gives host "h", serial "5", type "3", path "/a/b".
        Map<String, Object> params = new HashMap<>();
        for (String pair : playbackParams.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                params.put(pair.substring(0, split), pair.substring(split + 1));
            }
        }
        Object path = params.get("path");
        // A missing path becomes "" rather than null, because enter treats only null as a live
        // room, so the screen still opens in playback mode.
        enter(activity, params, path == null ? "" : path.toString());
    }

    private void enter(Activity activity, Map<String, Object> params, String playbackPath) {
        // Any dialog left from an earlier join is closed first, so the shared progressDialog field
        // holds only this one.
        GeneralUtils.dismissProgressDialog();
        GeneralUtils.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.tk_joining_room));
        ClassroomConfig.load(params);
        chatMessages.clear();
        classStarted = false;
        TKRoomManager manager = TKRoomManager.getInstance();
        manager.setObserver(this);
        // Port defaults to 80; a value that is not a whole number makes parseInt throw and the
        // join is not attempted.
        int port = 80;
        Object portValue = params.get("port");
        if (portValue != null) {
            port = Integer.parseInt(portValue.toString());
        }
        Object nickname = params.get("nickname");
        int code = manager.joinRoom(hostOf(params), port, nickname == null ? "" : nickname.toString(), params);
        // The callback gets every join code, 0 included; without a callback the progress dialog is
        // closed here, otherwise it is left open.
        if (callback != null) {
            callback.showErrorCode(code);
        } else {
            GeneralUtils.dismissProgressDialog();
        }
        // Only a successful join opens the room screen; the playback extra is added only for
        // joinPlayBackRoom.
        if (code == TKRoomManager.JOIN_OK) {
            Intent intent = new Intent(activity, ClassroomActivity.class);
            if (playbackPath != null) {
                intent.putExtra(ClassroomActivity.EXTRA_PLAYBACK_PATH, playbackPath);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * A "host" parameter overrides the static host; with neither set, null is passed to joinRoom.
     */
    private static String hostOf(Map<String, Object> params) {
        Object value = params.get("host");
        return value == null ? host : value.toString();
    }

    public void leaveRoom() {
        TKRoomManager.getInstance().leaveRoom();
    }

    public ArrayList<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    /**
     * When the class began (the time of its "ClassBegin" message), in milliseconds.
     */
    public long getClassStartTime() {
        return classStartTime;
    }

    public void setScreen(RoomScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRoomJoined() {
        // Marks the whiteboard ready and clears shapes left from any earlier room.
        ClassConfig.isReady = true;
        PadManager.getInstance().clear();
    }

    @Override
    public void onRoomLeft() {
        // Clears readiness before notifying, then tells the message center's page and the screen,
        // which finishes itself.
        ClassConfig.isReady = false;
        MessageCenter.getInstance().onRoomLeave();
        if (screen != null) {
            screen.onRoomLeft();
        }
    }

    @Override
    public void onUserJoined(RoomUser user, boolean inList) {
        // Join and leave notices go into the chat list and also rebuild the member tiles, since
        // the member set changed.
        postChat(ChatMessage.joinNotice(user, true), true);
    }

    @Override
    public void onUserLeft(RoomUser user) {
        postChat(ChatMessage.joinNotice(user, false), true);
    }

    @Override
    public void onUserPropertyChanged(RoomUser user, String key, Object value, String fromId) {
        if (screen != null) {
            screen.onUsersChanged();
        }
    }

    @Override
    public void onMessageReceived(RoomUser from, JSONObject message, long ts) {
        // The chat line is the message's "msg" field, which optString turns into "" when absent;
        // the message center gets the whole JSON as text.
        postChat(new ChatMessage(from, message.optString("msg"), false), false);
        MessageCenter.getInstance().onChatMessage(message.toString());
    }

    @Override
    public void onRemotePubMsg(String id, String name, long ts, Object data, boolean inList, String fromId,
                               String associatedMsgID, String associatedUserID) {
        // Shape messages go to the pad and ClassBegin records its timestamp as the start time;
        // whichever branch runs, the message is then dispatched as event 103.
        if (PadManager.SHAPE_MESSAGE.equals(name)) {
            PadManager.getInstance().onShapeMessage(String.valueOf(data), fromId, inList);
        } else if (CLASS_BEGIN.equals(name)) {
            // The time is stored before setClassStarted checks for a change, so a repeated
            // ClassBegin updates the start time without a second notification.
            classStartTime = ts;
            setClassStarted(true);
        }
        // True only when the sender is this user; a null fromId gives false.
        boolean isOwner = fromId != null && fromId.equals(TKRoomManager.getInstance().getMySelf().peerId);
        EventDispatcher.getInstance().dispatchEvent(EVENT_ROOM_MESSAGE, isOwner, fromId, name, ts, data, inList,
                associatedMsgID, associatedUserID, id, new JSONObject());
    }

    @Override
    public void onRemoteDelMsg(String id, String name, long ts, Object data, String fromId) {
        if (PadManager.SHAPE_MESSAGE.equals(name)) {
            PadManager.getInstance().onShapeDeleted(id);
        } else if (CLASS_BEGIN.equals(name)) {
            setClassStarted(false);
        }
    }

    /**
     * The add runs on the main thread so the adapter never sees the list change off it; with no
     * screen the line is still kept and shown when a screen registers.
     */
    private void postChat(final ChatMessage chat, final boolean usersChanged) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                chatMessages.add(chat);
                if (screen != null) {
                    screen.onChatChanged();
                    if (usersChanged) {
                        screen.onUsersChanged();
                    }
                }
            }
        });
    }

    /**
     * A call with the state it already has returns at once, so only real changes reach notify and
     * the screen.
     */
    private void setClassStarted(final boolean started) {
        if (classStarted == started) {
            return;
        }
        classStarted = started;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (notify != null) {
                    if (started) {
                        notify.onClassStarted();
                    } else {
                        notify.onClassEnded();
                    }
                }
                if (screen != null) {
                    screen.onClassStateChanged(started);
                }
            }
        });
    }

    /**
     * The room screen showing the room.
     */
    public interface RoomScreen {
        void onChatChanged();

        void onUsersChanged();

        void onClassStateChanged(boolean started);

        void onRoomLeft();
    }
}
