/*
 * Opens the detail of order o1 for a signed-in parent with a child and waits until the header
 * shows the paid state. It then checks the next-lesson line, the order facts and the lesson plan
 * texts. Last, it checks that tapping the address starts the map screen with that address.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.timetable.activity.OrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Order detail: a paid order (status 2) shows its state, the next lesson to come, its facts and
 * its lessons; its address opens the map screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Signs out after each test so the session does not reach the next one.
     */
    @After
    public void tearDown() {
        TimetableTestSupport.logout();
    }

    @Test
    public void paidOrderShowsNextLessonAndLessons() throws Exception {
        TestApi.serve("src/test/resources/timetable/order_detail");
        TimetableTestSupport.loginWithChild();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderID", "o1");
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        final View header = activity.findViewById(R.id.orderHeader);
        TestApi.await(() -> TestApi.texts(header).contains("已付款"));

        // Matched by prefix because the line carries more text after the date.
        assertTrue(TestApi.texts(header).stream().anyMatch(t -> t.startsWith("下节: 2030-03-09")));
        List<String> order = TestApi.texts(activity.findViewById(R.id.orderDetail));
        assertTrue(order.contains("少儿创意美术"));
        assertTrue(order.contains("订单编号：T2030001"));
        List<String> lessons = TestApi.texts(activity.findViewById(R.id.lessonPlansDetail));
        assertTrue(lessons.contains("课程安排（共2节）"));
        // The row for lesson 2 must start with its number and date and end with the
        // not-yet-attended mark; whatever lies between is not checked.
        assertTrue(lessons.stream().anyMatch(t -> t.startsWith("第2节  2030-03-09") && t.endsWith("未上")));

        activity.findViewById(R.id.tv_order_address).performClick();
        Intent map = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CampusLocationActivity.class.getName(), map.getComponent().getClassName());
        // The address reaches the map screen as the ADDRESS extra.
        assertEquals("城南路1号", map.getStringExtra("ADDRESS"));
    }
}
