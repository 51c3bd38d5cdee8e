/*
 * Creates a group from the member picker. OrganizationSelectActivity lists the organisation, a
 * department is opened and closed, a teacher is ticked, and the toolbar's right button moves on to
 * CreateGroupActivity. There a name is typed and create is tapped. The group id g2 from the server
 * must then be stored in the local Groups table, and a group chat opened with that id and name.
 * The static selection is cleared first so that only this test's tick reaches the create screen.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.GroupsDao;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.ui.activity.CreateGroupActivity;
import com.renteto.parents.x.ui.IM.ui.activity.OrganizationSelectActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubApiServer;

/** Selecting members, then creating a group: the new group is kept and its chat opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void selectedTeacherBecomesGroupMember() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/im/creategroup");
        ImScreens.signIn();
        // Clears the static selection so only this test's pick is carried forward.
        SelectedFriends.clearSelected();
        Intent open = new Intent();
        // The picker reads its title from the TITLE extra.
        open.putExtra("TITLE", "选择成员");
        final OrganizationSelectActivity select = Robolectric.buildActivity(OrganizationSelectActivity.class, open).setup().get();
        TestApi.await(() -> ImScreens.texts(select).contains("李老师"));
        // a department with members and no sub-departments
        ImScreens.tapRow(select.getWindow().getDecorView(), "教务部");
        // The department opens as its own screen listing its members, and finishing it returns to
        // the picker.
        final Activity department = TestApi.next(select);
        assertTrue(ImScreens.texts(department).contains("王老师"));
        department.finish();
        // Tapping the teacher's row ticks that teacher.
        ImScreens.tapRow(select.getWindow().getDecorView(), "李老师");
        assertTrue(((CheckBox) select.findViewById(R.id.cb_select_friend)).isChecked());
        ((ToolbarWrapper) select.findViewById(R.id.toolbar)).getRightTextButton().performClick();

        // The toolbar's right text button moves on to the create screen with the ticked teacher.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(CreateGroupActivity.class.getName(), next.getComponent().getClassName());
        final CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, next).setup().get();
        // The create screen lists the teacher ticked in the picker.
        assertTrue(ImScreens.texts(create).contains("李老师"));
        ((EditText) create.findViewById(R.id.et_group_name)).setText("家长群");
        create.findViewById(R.id.btn_create).performClick();
        // Waits for the create screen to finish after sending the request.
        TestApi.await(create::isFinishing);

        // The create request is the last one logged, and its body names member t9.
        assertEquals("Im/createGroup", server.requests().get(server.requests().size() - 1).path);
        assertTrue(server.requests().get(server.requests().size() - 1).body.contains("t9"));
        // The id g2 comes from the server's answer, and the group must be kept in the local Groups
        // table.
        assertNotNull(DaoSessionHelper.getDaoSession().getGroupsDao().queryBuilder().where(GroupsDao.Properties.Id.eq("g2")).unique());
        Intent chat = shadowOf(create).getNextStartedActivity();
        // The group chat URI carries g2 and the typed name, percent-encoded.
        assertEquals("rong://com.renteto.parents.x/conversation/group?targetId=g2&title=%E5%AE%B6%E9%95%BF%E7%BE%A4", chat.getDataString());
    }
}
