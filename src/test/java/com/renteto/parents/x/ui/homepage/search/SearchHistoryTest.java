/*
 * Runs several SearchActivity screens in turn against the same SearchHistory table. The first
 * stores a search and starts SearchListActivity, the second lists that row and repeats it on tap,
 * and the third clears it. A fourth, limited to campus c9, stores a search that a plain screen's
 * clear button must leave in the table. A new screen is opened to see each change.
 */
package com.renteto.parents.x.ui.homepage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Search: a search is kept in the SearchHistory table and opens the results; the next search
 * screen lists it, tapping it searches again, and the clear button empties the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    /**
     * Each call builds and sets up a new SearchActivity with a default SearchFilter and no campus
     * flag.
     */
    private SearchActivity open() {
        Intent intent = new Intent();
        intent.putExtra("SEARCH_FILTER", new SearchFilter.SearchFilterBuilder().buildWithDefaults());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchIsKeptListedAndCleared() {
        // Empties the table first so the single row counted below comes from this search.
        DaoSessionHelper.getDaoSession().getSearchHistoryDao().deleteAll();
        SearchActivity search = open();
        EditText input = (EditText) search.findViewById(R.id.inputBox);
        input.setText("钢琴");
        // Acts as the keyboard's search key, which here must both store the condition and start
        // the results.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        List<SearchHistory> kept = DaoSessionHelper.getDaoSession().getSearchHistoryDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("钢琴", kept.get(0).getCondition());
        Intent results = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("钢琴", ((SearchFilter) results.getParcelableExtra("SEARCH_FILTER")).getKeyword());

        SearchActivity again = open();
        ListView histories = (ListView) again.findViewById(R.id.histories);
        assertEquals(View.VISIBLE, histories.getVisibility());
        // The list is given a size before a row is built from its adapter and clicked.
        histories.measure(0, 0);
        histories.layout(0, 0, 1080, 1920);
        View row = histories.getAdapter().getView(0, null, histories);
        assertEquals("钢琴", text(row, R.id.condition));
        // Tapping a stored row starts the results again with that row's condition as the keyword.
        histories.performItemClick(row, 0, 0);
        Intent repeated = Shadows.shadowOf(again).getNextStartedActivity();
        assertNotNull(repeated);
        assertEquals("钢琴", ((SearchFilter) repeated.getParcelableExtra("SEARCH_FILTER")).getKeyword());

        SearchActivity third = open();
        ListView list = (ListView) third.findViewById(R.id.histories);
        // The clear button is looked up inside the history list.
        list.findViewById(R.id.clear).performClick();
        assertEquals(0, DaoSessionHelper.getDaoSession().getSearchHistoryDao().loadAll().size());
        // Once the history is emptied, the list and its anchor are both hidden.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.historyAnchor).getVisibility());

        // A search kept inside a campus belongs to that campus; clearing the plain history keeps it.
        SearchFilter campusFilter = new SearchFilter.SearchFilterBuilder().buildWithDefaults();
        campusFilter.setCampusId("c9");
        Intent inCampus = new Intent().putExtra("SEARCH_FILTER", campusFilter).putExtra("CAMPUS_FILTER", true);
        SearchActivity campus = Robolectric.buildActivity(SearchActivity.class, inCampus).setup().get();
        EditText campusInput = (EditText) campus.findViewById(R.id.inputBox);
        campusInput.setText("钢琴");
        campusInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The plain history was already empty, so the one row left is the campus search kept under
        // c9.
        open().findViewById(R.id.clear).performClick();
        assertEquals(1, DaoSessionHelper.getDaoSession().getSearchHistoryDao().loadAll().size());
    }
}
