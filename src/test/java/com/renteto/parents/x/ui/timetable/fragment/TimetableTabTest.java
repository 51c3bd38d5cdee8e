/*
 * The test serves canned API replies from the timetable resource folder and builds the main
 * screen, then switches to the timetable tab. It waits for the month request and taps the visible
 * calendar cell for day 15. It then waits for that day's request and the single lesson row, and
 * clicks each button in that row in turn. Each click is checked through the next intent the
 * activity started, and each check consumes that intent, so the order of the clicks and the checks
 * must match.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.api.response.ParentCommentsResponse.Result.ParentComment;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import server.StubApiServer;

/**
 * The timetable tab asks for this month's lesson days and today's lessons; a tap on a day of the
 * calendar shows that day's lessons, and a lesson's report, attendance and comment buttons open
 * their screens for that course.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTabTest {

    @Test
    public void tappedDayShowsItsLessonsAndTheirButtonsOpenTheirScreens() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/main/timetable");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.timeTable).performClick();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The month is formatted from the device clock, so the test follows whatever month it runs
        // in. The wait ends only when the stub server has seen a request to the open-dates path
        // that carries that yyyy-MM string.
        TestApi.await(() -> TestApi.requested(server, "app/goods/Goods/getCourseListOpenDate", month));

        ArrayList<View> days = new ArrayList<>();
        // Text matching can return several views with "15", such as labels or cells of another
        // month. The loop therefore keeps only a CalendarCellView that has an on-screen rectangle,
        // and the last such match wins.
        main.findViewById(R.id.calendarContainer).findViewsWithText(days, "15", View.FIND_VIEWS_WITH_TEXT);
        View day15 = null;
        for (View v : days) {
            if (v instanceof CalendarCellView && v.getGlobalVisibleRect(new Rect())) day15 = v;
        }
        // If no cell matched, day15 is still null and the test fails here with a
        // NullPointerException.
        day15.performClick();
        Calendar fifteenth = Calendar.getInstance();
        fifteenth.set(Calendar.DAY_OF_MONTH, 15);
        // The same month as the month request with the day forced to 15, so the day request must
        // carry that exact yyyy-MM-dd.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(fifteenth.getTime());
        TestApi.await(() -> TestApi.requested(server, "app/goods/Goods/getCourseList", date));

        final ListView list = (ListView) main.findViewById(R.id.courseList);
        TestApi.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("少儿钢琴", text(row, R.id.lessonName));
        row.findViewById(R.id.tv_class_report).performClick();
        assertEquals("StudentAnalysisActivity s1 g1", opened(main));
        row.findViewById(R.id.attendanceInfo).performClick();
        assertEquals("AttendanceDetailsActivity s1 g1", opened(main));
        row.findViewById(R.id.comment).performClick();
        ParentComment comment = (ParentComment) Shadows.shadowOf(main).getNextStartedActivity().getSerializableExtra("COMMENT");
        assertEquals("s1 g1", comment.student_id + " " + comment.goods_id);
    }

    /**
     * The greedy ".*\\." strips everything up to the last dot, so "x.y.StudentAnalysisActivity"
     * becomes "StudentAnalysisActivity". An absent extra shows as "null". Each call reads and
     * removes one started intent.
     */
    private static String opened(MainActivity main) {
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("STUDENT_ID") + " " + intent.getStringExtra("GOODS_ID");
    }
}
