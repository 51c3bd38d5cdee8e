/*
 * Opens MainActivity against the main test data and finds the current tab as the one fragment
 * whose view is shown. It drives the NavBar first with raw touch events, then with performClick,
 * then with an Intent carrying a page extra delivered through newIntent, checking after each step
 * which fragment is visible and which CheckedTextView is checked.
 */
package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.fragment.CategoryFragment;
import com.renteto.parents.x.ui.homepage.fragment.HomePageNewFragment;
import com.renteto.parents.x.ui.timetable.fragment.TimeTableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The NavBar switches the main screen's tabs; MainActivity.start opens a given tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void navBarSwitchesTabsAndStartOpensTheAskedTab() throws Exception {
        TestApi.serve(MainTestData.DATA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof HomePageNewFragment);

        // A press on a tab that the system cancels (a scroll takes it over) must not eat the next tap.
        touch(activity.findViewById(R.id.homePage), MotionEvent.ACTION_DOWN);
        touch(activity.findViewById(R.id.homePage), MotionEvent.ACTION_CANCEL);
        touch(activity.findViewById(R.id.category), MotionEvent.ACTION_DOWN);
        touch(activity.findViewById(R.id.category), MotionEvent.ACTION_UP);
        // A View posts the click for ACTION_UP instead of running it, so the looper has to run
        // before the tab can change.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof CategoryFragment);

        // A click on the already selected tab keeps the same page and its checked label.
        activity.findViewById(R.id.category).performClick();
        assertTrue(shown(activity) instanceof CategoryFragment);
        assertTrue(((CheckedTextView) activity.findViewById(R.id.categoryText)).isChecked());

        // The page extra picks the tab; newIntent hands it to the running activity instead of
        // building a new one.
        Intent intent = new Intent(activity, MainActivity.class).putExtra("page", MainPagerAdapter.TIMETABLE_PAGE);
        controller.newIntent(intent);
        assertTrue(shown(activity) instanceof TimeTableFragment);
        assertTrue(((CheckedTextView) activity.findViewById(R.id.timeTableText)).isChecked());
        // Only one label stays checked: the category label is cleared when the timetable tab
        // opens.
        assertEquals(false, ((CheckedTextView) activity.findViewById(R.id.categoryText)).isChecked());
    }

    private static void touch(View view, int action) {
        // The event is placed at (1,1) in the view's own coordinates, with zero down and event
        // times and no meta state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        // The event comes from the system pool and is returned to it after dispatch.
        event.recycle();
    }

    /** The one tab whose page is visible. */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getFragments can hold null entries, and fragments without a view or whose view is
            // not shown do not count.
            if (fragment != null && fragment.getView() != null && fragment.getView().isShown()) {
                // A second shown fragment fails the test, so a page left visible cannot pass as
                // the selected tab.
                assertEquals("one visible tab", null, visible);
                visible = fragment;
            }
        }
        // Null when no fragment is shown, which fails the instanceof checks in the test.
        return visible;
    }
}
