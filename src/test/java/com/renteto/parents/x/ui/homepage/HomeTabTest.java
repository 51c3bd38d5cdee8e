/*
 * Starts the main activity with a city set and the stub server serving the home folder, then waits
 * until the report list has its one row before checking everything else. The news flipper, the
 * child tabs, the report row and the ad dialog are read from the settled screen. Clicks on the
 * news and on a report's detail are expected to start their screens with the URL or the ids. The
 * second test starts the main activity twice and counts ad requests and ad dialogs, expecting one
 * dialog for two starts.
 */
package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.StudentAnalysisActivity;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubApiServer;

/**
 * Home tab job: with a city chosen, the tab shows the city, the news, the children and the chosen
 * child's test reports, and offers the new ad once; the news opens the news list, a report its
 * learning report.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsNewsChildrenAndReportsAndTheyOpenTheirScreens() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/homepage/home");
        // The city is stored before the activity starts, so the tab can show it on its first
        // layout.
        CityManager.setCurrentCity("440300", "深圳");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findViewById can return null until the tab's views exist, so the wait checks for null
        // before the visibility and the row count.
        TestApi.await(() -> {
            ListView reports = (ListView) main.findViewById(R.id.lv_report);
            return reports != null && reports.getVisibility() == View.VISIBLE && reports.getChildCount() == 1;
        });
        assertEquals("深圳", text(main, R.id.city));
        ViewFlipper news = (ViewFlipper) main.findViewById(R.id.vf_current_news);
        assertEquals(2, news.getChildCount());
        assertEquals("新学期家长会通知", ((TextView) news.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());
        TabLayout children = (TabLayout) main.findViewById(R.id.tab_child);
        assertEquals(2, children.getTabCount());
        assertEquals("小明", children.getTabAt(0).getText().toString());
        View report = ((ListView) main.findViewById(R.id.lv_report)).getChildAt(0);
        assertEquals("数学思维", text(report, R.id.tv_name));
        // The ad dialog is expected on this first start. It is dismissed so the clicks below run
        // with no dialog showing.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        news.performClick();
        // The news click's start is posted to the looper, so the looper is idled before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        Intent newsList = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), newsList.getComponent().getClassName());
        // The stub server's base URL is the page's host, so the address must begin with
        // server.url() plus the article list path.
        assertTrue(newsList.getStringExtra("WEB_PAGE_URL").startsWith(server.url() + "view/Article/articleList.html"));

        report.findViewById(R.id.tv_detail).performClick();
        Intent analysis = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StudentAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("s3", analysis.getStringExtra("STUDENT_ID"));
        assertEquals("g7", analysis.getStringExtra("GOODS_ID"));
    }

    @Test
    public void theSameAdIsOfferedOnlyOnce() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/homepage/home");
        CityManager.setCurrentCity("440300", "深圳");
        // On start i the wait needs exactly i ad requests: 1 after the first start and 2 after the
        // second. That shows the second start asked for the ad again.
        for (int i = 1; i <= 2; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            final int starts = i;
            TestApi.await(() -> {
                int adRequests = 0;
                for (StubApiServer.Request request : server.requests()) {
                    if (request.path.endsWith("ImgExhibition/getHomeAdImg")) {
                        adRequests++;
                    }
                }
                return adRequests == starts;
            });
            // The pause and the idle give the ad response time to arrive and let any dialog it
            // triggers be posted and shown before the next start or the final count.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
        // Both starts received the same ad, yet only one ad dialog must have been shown.
        assertEquals(1, adDialogs());
    }

    /**
     * Counts, among all dialogs shown so far, only those holding the ad pager, so other dialogs do
     * not affect the result.
     */
    private static int adDialogs() {
        int count = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.active_dialog_pager) != null) {
                count++;
            }
        }
        return count;
    }
}
