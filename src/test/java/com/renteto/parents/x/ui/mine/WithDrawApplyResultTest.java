/*
 * Builds the withdraw result screen from a createDate extra alone, with no server or sign-in, and
 * reads the two date texts it shows.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.WithDrawApplyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens nothing opens: the withdraw result shows the application time and the arrival
 * three days later.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawApplyResultTest {

    @Test
    public void showsTheApplicationAndTheArrivalThreeDaysLater() {
        Intent intent = new Intent().putExtra("createDate", "2024-01-01 10:30:15");
        WithDrawApplyResultActivity activity = Robolectric.buildActivity(WithDrawApplyResultActivity.class, intent).setup().get();
        // Shown to the minute: the seconds of createDate are dropped.
        assertEquals("2024-01-01 10:30", text(activity, R.id.applyDate));
        // The arrival keeps the same minute of day, with the date moved three days forward.
        assertEquals("2024-01-04 10:30", text(activity, R.id.toAccountDate));
    }
}
