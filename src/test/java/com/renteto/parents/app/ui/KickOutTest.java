/*
 * Signs a parent in with MainTestData, opens MainActivity and subscribes KickOutHandler, then
 * posts a BeKicked KickEvent on RxBus. It checks that the session is cleared, that an
 * updateStatistics request carries the record id, and that the intent the kick starts, delivered
 * back to MainActivity, brings up a dialog whose login-again button opens PwdLoginActivity. The
 * subscription comes before the post and is dropped again at the end.
 */
package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubApiServer;

/**
 * A kicked-out account loses its session and ends its statistics record, and comes back to the
 * main screen, which shows the sign-out notice; logging in again opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KickOutTest {

    @Test
    public void kickClearsTheSessionShowsTheNoticeAndOffersLoginAgain() throws Exception {
        StubApiServer server = TestApi.serve(MainTestData.DATA);
        MainTestData.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        KickOutHandler.subscribeKickOut();
        // The record id must be known before the kick, since the updateStatistics request awaited
        // below is matched on it.
        TestApi.await(() -> "S-77".equals(CityManager.getStatisticsId()));

        // The assertion follows the post without running the looper, so it holds only if the
        // session is cleared while the post is handled.
        RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
        assertFalse(UserSession.isLoggedIn());
        TestApi.await(() -> TestApi.requested(server, "Statistics/updateStatistics", "S-77"));
        // The intent the kick started is delivered to this same MainActivity through newIntent,
        // which is what brings up the dialog checked below.
        controller.newIntent(Shadows.shadowOf(main).getNextStartedActivity());

        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TestApi.await(dialog::isShowing);
        assertNotNull(TestApi.withText(dialog.getWindow().getDecorView(), "下线通知"));
        TestApi.withText(dialog.getWindow().getDecorView(), "重新登录").performClick();
        // The click starts PwdLoginActivity and finishes the main screen, both checked next.
        TestApi.await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PwdLoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        KickOutHandler.unsubscribeKickOut();
    }
}
