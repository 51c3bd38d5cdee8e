/*
 * Opens CourseSearchListActivity for child s1 with a two-child list, then checks the one course
 * returned and that the course request named s1. Picking the second child in the switcher popup
 * must send a new course-list request naming s2. A course row then opens CourseDetailsActivity.
 * The requests recorded by the StubApiServer are what tie each list to its child.
 */
package com.renteto.parents.x.ui.homepage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.testing.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

import server.StubApiServer;

/**
 * Course list for one child: the courses found for the child, the child switcher asking again
 * for the other child, and a course opening its detail for that child.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildCourseListTest {

    @Test
    public void coursesOfTheChosenChildOpenTheirDetail() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/search/childcourses");
        ArrayList<StudentsResponse.Student> children = new ArrayList<>();
        // Only the ids s1 and s2 matter below; they are what the request bodies are searched for.
        children.add(new StudentsResponse.Student("s1", "", "小明", "1", "1", "", "", ""));
        children.add(new StudentsResponse.Student("s2", "", "小红", "0", "2", "", "", ""));
        Intent intent = new Intent();
        intent.putExtra("STUDENT_ID", "s1");
        intent.putParcelableArrayListExtra("STUDENTLIST", children);
        intent.putExtra("STUDENT_NAME", "小明");
        final CourseSearchListActivity activity = Robolectric.buildActivity(CourseSearchListActivity.class, intent).setup().get();

        final ListView courses = (ListView) activity.findViewById(R.id.swipe_target);
        TestApi.await(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 1);
        TextView name = (TextView) courses.getAdapter().getView(0, null, courses).findViewById(R.id.name);
        assertEquals("少儿钢琴启蒙", name.getText().toString());
        // The last recorded request is the course request; its form body is URL-decoded before
        // looking for s1.
        assertTrue(java.net.URLDecoder.decode(server.requests().get(server.requests().size() - 1).body, "UTF-8").contains("s1"));

        // Emptying the record means the wait below can only be met by a request made after the
        // switch.
        server.requests().clear();
        activity.findViewById(R.id.title_bar_right_text).performClick();
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView children2 = (RecyclerView) popup.getContentView().findViewById(R.id.children);
        // The popup's RecyclerView creates view holders only when measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        children2.measure(0, 0);
        children2.layout(0, 0, 400, 800);
        // Position 1 is the second child, s2.
        children2.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApi.await(() -> TestApi.requested(server, "app/goods/Goods/getGoodsList", "s2"));

        courses.performItemClick(courses.getAdapter().getView(0, null, courses), 0, 0);
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
    }
}
