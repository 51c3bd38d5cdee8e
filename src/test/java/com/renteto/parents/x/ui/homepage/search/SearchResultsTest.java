/*
 * Three tests run the search result screens against the canned responses under search/results, and
 * each reads back the last request the StubApiServer recorded. The first goes from
 * SearchActivity's type popup through a campus search into SearchListActivity. It checks the
 * campus rows and the intent a row starts, then switches to the teachers' tab. The second starts
 * CampusSearchActivity with a teacher filter for campus c1, and the third starts
 * SearchListActivity with a discount filter. Both check the path and body of the request that
 * filled the list.
 */
package com.renteto.parents.x.ui.homepage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.testing.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import server.StubApiServer;

/**
 * Results: the search screen's type list offers 老师 and 校区; a campus search lists the campuses found (with the keyword sent), a campus opens its
 * page, and the teachers' tab lists the teachers found.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    @Test
    public void campusAndTeacherPagesListWhatTheSearchFinds() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/search/results");
        Intent intent = new Intent().putExtra("SEARCH_FILTER", new SearchFilter.SearchFilterBuilder().buildWithDefaults());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.findViewById(R.id.filterGoodType).performClick();
        // The popup's content view is itself the type ListView, so its adapter gives the two
        // labels.
        ListView types = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("老师", types.getAdapter().getItem(0));
        assertEquals("校区", types.getAdapter().getItem(1));
        // Choosing position 1 selects the campus type; no row view is needed for the click.
        types.performItemClick(null, 1, 1);
        EditText input = (EditText) search.findViewById(R.id.inputBox);
        input.setText("阳光");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // TestApi.next gives the activity the search started, here the results screen.
        final SearchListActivity activity = (SearchListActivity) TestApi.next(search);

        final ListView campuses = (ListView) activity.findViewById(R.id.campusList);
        TestApi.await(() -> campuses.getAdapter() != null && campuses.getAdapter().getCount() == 2);
        TextView name = (TextView) campuses.getAdapter().getView(0, null, campuses).findViewById(R.id.campusName);
        assertEquals("阳光校区", name.getText().toString());
        StubApiServer.Request request = server.requests().get(server.requests().size() - 1);
        assertEquals("app/goods/Campus/getCampusList", request.path);
        // The body is URL-decoded so the keyword can be matched as text; the raw body serves as
        // the failure message.
        assertTrue(request.body, java.net.URLDecoder.decode(request.body, "UTF-8").contains("阳光"));

        campuses.performItemClick(campuses.getAdapter().getView(0, null, campuses), 0, 0);
        Intent campusPage = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CampusDetailActivity.class.getName(), campusPage.getComponent().getClassName());
        // The campus id of the clicked row travels as CAMPUS_ID.
        assertEquals("c1", campusPage.getStringExtra("CAMPUS_ID"));

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabIndicator);
        // Tab 0 is the teachers' tab; the looper is idled 100 ms so the page switch runs before
        // the teacher list is looked for.
        tabs.getTabAt(0).select();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The teacher list and its adapter may not exist yet, so both are null-checked while
        // polling.
        TestApi.await(() -> {
            ListView list = (ListView) activity.findViewById(R.id.teacherList);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        ListView teachers = (ListView) activity.findViewById(R.id.teacherList);
        TextView teacher = (TextView) teachers.getAdapter().getView(0, null, teachers).findViewById(R.id.name);
        assertEquals("王老师", teacher.getText().toString());
    }

    @Test
    public void campusSearchListsTheCampusTeachers() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/search/results");
        SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildTeacherFilter();
        filter.setCampusId("c1");
        filter.setKeyword("王");
        Intent intent = new Intent();
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("CAMPUS_NAME", "阳光校区");
        final CampusSearchActivity activity = Robolectric.buildActivity(CampusSearchActivity.class, intent).setup().get();

        // The title comes from the CAMPUS_NAME extra and is checked without waiting for the
        // server.
        assertEquals("阳光校区", text(activity, R.id.campusTitle));
        TestApi.await(() -> {
            ListView list = (ListView) activity.findViewById(R.id.teacherList);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        StubApiServer.Request request = server.requests().get(server.requests().size() - 1);
        assertEquals("app/goods/Campus/getCampusTeacherList", request.path);
        String body = java.net.URLDecoder.decode(request.body, "UTF-8");
        // The teacher request must carry both the campus id and the keyword set on the filter.
        assertTrue(body, body.contains("c1") && body.contains("王"));
    }

    @Test
    public void discountSearchListsItsCourses() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/search/results");
        // The filter is built from a discount id with fromDiscount set and opened straight on
        // SearchListActivity, with no search screen before it.
        SearchFilter filter = new SearchFilter.SearchFilterBuilder().discountId("d1").fromDiscount(true).build();
        Intent intent = new Intent();
        intent.putExtra("SEARCH_FILTER", filter);
        final SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();

        // Here swipe_target is a RecyclerView, so getItemCount is used.
        TestApi.await(() -> {
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        StubApiServer.Request request = server.requests().get(server.requests().size() - 1);
        assertEquals("app/goods/Goods/getGoodsList", request.path);
        // The discount search goes out as a course-list request carrying d1.
        assertTrue(request.body, java.net.URLDecoder.decode(request.body, "UTF-8").contains("d1"));
    }
}
