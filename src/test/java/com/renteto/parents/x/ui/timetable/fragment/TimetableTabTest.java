package com.renteto.parents.x.ui.timetable.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import server.StubApiServer;

/**
 * The timetable tab asks for this month's lesson days and today's lessons; a tap on a day of the
 * calendar shows that day's lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTabTest {

    @Test
    public void tappedDayShowsItsLessons() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/main/timetable");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimeTableFragment fragment = new TimeTableFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        TestApi.await(() -> requested(server, "app/goods/Goods/getCourseListOpenDate", month));

        final View page = fragment.getView();
        ArrayList<View> days = new ArrayList<>();
        page.findViewsWithText(days, "15", View.FIND_VIEWS_WITH_TEXT);
        View day15 = null;
        for (View v : days) {
            if (v instanceof CalendarCellView && v.getGlobalVisibleRect(new Rect())) day15 = v;
        }
        day15.performClick();
        Calendar fifteenth = Calendar.getInstance();
        fifteenth.set(Calendar.DAY_OF_MONTH, 15);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(fifteenth.getTime());
        TestApi.await(() -> requested(server, "app/goods/Goods/getCourseList", date));

        final RecyclerView list = (RecyclerView) page.findViewById(R.id.courseList);
        TestApi.await(() -> list.getChildCount() == 1);
        assertEquals("少儿钢琴", ((TextView) list.getChildAt(0).findViewById(R.id.lessonName)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tvStudentName)).getText().toString().contains("小明"));
    }

    private static boolean requested(StubApiServer server, String path, String bodyPart) {
        for (StubApiServer.Request request : server.requests()) {
            if (request.path.equals(path) && request.body.contains(bodyPart)) return true;
        }
        return false;
    }
}
