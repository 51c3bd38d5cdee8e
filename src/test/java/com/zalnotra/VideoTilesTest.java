package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.ui.ClassroomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import edusdk.R;

/**
 * The video tiles: each member of the room has a tile with the member's name; a student who
 * publishes no video shows the no-video background instead of the video, and no pen. Members who
 * come in later get a tile, members who leave lose theirs, and the pen handed over shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTilesTest {

    @After
    public void leaveRoom() {
        ClassroomScreens.leaveRoom();
    }

    @Test
    public void eachMemberHasANamedTile() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();

        List<RoomUser> members = TKRoomManager.getInstance().getUsers();
        ViewGroup tiles = room.findViewById(R.id.rel_students);
        assertEquals(members.size(), tiles.getChildCount());
        View tile = tiles.getChildAt(0);
        assertEquals("小红", text(tile, R.id.txt_name));
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.sf_video).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.bg_video_back).getVisibility());
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.img_pen).getVisibility());
    }

    @Test
    public void tilesFollowMembersComingLeavingAndThePen() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();
        TKRoomManager teacher = ClassroomScreens.joinMember("王老师", 0);
        TKRoomManager classmate = ClassroomScreens.joinMember("小明", 2);
        ViewGroup tiles = room.findViewById(R.id.rel_students);
        assertEquals(3, tiles.getChildCount());
        assertEquals("小明", ((TextView) tiles.getChildAt(2).findViewById(R.id.txt_name)).getText().toString());

        classmate.leaveRoom();
        teacher.changeUserProperty(TKRoomManager.getInstance().getMySelf().peerId, "__all", "candraw", true);
        ClassroomScreens.settle();
        assertEquals(2, tiles.getChildCount());
        assertEquals("王老师", ((TextView) tiles.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.img_pen).getVisibility());
    }
}
