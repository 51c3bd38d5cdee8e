// Stand-in for the classroom SDK's room member (com.velmeren.room.RoomUser): peer id, role (0
// teacher, 1 assistant, 2 student, 4 patrol), nickname, drawing right, publish state (0 none,
// 1 audio, 2 video, 3 both) and the member's properties.
package com.velmeren.room;

import java.util.HashMap;
import java.util.Map;

public class RoomUser {
    public String peerId = "";
    public int role;
    public String nickName = "";
    public boolean canDraw;
    public int publishState;
    public boolean disablevideo;
    public boolean hasVideo;
    public Map<String, Object> properties = new HashMap<>();
}
