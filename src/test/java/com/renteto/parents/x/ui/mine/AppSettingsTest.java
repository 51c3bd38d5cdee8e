/*
 * Stores a parent and a token both in the database and in UserSession, writes 2048 bytes into
 * Glide's photo cache, and reaches AppSettingActivity through the mine tab's settings icon. It
 * checks the cache size before and after clearing. It then logs out and checks that the main
 * screen finishes, the session and both tables are empty, and the password login is started.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renteto.parents.api.dao.DaoSession;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.fragment.MineFragment;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings, reached from the main screen's mine tab: the cache size shows and drops to nothing
 * when cleared; logging out forgets the session and the saved rows, closes the main screen and
 * opens the password login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void settingsClearsTheCacheAndLogsOut() throws Exception {
        TestApi.serve("src/test/resources/main/start");
        Parent parent = new Parent("p1", "王小明", "wxm", "13800000001", "");
        Token token = new Token(1L, "token-key", "token-value");
        DaoSession dao = DaoSessionHelper.getDaoSession();
        // The rows are written to the DAO as well as the session so logout can be seen emptying
        // both.
        dao.getParentDao().insertOrReplace(parent);
        dao.getTokenDao().insertOrReplace(token);
        UserSession.saveParent(parent);
        UserSession.saveToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2048 bytes in one file is what the settings screen shows as 2K.
        try (FileOutputStream out = new FileOutputStream(new File(Glide.getPhotoCacheDir(main), "picture"))) {
            out.write(new byte[2048]);
        }

        main.findViewById(R.id.mine).performClick();
        Fragment mine = null;
        // Keeps the MineFragment found among the attached fragments; it stays null if the tab has
        // not created one.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment;
            }
        }
        mine.getView().findViewById(R.id.iv_setting).performClick();
        AppSettingActivity settings = (AppSettingActivity) TestApi.next(main);
        TextView size = (TextView) settings.findViewById(R.id.cacheSize);
        assertEquals("2K", size.getText().toString());

        settings.findViewById(R.id.clearCache).performClick();
        // After clearing, the size is shown as 0.0M, in a different unit from the 2K shown before.
        assertEquals("0.0M", size.getText().toString());

        // Runs pending main-thread work left by the clear before logout is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.logout).performClick();
        assertTrue(main.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertEquals(0, dao.getParentDao().count());
        assertEquals(0, dao.getTokenDao().count());
        // The next activity started from settings is the password login.
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
