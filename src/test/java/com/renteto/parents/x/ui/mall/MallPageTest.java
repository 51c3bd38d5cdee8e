package com.renteto.parents.x.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * For the Jerry flavor the main screen has a mall tab that shows the shop's web page; the other
 * flavor has none.
 */
@RunWith(RobolectricTestRunner.class)
public class MallPageTest {

    @After
    public void restoreFlavor() {
        AppConfig.flavor = AppConfig.AppFlavor.JiaYi;
    }

    @Test
    public void mallTabShowsTheShopForJerry() throws Exception {
        TestApi.serve("src/test/resources/main/start");
        AppConfig.flavor = AppConfig.AppFlavor.Jerry;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mall).getVisibility());

        activity.findViewById(R.id.mall).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ReleaseWebView web = (ReleaseWebView) activity.findViewById(R.id.webClient);
        assertTrue(web.isShown());
    }

    @Test
    public void noMallTabForJiaYi() throws Exception {
        TestApi.serve("src/test/resources/main/start");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mall).getVisibility());
    }
}
