package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.ActivityStack;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A kicked-out account loses its session and comes back to the main screen, which shows the
 * sign-out notice; logging in again opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KickOutTest {

    @Test
    public void kickClearsTheSessionShowsTheNoticeAndOffersLoginAgain() throws Exception {
        TestApi.serve(MainTestData.DATA);
        UserSession.saveParent(new Parent("p1", "王妈妈", "wang", "13800000000", ""));
        UserSession.saveTokenInfos(new Token(1L, "key-p1", "value-p1"));
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().addActivity(current);
        KickOutHandler.subscribeKickOut();

        RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
        assertFalse(UserSession.isLoggedIn());
        Intent started = Shadows.shadowOf(current).getNextStartedActivity();
        ActivityStack.getInstance().removeActivity(current);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TestApi.await(dialog::isShowing);
        assertNotNull(find(dialog, "下线通知"));
        find(dialog, "重新登录").performClick();
        TestApi.await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PwdLoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        KickOutHandler.unsubscribeKickOut();
    }

    private static TextView find(Dialog dialog, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            if (text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        return null;
    }
}
