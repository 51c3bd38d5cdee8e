package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.classcircle.MonmentsActivity;
import com.renteto.parents.x.ui.homepage.activity.LearnMoreActivity;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Learn more job: each row opens its screen; the live classes row opens the live classes, the
 * class circle row the class circle, the auditions row the parent's auditions.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnMoreTest {

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        TestApi.serve("src/test/resources/mine/auditions");
        LearnMoreActivity activity = Robolectric.buildActivity(LearnMoreActivity.class).setup().get();
        assertEquals("了解更多", activity.getTitle().toString());

        activity.findViewById(R.id.tv_live_course).performClick();
        assertEquals(LiveStreamActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_class_circle).performClick();
        assertEquals(MonmentsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The auditions row lists each audition with its course and its campus.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_audition).performClick();
        final Activity auditions = TestApi.next(activity);
        TestApi.await(() -> TestApi.texts(auditions.getWindow().getDecorView()).contains("少儿美术"));
        assertTrue(TestApi.texts(auditions.getWindow().getDecorView()).contains("所属校区:南山校区"));
    }
}
