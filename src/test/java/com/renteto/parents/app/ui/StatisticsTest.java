package com.renteto.parents.app.ui;

import static org.junit.Assert.assertTrue;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.event.bus.LoginStateEvent;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubApiServer;

/**
 * The main screen reports the device's statistics at start; a login starts a statistics record
 * whose id is kept, and a logout ends that record.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void loginStartsAndLogoutEndsTheRecord() throws Exception {
        final StubApiServer server = TestApi.serve(MainTestData.DATA);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApi.await(() -> requested(server, "app/log/ParentLoginLog/addParentMoreLoginLog", ""));

        RxBus.post(new LoginStateEvent(2));
        TestApi.await(() -> "S-77".equals(CityManager.getStatisticsId()));

        RxBus.post(new LoginStateEvent(1));
        TestApi.await(() -> requested(server, "Statistics/updateStatistics", "S-77"));
        assertTrue(requested(server, "Statistics/addStatistics", ""));
    }

    private static boolean requested(StubApiServer server, String path, String bodyPart) {
        for (StubApiServer.Request request : server.requests()) {
            if (request.path.equals(path) && request.body.contains(bodyPart)) return true;
        }
        return false;
    }
}
