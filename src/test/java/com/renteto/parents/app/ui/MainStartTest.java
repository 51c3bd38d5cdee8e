/*
 * Seeds the database with a parent and token, sets the current city, and starts FiringActivity,
 * whose started intent then builds MainActivity as Android would. Once the addStatistics request
 * with the saved token is seen and the record id is stored, it checks what the served data left
 * behind: service phone, invoice type, the splash adverts read back through FileAdvertCache, the
 * message badge and nav dot, and the RongIM user. The @After method clears the session so the next
 * test starts signed out.
 */
package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.renteto.parents.testing.TestApi.text;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.utils.advert.FileAdvertCache;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import server.StubApiServer;

/**
 * A start with a saved login opens the main screen, which keeps the app's settings and the splash
 * adverts, shows the unread count, connects IM as the parent and starts a statistics record with
 * the saved token.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @After
    public void signOut() {
        UserSession.clear();
    }

    @Test
    public void savedLoginStartKeepsSettingsShowsUnreadConnectsImAndStartsTheRecord() throws Exception {
        StubApiServer server = TestApi.serve(MainTestData.DATA);
        // The parent and token go into the DAO tables directly, so the app finds them as a saved
        // login when it starts.
        DaoSessionHelper.getDaoSession().getParentDao().insert(new Parent("p1", "王妈妈", "wang", "13800000000", ""));
        DaoSessionHelper.getDaoSession().getTokenDao().insert(new Token(1L, "key-p1", "value-p1"));
        CityManager.setCurrentCity("440300", "深圳");
        FiringActivity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        // Advances the main looper by three seconds so anything FiringActivity posted with a delay
        // has run before its next intent is looked for.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestApi.await(() -> shadowOf(firing).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(firing).getNextStartedActivity()).setup().get();
        // %5D is the URL-encoded closing bracket of a form key ending in token_val, so this
        // matches the saved token's value in the request body.
        TestApi.await(() -> TestApi.requested(server, "Statistics/addStatistics", "token_val%5D=value-p1")
                && "S-77".equals(CityManager.getStatisticsId()));

        TestApi.await(() -> "400-100-2000".equals(AppConfig.getServicePhone()));
        assertEquals("1", CityManager.getInvoiceType());
        File file = new File(main.getFilesDir(), "splashAdv.xml");
        // The file must have a non-zero length before FileAdvertCache parses it, or the read could
        // see an empty file.
        TestApi.await(() -> file.length() > 0);
        List<AdvertResponse.ResultBean.DataBean> adverts = new FileAdvertCache().read(new FileInputStream(file));
        assertEquals(1, adverts.size());
        assertEquals("http://127.0.0.1/advert", adverts.get(0).jump_link);
        TextView badge = (TextView) main.findViewById(R.id.tv_message_count);
        TestApi.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("9+", badge.getText().toString());
        assertEquals("2", text(main, R.id.navbarRed));
        // The test waits here because RongIM may not have its current user yet when the main
        // screen is set up; it then compares id and name with the saved parent.
        TestApi.await(() -> RongIM.getInstance().getCurrentUserInfo() != null);
        assertEquals("p1", RongIM.getInstance().getCurrentUserInfo().getUserId());
        assertEquals("王妈妈", RongIM.getInstance().getCurrentUserInfo().getName());
    }
}
