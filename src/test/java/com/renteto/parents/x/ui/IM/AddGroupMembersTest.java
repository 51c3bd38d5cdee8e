/*
 * Opens the add-members screen with the stub server's contacts and checks the selection and
 * navigation it drives. Ticking a contact puts that contact into the static
 * SelectedFriends.selected list. Tapping the organisation row starts OrganizationSelectActivity
 * with a title, and finishing the screen empties the selection again. The selection is cleared
 * before the screen starts so that earlier tests leave nothing in it.
 */
package com.renteto.parents.x.ui.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.ui.activity.AddGroupMembersActivity;
import com.renteto.parents.x.ui.IM.ui.activity.OrganizationSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding group members: the parent's contacts are listed, one is ticked, and the organisation can be browsed. */
@RunWith(RobolectricTestRunner.class)
public class AddGroupMembersTest {

    /**
     * Drops the session set up by ImScreens.signIn so later tests start signed out.
     */
    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void contactsListedAndTickedOneIsSelected() throws Exception {
        TestApi.serve("src/test/resources/im/addmembers");
        ImScreens.signIn();
        SelectedFriends.clearSelected();
        final AddGroupMembersActivity activity = Robolectric.buildActivity(AddGroupMembersActivity.class).setup().get();
        TestApi.await(() -> ImScreens.texts(activity).contains("张老师"));
        assertTrue(ImScreens.texts(activity).contains("李老师"));

        // The row is the parent of the name's text view, and the check box sits beside the name in
        // that same row.
        View row = (View) TestApi.withText(activity.getWindow().getDecorView(), "李老师").getParent();
        checkBoxIn((ViewGroup) row).performClick();
        // SelectedFriends.selected is static, so this count would include leftovers had it not
        // been cleared at the start.
        assertEquals(1, SelectedFriends.selected.size());
        assertEquals("t9", SelectedFriends.selected.get(0).getId());

        ImScreens.tapRow(activity.getWindow().getDecorView(), "组织架构");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrganizationSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("组织架构", next.getStringExtra("TITLE"));

        activity.finish();
        // Finishing the screen must empty the shared selection.
        assertEquals(0, SelectedFriends.selected.size());
    }

    /**
     * Looks only at the row's direct children and returns the first check box among them. A row
     * without one fails the test with a plain message instead of a null.
     */
    private static CheckBox checkBoxIn(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CheckBox) {
                return (CheckBox) row.getChildAt(i);
            }
        }
        throw new AssertionError("row has no check box");
    }
}
