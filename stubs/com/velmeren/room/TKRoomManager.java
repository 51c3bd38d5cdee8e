// Stand-in for the classroom SDK's room manager (com.velmeren.room.TKRoomManager) and the room
// server behind it, which can't be had: an in-process room server. getInstance() is the app's
// client; each further client (new TKRoomManager()) is another member's device. joinRoom puts this
// client's user in the room of the serial it is given (a room is kept while it has members) and
// tells the other members; leaveRoom tells them it left; pubMsg keeps the room's saved signalling
// messages; delMsg removes a saved one; sendMessage is room chat; changeUserProperty changes a
// member's property ("candraw" is its drawing right). Each of these is delivered to every member
// it is addressed to: all of them, the sender too, for "__all", else the member of that peer id.
// Each client's observer hears what the server would push. play* bind a stream to a renderer; no
// media arrives here, so renderers get no frames.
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
        List<TKRoomManager> others = members("__all");
        List<RoomUser> already = new ArrayList<>(room.users.values());
        room.users.put(mySelf.peerId, mySelf);
        room.clients.put(mySelf.peerId, this);
        for (TKRoomManager other : others) {
            other.observer.onUserJoined(mySelf, false);
        }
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
        room.clients.remove(mySelf.peerId);
        synchronized (rooms) {
            if (room.users.isEmpty()) {
                rooms.remove(room.serial);
            }
        }
        for (TKRoomManager other : members("__all")) {
            other.observer.onUserLeft(mySelf);
        }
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
        long ts = System.currentTimeMillis();
        for (TKRoomManager member : members(toId)) {
            member.observer.onMessageReceived(mySelf, message, ts);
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
        for (TKRoomManager member : members(toID)) {
            member.observer.onRemotePubMsg(id, name, message.ts, data, false, mySelf.peerId, associatedMsgID,
                    associatedUserID);
        }
        return 0;
    }

    public synchronized int delMsg(String name, String id, String toID, String data) {
        if (room == null) {
            return -1;
        }
        room.saved.remove(id);
        long ts = System.currentTimeMillis();
        for (TKRoomManager member : members(toID)) {
            member.observer.onRemoteDelMsg(id, name, ts, data, mySelf.peerId);
        }
        return 0;
    }

    /**
     * Sets a property of the member peerId; "candraw" (true or false) is its drawing right.
     */
    public synchronized int changeUserProperty(String peerId, String toId, String key, Object value) {
        RoomUser user = getUser(peerId);
        if (user == null) {
            return -1;
        }
        user.properties.put(key, value);
        if ("candraw".equals(key)) {
            user.canDraw = Boolean.parseBoolean(String.valueOf(value));
        }
        for (TKRoomManager member : members(toId)) {
            member.observer.onUserPropertyChanged(user, key, value, mySelf.peerId);
        }
        return 0;
    }

    /**
     * The clients in this client's room, with an observer, that a message to toId reaches: all
     * for "__all", else the one of that peer id.
     */
    private List<TKRoomManager> members(String toId) {
        List<TKRoomManager> result = new ArrayList<>();
        for (TKRoomManager client : room.clients.values()) {
            if (client.observer != null && ("__all".equals(toId) || client.mySelf.peerId.equals(toId))) {
                result.add(client);
            }
        }
        return result;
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
        final Map<String, TKRoomManager> clients = new LinkedHashMap<>();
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

        void onUserLeft(RoomUser user);

        void onUserPropertyChanged(RoomUser user, String key, Object value, String fromId);

        void onMessageReceived(RoomUser from, JSONObject message, long ts);

        void onRemotePubMsg(String id, String name, long ts, Object data, boolean inList, String fromId,
                            String associatedMsgID, String associatedUserID);

        void onRemoteDelMsg(String id, String name, long ts, Object data, String fromId);
    }
}
