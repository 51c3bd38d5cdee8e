package com.renteto.parents.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StubApiServer;

/** The start command's path for a new user: launch, password login, city, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void loginCityMainThenMineTabShowsTheServersNameAndBackLeavesTheApp() throws Exception {
        UserSession.clear();
        StubApiServer server = TestApi.serve("stubs/server/data");
        FiringActivity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        PwdLoginActivity login = (PwdLoginActivity) next(firing);
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_read)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        ChangeCityActivity city = (ChangeCityActivity) next(login);
        RecyclerView cities = (RecyclerView) city.findViewById(R.id.cityList);
        TestApi.await(() -> cities.getChildCount() == 4);
        cities.getChildAt(3).performClick();
        MainActivity main = (MainActivity) next(city);
        TestApi.await(() -> requested(server, "Statistics/addStatistics", "token_val%5D=v1"));

        main.findViewById(R.id.mine).performClick();
        TextView name = (TextView) main.findViewById(R.id.userName);
        TestApi.await(() -> "王芳妈妈".equals(name.getText().toString()));
        assertTrue(requested(server, "app/member/Parents/getParentDetail", ""));

        main.onBackPressed();
        for (Activity screen : new Activity[]{main, firing, login, city}) {
            ActivityInfo info = screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0);
            assertTrue(screen.getLocalClassName(), screen.isFinishing() || (info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        }
    }

    /** Opens the screen the given one started, as Android would. */
    private static Activity next(Activity from) throws Exception {
        TestApi.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static boolean requested(StubApiServer server, String path, String bodyPart) {
        for (StubApiServer.Request request : server.requests()) {
            if (request.path.equals(path) && request.body.contains(bodyPart)) return true;
        }
        return false;
    }
}
