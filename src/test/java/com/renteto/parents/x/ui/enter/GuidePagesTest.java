/*
 * Opens the guide screen, checks that it has four pages, and jumps to the last one. The test
 * expects the indicator to be hidden there and expects a click on that page to start the main
 * activity and finish the guide.
 */
package com.renteto.parents.x.ui.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.IndicatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {

    @Test
    public void fourPagesAndTheLastOneEntersTheApp() {
        IndicatorActivity activity = Robolectric.setupActivity(IndicatorActivity.class);
        ViewPager pages = (ViewPager) activity.findViewById(R.id.indicatorPage);
        assertEquals(4, pages.getAdapter().getCount());

        // false skips the scroll animation, so the page changes at once; idling the looper then
        // runs the work the change posted, which is what hides the indicator.
        pages.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.indicator).getVisibility());
        // The pager's child order need not follow page order, so the last child is only a
        // fallback. The loop takes the child that has a click listener as the last page's enter
        // view.
        View lastPage = pages.getChildAt(pages.getChildCount() - 1);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).hasOnClickListeners()) {
                lastPage = pages.getChildAt(i);
            }
        }
        lastPage.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
