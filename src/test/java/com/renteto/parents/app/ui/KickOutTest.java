package com.renteto.parents.app.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

/**
 * A kicked-out account comes back to the main screen, which shows the sign-out notice.
 */
@RunWith(RobolectricTestRunner.class)
public class KickOutTest {

    @Test
    public void kickedStartShowsTheNotice() throws Exception {
        TestApi.serve(MainTestData.DATA);
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startAsKicked(current);
        Intent started = Shadows.shadowOf(current).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, started).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TestApi.await(() -> dialog.isShowing());
        assertNotNull(find(dialog, "下线通知"));
        assertNotNull(find(dialog, "重新登录"));
    }

    private static TextView find(Dialog dialog, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }
}
