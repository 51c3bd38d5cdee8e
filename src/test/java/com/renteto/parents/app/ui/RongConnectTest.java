package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;

/**
 * A signed-in parent's main screen fetches an IM token and connects with it, as that parent.
 */
@RunWith(RobolectricTestRunner.class)
public class RongConnectTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void connectsWithTheFetchedToken() throws Exception {
        TestApi.serve(MainTestData.DATA);
        MainTestData.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApi.await(() -> RongIM.getInstance().getCurrentUserInfo() != null);
        assertEquals("p1", RongIM.getInstance().getCurrentUserInfo().getUserId());
        assertEquals("王妈妈", RongIM.getInstance().getCurrentUserInfo().getName());
    }
}
