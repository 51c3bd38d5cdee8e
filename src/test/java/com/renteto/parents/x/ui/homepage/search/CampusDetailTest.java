/*
 * Opens CampusDetailActivity for campus c1 against the canned responses under the search/campus
 * folder, then uses TestApi.await to wait for the loaded name and the two media items. It then
 * moves the pager to its second page and waits for the teacher list. Last, it checks the intents
 * started by a teacher row and by the search box.
 */
package com.renteto.parents.x.ui.homepage.search;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.testing.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Campus detail: the campus's name and address, its pictures and videos on the home page, its
 * teachers on the second page (a teacher opens the teacher's page), and a search inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class CampusDetailTest {

    @Test
    public void campusPagesShowItsMediaAndTeachers() throws Exception {
        TestApi.serve("src/test/resources/search/campus");
        Intent intent = new Intent();
        intent.putExtra("CAMPUS_ID", "c1");
        final CampusDetailActivity activity = Robolectric.buildActivity(CampusDetailActivity.class, intent).setup().get();

        // The data arrive asynchronously, so the check is polled; the media grid may not exist
        // yet, hence the null test.
        TestApi.await(() -> {
            RecyclerView media = (RecyclerView) activity.findViewById(R.id.mediaGrid);
            return "阳光校区".equals(text(activity, R.id.campusTitle))
                    && media != null && media.getAdapter().getItemCount() == 2;
        });
        assertEquals("文三路 1 号", text(activity, R.id.campusAddress));

        ((ViewPager) activity.findViewById(R.id.contents)).setCurrentItem(1);
        // The teacher list exists only once the second page has been built, so both the view and
        // its adapter may still be null.
        TestApi.await(() -> {
            ListView teachers = (ListView) activity.findViewById(R.id.teacherList);
            return teachers != null && teachers.getAdapter() != null && teachers.getAdapter().getCount() == 1;
        });
        ListView teachers = (ListView) activity.findViewById(R.id.teacherList);
        // The row view is built straight from the adapter, so the click carries position 0 without
        // the list being laid out.
        teachers.performItemClick(teachers.getAdapter().getView(0, null, teachers), 0, 0);
        Intent teacherPage = Shadows.shadowOf(activity).getNextStartedActivity();
        // The teacher page gets the teacher's id and also the campus id passed on from this
        // screen.
        assertEquals(TeacherDetailActivity.class.getName(), teacherPage.getComponent().getClassName());
        assertEquals("t1", teacherPage.getStringExtra("TEACHER_ID"));
        assertEquals("c1", teacherPage.getStringExtra("CAMPUS_ID"));

        activity.findViewById(R.id.searchBox).performClick();
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search opened from the box carries the campus name shown in the title.
        assertEquals("阳光校区", search.getStringExtra("CAMPUS_NAME"));
    }
}
