/*
 * Starts the live classes screen and waits for its one running class. It reads the row's course,
 * teacher and classroom labels, then opens the lesson plan from "see course" with GOODS_ID and
 * serial. The lesson screen is built from the recorded intent, and each lesson tap is checked by
 * its toast. The server is then switched to the paged folder, and a refresh followed by a load
 * more is expected to ask for page 1 and then page 2.
 */
package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StubApiServer;

/**
 * Live classes job: the running classes are listed with their teacher and course; "see course"
 * opens the lesson plan with the room's login, where each lesson tells its state when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest {

    @Test
    public void runningClassOpensItsLessonPlan() throws Exception {
        TestApi.serve("src/test/resources/homepage/live");
        LiveStreamActivity live = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        final View page = live.findViewById(R.id.myChildWorkPager);
        // The list sits inside the pager's page and may not exist yet, so it is looked up again on
        // every check and null is allowed.
        TestApi.await(() -> {
            RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
            return list != null && list.getChildCount() == 1;
        });
        View row = ((RecyclerView) page.findViewById(R.id.swipe_target)).getChildAt(0);
        assertEquals("直播数学提高班", text(row, R.id.tv_course_name));
        assertEquals("王老师", text(row, R.id.tv_teacher_name));
        assertEquals("进入教室", text(row, R.id.tv_goto_classroom));

        row.findViewById(R.id.tv_see_course).performClick();
        Intent plan = Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(LookCoursePlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("g21", plan.getStringExtra("GOODS_ID"));
        assertEquals("room88", plan.getStringExtra("serial"));

        // The started intent is only recorded, so the lesson screen is built from it to receive
        // the same goods id and serial.
        LookCoursePlanActivity lessons = Robolectric.buildActivity(LookCoursePlanActivity.class, plan).setup().get();
        final RecyclerView lessonList = (RecyclerView) lessons.findViewById(R.id.swipe_target);
        TestApi.await(() -> lessonList.getChildCount() == 2);
        assertEquals("第1节", ((TextView) lessonList.getChildAt(0).findViewById(R.id.tv_lesson_name)).getText().toString());
        // The first lesson is expected to have no replay and the second not to have started yet;
        // each tap is checked at once through the latest toast.
        lessonList.getChildAt(0).performClick();
        assertEquals("暂无课程回放视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        lessonList.getChildAt(1).performClick();
        assertEquals("课程暂未开始", ShadowToast.getTextOfLatestToast());

        // A full page of lessons is followed, on a load more, by the next page.
        final StubApiServer server = TestApi.serve("src/test/resources/homepage/live_pages");
        // The new server answers the refresh and the load more, so its request list holds just
        // those two once both are sent.
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) lessons.findViewById(R.id.swipToLoadLayout);
        swipe.setRefreshing(true);
        // Ten items is taken as a full page, which lets the load more ask for another page. The
        // wait also needs refreshing to be over, so the load more does not overlap it.
        TestApi.await(() -> lessonList.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
        swipe.setLoadingMore(true);
        TestApi.await(() -> server.requests().size() == 2);
        // Bodies are URL-encoded, with %5B and %5D standing for [ and ], so these match
        // curr_page=1 from the refresh and curr_page=2 from the load more.
        assertTrue(TestApi.requested(server, "LiveGoods/liveGoodsLessonList", "data%5Bpage_infos%5D%5Bcurr_page%5D=1"));
        assertTrue(TestApi.requested(server, "LiveGoods/liveGoodsLessonList", "data%5Bpage_infos%5D%5Bcurr_page%5D=2"));
    }
}
