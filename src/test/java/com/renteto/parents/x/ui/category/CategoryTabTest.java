package com.renteto.parents.x.ui.category;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.fragment.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category tab lists the top-level categories from the server with the number of their
 * sub-categories; a tap opens a category into its sub-categories, and a sub-category into its
 * courses.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Test
    public void categoriesOpenLevelByLevel() throws Exception {
        TestApi.serve("src/test/resources/main/category");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment fragment = new CategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.categoryList);

        TestApi.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("艺术", text(list, 0, R.id.tv_course_name));
        assertEquals("2", text(list, 0, R.id.tv_count));
        assertEquals("体育", text(list, 1, R.id.tv_course_name));

        list.getChildAt(0).performClick();
        TestApi.await(() -> list.getChildCount() == 4);
        assertEquals("音乐", text(list, 1, R.id.tv_course_name));
        assertEquals("2", text(list, 1, R.id.tv_count));
        assertEquals("美术", text(list, 2, R.id.tv_course_name));

        list.getChildAt(1).performClick();
        TestApi.await(() -> list.getChildCount() == 6);
        assertEquals("钢琴", text(list, 2, R.id.tv_course_name));
        assertEquals("小提琴", text(list, 3, R.id.tv_course_name));
    }

    @Test
    public void failedLoadShowsTheErrorPage() throws Exception {
        TestApi.serve("src/test/resources/main/none");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment fragment = new CategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View emptyPage = fragment.getView().findViewById(R.id.emptyPage);
        TestApi.await(() -> emptyPage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.categoryList).getVisibility());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
