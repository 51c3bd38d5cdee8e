/*
 * Runs code login end to end: the target class and its data travel in the intent under
 * LOGIN_TARGET, the phone is typed, the code sender is clicked, and after the countdown starts the
 * code is typed and login is clicked. The test expects the screen to start the target class and
 * pass the data on under PARCELABLE_ARGUMENTS.
 */
package com.renteto.parents.x.ui.enter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.EnvironmentSelectActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.widget.SecondsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    @Test
    public void theSentCodeLogsInAndOpensTheTarget() throws Exception {
        TestApi.serve("src/test/resources/enter/ok");
        LoginActivity.Target<String> target = new LoginActivity.Target<>();
        target.activityClass = EnvironmentSelectActivity.class;
        target.data = "from-test";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LOGIN_TARGET", target);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        final SecondsView sender = (SecondsView) activity.findViewById(R.id.verifyCodeSender);
        sender.performClick();
        // The countdown only starts after the send-code answer, so waiting for it keeps the login
        // click from racing that request.
        TestApi.await(sender::isCountingDown);

        ((EditText) activity.findViewById(R.id.verifyCode)).setText("246810");
        activity.findViewById(R.id.login).performClick();
        // Peeking leaves the intent queued, so the getNextStartedActivity call below can still
        // take it.
        TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnvironmentSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from-test", next.getSerializableExtra("PARCELABLE_ARGUMENTS"));
    }
}
