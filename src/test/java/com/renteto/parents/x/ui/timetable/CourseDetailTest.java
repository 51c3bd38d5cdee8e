/*
 * Both tests open the course detail for course g1 and child s1 as if from the course list, against
 * the same served folder. The first waits for the texts that the detail, comments and state
 * answers set, taps the cart button once it is enabled, and checks the button text, the toast and
 * the add-to-cart request. The second taps the audition button, builds the audition screen from
 * the intent it started, picks lesson row 1 and submits, then checks the success toast and the
 * booked date in the request body.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StubApiServer;

/**
 * Course detail: the course, its comments and its state load from the server, and "加入购物车"
 * puts it in the cart; "预约试听" lists the lessons and books the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /**
     * Signs out after each test, so the session set by loginWithChild does not reach the next one.
     */
    @After
    public void tearDown() {
        TimetableTestSupport.logout();
    }

    @Test
    public void showsCourseAndAddsItToCart() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/timetable/course_detail");
        TimetableTestSupport.loginWithChild();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("goodsID", "g1").putExtra("STUDENT_ID", "s1").putExtra("ISFROMCOURSELIST", true);
        final CourseDetailsActivity activity = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();

        final TextView comments = (TextView) activity.findViewById(R.id.tv_watch_comment);
        // This text is awaited first as a sign that the comments answer has been applied; the
        // other texts are then read without polling.
        TestApi.await(() -> "查看全部7条评论".equals(comments.getText().toString()));
        assertEquals("少儿创意美术", text(activity, R.id.tv_course_name));
        assertEquals("剩余18个名额", text(activity, R.id.tv_signup_count));
        assertEquals("王老师", text(activity, R.id.tv_teacher_name));
        TestApi.await(() -> activity.findViewById(R.id.rl_add_shoppingcar).isEnabled());

        // The detail and the course state are two answers of the same path; the state one sets the
        // cart button, so the tap waits until both have come back.
        TestApi.await(() -> server.requests().stream().filter(r -> r.path.endsWith("getGoodsDetailInformation")).count() == 2);
        // Counting both requests only shows that they were sent. The pause and the second wait
        // give the state answer time to reach the button before it is tapped.
        Thread.sleep(300);
        TestApi.await(() -> activity.findViewById(R.id.rl_add_shoppingcar).isEnabled());
        activity.findViewById(R.id.rl_add_shoppingcar).performClick();

        final TextView cartButton = (TextView) activity.findViewById(R.id.tv_add_shopcar);
        // The button text changes once the server accepts the add.
        TestApi.await(() -> "已加入购物车".equals(cartButton.getText().toString()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("Goods/addParentShoopingCart")
                && r.body.contains("g1")));
    }

    @Test
    public void booksAuditionOfPickedLesson() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/timetable/course_detail");
        TimetableTestSupport.loginWithChild();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("goodsID", "g1").putExtra("STUDENT_ID", "s1").putExtra("ISFROMCOURSELIST", true);
        final CourseDetailsActivity detail = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        TestApi.await(() -> detail.findViewById(R.id.rl_subscribe).isEnabled());
        detail.findViewById(R.id.rl_subscribe).performClick();

        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(AddAuditionActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent itself, so the audition screen gets the extras that the
        // detail screen put there.
        AddAuditionActivity audition = Robolectric.buildActivity(AddAuditionActivity.class, next).setup().get();
        final ListView lessons = (ListView) audition.findViewById(R.id.lv_lesson_times);
        TestApi.await(() -> lessons.getAdapter() != null);
        // Row 1's view is made straight from the adapter, so the list does not need to be measured
        // or laid out.
        assertEquals("2030-03-09", ((TextView) lessons.getAdapter().getView(1, null, lessons).findViewById(R.id.time)).getText().toString());
        lessons.performItemClick(null, 1, 1);
        audition.findViewById(R.id.tv_audition_submit).performClick();

        TestApi.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // The body is form-encoded, so data[open_date] appears with its brackets as %5B and %5D.
        // The trailing & makes the date match exactly, not as the prefix of a longer value.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("app/goods/Goods/addAudition")
                && r.body.contains("data%5Bopen_date%5D=2030-03-09&")));
    }
}
