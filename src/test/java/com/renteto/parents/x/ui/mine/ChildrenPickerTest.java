/*
 * Drives the children screen in picker mode: answers come from the served resource folder, a
 * parent is signed in, and the activity is built with SELECT_CHILD_ONLY set. The test waits for
 * both children, picks the second row, confirms with selectOk, and reads the result code and
 * result intent through the activity's shadow.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyChildrenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Children: the list of the parent's children, and in picker mode the picked child handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenPickerTest {

    @Test
    public void picksAChildAndHandsItBack() throws Exception {
        TestApi.serve("src/test/resources/mine/children");
        MineTestSupport.signIn();
        Intent intent = new Intent().putExtra("SELECT_CHILD_ONLY", true);
        intent.setClassName("com.renteto.parents.x", MyChildrenActivity.class.getName());
        MyChildrenActivity activity = Robolectric.buildActivity(MyChildrenActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.childrenList);
        // Loading is asynchronous, so the test polls until the adapter exists and holds exactly
        // the two served children before it reads row 1.
        TestApi.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("小红", ((StudentsResponse.Student) list.getAdapter().getItem(1)).name);

        list.performItemClick(null, 1, 1);
        activity.findViewById(R.id.selectOk).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // Expects result code 0x22, as the activity sets it when the pick is confirmed.
        assertEquals(0x22, shadow.getResultCode());
        // The child comes back as a Parcelable extra; id s2 shows that row 1 was returned, not row
        // 0.
        StudentsResponse.Student picked = shadow.getResultIntent().getParcelableExtra("SELECTED_CHILD");
        assertEquals("s2", picked.id);
    }
}
