/*
 * Resets a password on the settings screen: the phone is typed, a code is requested, and the code
 * and a new password are committed. A three-letter password is refused with a length toast during
 * the click itself. After a pause a valid password is committed, and the test expects the success
 * toast and a findParentPwd request that carries the new password.
 */
package com.renteto.parents.x.ui.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.widget.SecondsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void codeAndNewPasswordResetThePassword() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/enter/ok");
        SettingPwdActivity activity = Robolectric.setupActivity(SettingPwdActivity.class);
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        final SecondsView sender = (SecondsView) activity.findViewById(R.id.verifyCodeSender);
        sender.performClick();
        TestApi.await(sender::isCountingDown);

        ((EditText) activity.findViewById(R.id.verifyCode)).setText("246810");
        ((EditText) activity.findViewById(R.id.password)).setText("abc");
        activity.findViewById(R.id.commit).performClick();
        // This is asserted straight after the click with no wait, because "abc" is shorter than
        // six characters and is refused on the device.
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());

        // 1100 ms clears the one-second limit with a margin, so the second tap is not dropped.
        Thread.sleep(1100); // the button takes one tap a second
        ((EditText) activity.findViewById(R.id.password)).setText("newpass123");
        activity.findViewById(R.id.commit).performClick();
        TestApi.await(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reset request must go to the findParentPwd path, and its body must contain the new
        // password.
        assertTrue(TestApi.requested(server, "app/member/Parents/findParentPwd", "newpass123"));
    }
}
