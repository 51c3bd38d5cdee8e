/*
 * Starts from a cleared session against the stubs/server/data folder and walks the new-user path
 * with TestApi.next, opening each started screen from the previous one's intent. It submits the
 * password login, checks the city list and picks its opened city, waits for the statistics record
 * on the main screen, then opens the mine tab and checks the name from the parent-detail reply.
 * After back is pressed, each of the four screens must be finishing or flagged noHistory.
 */
package com.renteto.parents.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StubApiServer;

/** The start command's path for a new user: launch, password login, city (kept), main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void loginCityMainThenMineTabShowsTheServersNameAndBackLeavesTheApp() throws Exception {
        // Clears any session a previous test left, since a saved login would change where
        // FiringActivity leads.
        UserSession.clear();
        StubApiServer server = TestApi.serve("stubs/server/data");
        FiringActivity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        PwdLoginActivity login = (PwdLoginActivity) TestApi.next(firing);
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_read)).setChecked(true);
        // Phone, password and the read box are set before the click; the phone is then looked for
        // in the login request's form.
        login.findViewById(R.id.login).performClick();
        ChangeCityActivity city = (ChangeCityActivity) TestApi.next(login);
        assertEquals("王芳", UserSession.getName());
        // %5B and %5D are the URL-encoded brackets of the form key data[phone].
        assertTrue(TestApi.requested(server, "app/login/ParentsLogin/login", "data%5Bphone%5D=13800000000"));
        RecyclerView cities = (RecyclerView) city.findViewById(R.id.cityList);
        // Four rows: two headers, the placeholder for no current city, and the one opened city.
        TestApi.await(() -> cities.getChildCount() == 4);
        String[] rows = {"当前城市", "暂未选择", "已开通校区的城市", "广州"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) cities.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // The fourth row is the city entry; its click stores 440100 as the current city and starts
        // MainActivity.
        cities.getChildAt(3).performClick();
        assertEquals("440100", CityManager.getCurrentCity());
        MainActivity main = (MainActivity) TestApi.next(city);
        // The statistics record is started with the token value the login reply saved, v1.
        TestApi.await(() -> TestApi.requested(server, "Statistics/addStatistics", "token_val%5D=v1"));

        main.findViewById(R.id.mine).performClick();
        TextView name = (TextView) main.findViewById(R.id.userName);
        // The name comes from the getParentDetail reply, so the test waits for it instead of
        // reading it at once.
        TestApi.await(() -> "王芳妈妈".equals(name.getText().toString()));
        assertTrue(TestApi.requested(server, "app/member/Parents/getParentDetail", ""));

        main.onBackPressed();
        // Screens flagged FLAG_NO_HISTORY count as left even when isFinishing is false for them
        // here.
        for (Activity screen : new Activity[]{main, firing, login, city}) {
            ActivityInfo info = screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0);
            assertTrue(screen.getLocalClassName(), screen.isFinishing() || (info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        }
    }

}
