package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in parent's unread messages show on the message tab (more than nine as "9+"), and
 * today's lessons as the red point.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void unreadCountShowsOnTheMessageTab() throws Exception {
        TestApi.serve(MainTestData.DATA);
        MainTestData.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = (TextView) activity.findViewById(R.id.tv_message_count);
        TestApi.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("9+", badge.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.navbarRed)).getText().toString());
    }
}
