/*
 * Loads the coupons screen for a signed-in parent from the served resource folder and waits for
 * one usable and one expired coupon. It then taps the usable coupon's ivUser view, and the started
 * intent must target the course search list with the coupon's STUDENT_ID.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListActivity;
import com.renteto.parents.x.ui.mine.activity.MyCouponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Coupons: the usable and the expired coupons in their two lists; a usable coupon opens the
 * course list for its child.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @Test
    public void listsBothKindsAndAUsableCouponOpensItsChildsCourses() throws Exception {
        TestApi.serve("src/test/resources/mine/coupons");
        MineTestSupport.signIn();
        final MyCouponsActivity activity = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        final RecyclerView usable = (RecyclerView) activity.findViewById(R.id.homeworkPhoto);
        final RecyclerView expired = (RecyclerView) activity.findViewById(R.id.recycleViewWork);
        // Both counts are awaited in one condition, so neither list is read while it is half
        // loaded.
        TestApi.await(() -> usable.getAdapter().getItemCount() == 1 && expired.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOthers).getVisibility());

        // A RecyclerView makes no view holders until it is measured and laid out. A width of
        // exactly 1080 and a height of at most 1920 give row 0 a view, so
        // findViewHolderForAdapterPosition(0) does not return null.
        usable.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        usable.layout(0, 0, 1080, usable.getMeasuredHeight());
        usable.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivUser).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseSearchListActivity.class.getName(), next.getComponent().getClassName());
        // s1 is the child the usable coupon belongs to in the served answer.
        assertEquals("s1", next.getStringExtra("STUDENT_ID"));
    }
}
