// Stand-in for the classroom SDK's room manager (com.velmeren.room.TKRoomManager) and the room
// server behind it, which can't be had: an in-process room server. joinRoom puts this client's
// user in the room of the serial it is given (rooms are kept while the process runs); pubMsg keeps
// the room's saved signalling messages and delivers each message to the members it is addressed
// to; delMsg removes a saved one; sendMessage is room chat. The observer (one, the room client)
// hears what the server would push. play* bind a stream to a renderer; no media arrives here, so
// renderers get no frames.
package com.velmeren.room;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TKRoomManager {
    /**
     * Join results: 0 joined; 4007 no room serial was given.
     */
    public static final int JOIN_OK = 0;
    public static final int JOIN_NO_ROOM = 4007;

    private static volatile TKRoomManager instance;
    private static final Map<String, Room> rooms = new HashMap<>();

    private Context context;
    private RoomObserver observer;
    private RoomUser mySelf = new RoomUser();
    private Room room;
    private final Map<String, SurfaceViewRenderer> playing = new HashMap<>();

    public static TKRoomManager getInstance() {
        if (instance == null) {
            synchronized (TKRoomManager.class) {
                if (instance == null) {
                    instance = new TKRoomManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setObserver(RoomObserver observer) {
        this.observer = observer;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    public RoomUser getUser(String peerId) {
        return room == null || peerId == null ? null : room.users.get(peerId);
    }

    public List<RoomUser> getUsers() {
        return room == null ? new ArrayList<RoomUser>() : new ArrayList<>(room.users.values());
    }

    public String getRoomName() {
        return room == null ? "" : room.serial;
    }

    /**
     * Joins the room named by params' "serial" as the user named nickname, with the role in
     * "userrole". The user's peer id is new for each join. Teachers may draw from the start.
     */
    public synchronized int joinRoom(String host, int port, String nickname, Map<String, Object> params) {
        Object serial = params.get("serial");
        if (serial == null || TextUtils.isEmpty(serial.toString())) {
            return JOIN_NO_ROOM;
        }
        leaveRoom();
        synchronized (rooms) {
            room = rooms.get(serial.toString());
            if (room == null) {
                room = new Room(serial.toString());
                rooms.put(room.serial, room);
            }
        }
        mySelf = new RoomUser();
        mySelf.peerId = UUID.randomUUID().toString();
        mySelf.nickName = nickname == null ? "" : nickname;
        mySelf.role = parseRole(params.get("userrole"));
        mySelf.canDraw = mySelf.role == 0;
        Object clientType = params.get("clientType");
        mySelf.properties.put("devicetype", "AndroidPhone");
        if (clientType != null) {
            mySelf.properties.put("clientType", clientType.toString());
        }
        List<RoomUser> already = new ArrayList<>(room.users.values());
        room.users.put(mySelf.peerId, mySelf);
        if (observer != null) {
            observer.onRoomJoined();
            for (RoomUser user : already) {
                observer.onUserJoined(user, true);
            }
            for (Message saved : room.saved.values()) {
                observer.onRemotePubMsg(saved.id, saved.name, saved.ts, saved.data, true, saved.fromId,
                        saved.associatedMsgID, saved.associatedUserID);
            }
        }
        return JOIN_OK;
    }

    public synchronized void leaveRoom() {
        if (room == null) {
            return;
        }
        room.users.remove(mySelf.peerId);
        room = null;
        playing.clear();
        if (observer != null) {
            observer.onRoomLeft();
        }
    }

    /**
     * Room chat: the message goes to every member when toId is "__all", else to that member.
     */
    public synchronized int sendMessage(String text, String toId, Map<String, Object> extension) {
        if (room == null) {
            return -1;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("msg", text);
            message.put("type", 0);
            if (extension != null) {
                for (Map.Entry<String, Object> entry : extension.entrySet()) {
                    message.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            return -1;
        }
        if (observer != null && ("__all".equals(toId) || mySelf.peerId.equals(toId))) {
            observer.onMessageReceived(mySelf, message, System.currentTimeMillis());
        }
        return 0;
    }

    /**
     * Publishes a signalling message. Saved ones are kept by id for members who join later.
     */
    public synchronized int pubMsg(String name, String id, String toID, String data, boolean save,
                                   String associatedMsgID, String associatedUserID) {
        if (room == null) {
            return -1;
        }
        Message message = new Message(name, id, data, mySelf.peerId, associatedMsgID, associatedUserID);
        if (save) {
            room.saved.put(id, message);
        }
        if (observer != null && ("__all".equals(toID) || mySelf.peerId.equals(toID))) {
            observer.onRemotePubMsg(id, name, message.ts, data, false, mySelf.peerId, associatedMsgID, associatedUserID);
        }
        return 0;
    }

    public synchronized int delMsg(String name, String id, String toID, String data) {
        if (room == null) {
            return -1;
        }
        room.saved.remove(id);
        if (observer != null && ("__all".equals(toID) || mySelf.peerId.equals(toID))) {
            observer.onRemoteDelMsg(id, name, System.currentTimeMillis(), data, mySelf.peerId);
        }
        return 0;
    }

    public void playVideo(String peerId, SurfaceViewRenderer renderer, RendererCommon.ScalingType scalingType) {
        renderer.setScalingType(scalingType);
        playing.put(peerId, renderer);
    }

    public void playFile(String fileId, SurfaceViewRenderer renderer) {
        playing.put(fileId, renderer);
    }

    public void playScreen(String peerId, SurfaceViewRenderer renderer) {
        playing.put(peerId + ":screen", renderer);
    }

    private static int parseRole(Object role) {
        if (role == null) {
            return 2;
        }
        try {
            return Integer.parseInt(role.toString().trim());
        } catch (NumberFormatException e) {
            return 2;
        }
    }

    private static class Room {
        final String serial;
        final Map<String, RoomUser> users = new LinkedHashMap<>();
        final Map<String, Message> saved = new LinkedHashMap<>();

        Room(String serial) {
            this.serial = serial;
        }
    }

    private static class Message {
        final String name;
        final String id;
        final String data;
        final String fromId;
        final String associatedMsgID;
        final String associatedUserID;
        final long ts = System.currentTimeMillis();

        Message(String name, String id, String data, String fromId, String associatedMsgID, String associatedUserID) {
            this.name = name;
            this.id = id;
            this.data = data;
            this.fromId = fromId;
            this.associatedMsgID = associatedMsgID;
            this.associatedUserID = associatedUserID;
        }
    }

    /**
     * What the room server pushes to its client.
     */
    public interface RoomObserver {
        void onRoomJoined();

        void onRoomLeft();

        void onUserJoined(RoomUser user, boolean inList);

        void onMessageReceived(RoomUser from, JSONObject message, long ts);

        void onRemotePubMsg(String id, String name, long ts, Object data, boolean inList, String fromId,
                            String associatedMsgID, String associatedUserID);

        void onRemoteDelMsg(String id, String name, long ts, Object data, String fromId);
    }
}
