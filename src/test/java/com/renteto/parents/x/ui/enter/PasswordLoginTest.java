/*
 * Covers two ways password login can fail. The first is a password the server refuses, reported
 * under the password field once the response arrives. The second is an empty phone, reported under
 * the phone field as soon as the button is clicked. Each case uses a fresh activity from fill.
 */
package com.renteto.parents.x.ui.enter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void refusedPasswordShowsUnderThePasswordAndAMissingPhoneUnderThePhone() throws Exception {
        TestApi.serve("src/test/resources/enter/refused");
        final PwdLoginActivity activity = fill("13800000000", "wrong", true);
        activity.findViewById(R.id.login).performClick();
        final TextView pwdError = (TextView) activity.findViewById(R.id.tv_pwd_error);
        // The refusal comes from the server, so the test waits for it; the empty-phone error below
        // is asserted right after the click, with no wait.
        TestApi.await(() -> pwdError.getVisibility() == View.VISIBLE);
        assertEquals("密码错误，请重新输入", pwdError.getText().toString());

        PwdLoginActivity empty = fill("", "secret1", true);
        empty.findViewById(R.id.login).performClick();
        TextView phoneError = (TextView) empty.findViewById(R.id.tv_phone_error);
        assertEquals(View.VISIBLE, phoneError.getVisibility());
        assertEquals("请输入手机号", phoneError.getText().toString());
    }

    /**
     * agreed sets the agreement checkbox; both cases pass true, so only the phone and password
     * decide the outcome.
     */
    private static PwdLoginActivity fill(String phone, String password, boolean agreed) {
        PwdLoginActivity activity = Robolectric.setupActivity(PwdLoginActivity.class);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_read)).setChecked(agreed);
        return activity;
    }
}
