/*
 * Each test joins from the live list and reads rows of the room's chat ListView. The first drives
 * the input dialog, its face grid and its send button. The second adds a teacher and a classmate
 * through joinMember and makes them send and leave, then taps a row's translate button. Messages
 * pass through the room and come back, so each check follows ClassroomScreens.settle. Every test
 * leaves the room in @After.
 */
package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.app.AlertDialog;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.ui.ClassroomActivity;
import com.zalnotra.ui.EmojiSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import edusdk.R;

/**
 * Chat in the room: the user types "hello ", picks the first face and sends; the chat list gets
 * a row of the user's own ("我") with the text, the face shown as its image. Other members' lines,
 * their coming in and leaving show too, and a row's translate button shows its translation.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @After
    public void leaveRoom() {
        ClassroomScreens.leaveRoom();
    }

    @Test
    public void sentMessageShowsInTheChatList() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();
        room.findViewById(R.id.iv_open_input).performClick();
        // The latest dialog is the input dialog that the open-input button just showed.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) input.findViewById(R.id.et_chat_input);
        field.setText("hello ");
        field.setSelection(6); // the cursor after what was typed
        GridView faces = (GridView) input.findViewById(R.id.gv_chat_face);
        // Passing this cell back in as the recycled view for position 0 checks that the adapter
        // makes the face image visible again, instead of keeping the blank state.
        View blank = faces.getAdapter().getView(8, null, faces); // a blank cell, scrolled off and reused
        View first = faces.getAdapter().getView(0, blank, faces);
        assertEquals(View.VISIBLE, first.findViewById(R.id.face_img).getVisibility());
        // The face code is inserted at the cursor, index 6, giving "hello [em_1]".
        faces.performItemClick(first, 0, 0);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ClassroomScreens.settle();

        ListView chat = (ListView) room.findViewById(R.id.lv_chat);
        assertEquals(1, chat.getAdapter().getCount());
        View row = chat.getChildAt(0);
        assertEquals("我", text(row, R.id.txt_msg_nickname));
        TextView text = (TextView) row.findViewById(R.id.txt_ch_msg);
        assertEquals("hello [em_1]", text.getText().toString());
        // "hello [em_1]" has 12 characters. Indices 6 to 12 cover "[em_1]", and exactly one image
        // span sits there.
        assertEquals(1, ((Spanned) text.getText()).getSpans(6, 12, EmojiSpan.class).length);
    }

    @Test
    public void otherMembersLinesLeavingAndTranslationShowInTheChatList() throws Exception {
        ClassroomActivity room = ClassroomScreens.joinFromLiveList();
        TKRoomManager teacher = ClassroomScreens.joinMember("王老师", 0);
        TKRoomManager classmate = ClassroomScreens.joinMember("小明", 2);
        teacher.sendMessage("上课了[em_2]", "__all", null);
        // This line goes to the teacher only, so the user's list must not show it. That is why
        // only four rows are expected below.
        classmate.sendMessage("老师好", teacher.getMySelf().peerId, null); // to the teacher only
        classmate.leaveRoom();
        ClassroomScreens.settle();

        ListView chat = (ListView) room.findViewById(R.id.lv_chat);
        // The four rows are two joins, the teacher's line and the classmate leaving.
        assertEquals(4, chat.getAdapter().getCount());
        assertEquals("王老师 (老师) 进入教室", rowText(chat, 0, R.id.txt_ch_msg));
        assertEquals("小明 (学生) 进入教室", rowText(chat, 1, R.id.txt_ch_msg));
        assertEquals("王老师", rowText(chat, 2, R.id.txt_msg_nickname));
        assertEquals("上课了[em_2]", rowText(chat, 2, R.id.txt_ch_msg));
        assertEquals("小明 (学生) 离开教室", rowText(chat, 3, R.id.txt_ch_msg));
        // The translation field stays hidden until the translate button is tapped.
        assertEquals(View.GONE, chat.getChildAt(2).findViewById(R.id.txt_eng_msg).getVisibility());

        chat.getChildAt(2).findViewById(R.id.img_translation).performClick();
        ClassroomScreens.settle();
        assertEquals(View.VISIBLE, chat.getChildAt(2).findViewById(R.id.txt_eng_msg).getVisibility());
        // The translation holds the text without the face code.
        assertEquals("上课了", rowText(chat, 2, R.id.txt_eng_msg));
    }

    /**
     * getChildAt takes the visible child index, which matches the adapter position only while the
     * list is scrolled to its top.
     */
    private static String rowText(ListView chat, int position, int id) {
        return ((TextView) chat.getChildAt(position).findViewById(id)).getText().toString();
    }
}
