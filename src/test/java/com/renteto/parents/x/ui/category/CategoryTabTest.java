/*
 * Drives the category tab of the main activity against a stub server that answers from a folder of
 * recorded responses, and reads the list row by row. The first test expands the tree by tapping
 * rows and waiting for the row count to grow from 2 to 4 to 6, so each tap inserts two children
 * under the tapped row. The last tap only records an intent, so the test builds the search screen
 * from it to make that screen send its request. The second test serves another folder and expects
 * the error page in place of the list. The two helpers read the newest recorded request and a
 * row's text.
 */
package com.renteto.parents.x.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLDecoder;

import server.StubApiServer;

/**
 * The category tab lists the top-level categories from the server with the number of their
 * sub-categories; a tap opens a category into its sub-categories, those into their categories,
 * and one of these opens the search results for that category.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Test
    public void categoriesOpenLevelByLevelAndTheLastLevelOpensItsResults() throws Exception {
        StubApiServer server = TestApi.serve("src/test/resources/main/category");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.category).performClick();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.categoryList);

        // The adapter is set only once the response has arrived, so the wait checks for it before
        // counting rows; two rows are the two top-level categories.
        TestApi.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("艺术", text(list, 0, R.id.tv_course_name));
        assertEquals("2", text(list, 0, R.id.tv_count));
        assertEquals("体育", text(list, 1, R.id.tv_course_name));

        // Tapping the first row inserts its two sub-categories right below it: 2 + 2 = 4 rows, so
        // index 1 is now the first sub-category.
        list.getChildAt(0).performClick();
        TestApi.await(() -> list.getChildCount() == 4);
        assertEquals("音乐", text(list, 1, R.id.tv_course_name));
        assertEquals("2", text(list, 1, R.id.tv_count));

        // The same happens one level down: 4 + 2 = 6 rows, and index 2 is the first child of the
        // sub-category at index 1.
        list.getChildAt(1).performClick();
        TestApi.await(() -> list.getChildCount() == 6);
        assertEquals("钢琴", text(list, 2, R.id.tv_course_name));

        list.getChildAt(2).performClick();
        // Robolectric only records the started intent, so building the activity from it is what
        // makes the search screen run.
        Robolectric.buildActivity(SearchListActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        TestApi.await(() -> last(server).path.equals("app/goods/Campus/getCampusTeacherList"));
        // The body is form-encoded, so decoding brings back the bracketed keys; the trailing &
        // makes sure the id is exactly 111 and not the start of a longer one.
        assertTrue(URLDecoder.decode(last(server).body, "UTF-8").contains("[category_id]=111&"));
    }

    @Test
    public void failedLoadShowsTheErrorPage() throws Exception {
        TestApi.serve("src/test/resources/main/none");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.category).performClick();
        View list = main.findViewById(R.id.categoryList);
        // The error page is found through the list's parent, as a sibling of the list.
        final View emptyPage = ((View) list.getParent()).findViewById(R.id.emptyPage);
        TestApi.await(() -> emptyPage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Requests are kept in arrival order, so the last one is the newest; on an empty list this
     * throws.
     */
    private static StubApiServer.Request last(StubApiServer server) {
        return server.requests().get(server.requests().size() - 1);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
