package com.zalnotra;

import static org.junit.Assert.assertEquals;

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
 * publishes no video shows the no-video background instead of the video, and no pen.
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
        assertEquals("小红", ((TextView) tile.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.sf_video).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.bg_video_back).getVisibility());
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.img_pen).getVisibility());
    }
}
