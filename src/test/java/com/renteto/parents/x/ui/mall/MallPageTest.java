/*
 * Sets the static AppConfig.flavor before building MainActivity and checks the mall tab that
 * follows. For Jerry it opens the tab and checks that the ReleaseWebView stays shown after a
 * failed sub-resource load. It also checks that a new intent asking for MALL_PAGE checks the mall
 * label. The @After hook puts the flavor back so it does not leak into other tests.
 */
package com.renteto.parents.x.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.CheckedTextView;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.app.ui.MainPagerAdapter;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * For the Jerry flavor the main screen has a mall tab that shows the shop's web page; the other
 * flavor has none.
 */
@RunWith(RobolectricTestRunner.class)
public class MallPageTest {

    /**
     * noMallTabForJiaYi sets no flavor and relies on JiaYi being in place.
     */
    @After
    public void restoreFlavor() {
        AppConfig.flavor = AppConfig.AppFlavor.JiaYi;
    }

    @Test
    public void mallTabShowsTheShopForJerry() throws Exception {
        TestApi.serve("src/test/resources/main/start");
        // Set before the activity is built, so the flavor is in force from its creation.
        AppConfig.flavor = AppConfig.AppFlavor.Jerry;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mall).getVisibility());

        activity.findViewById(R.id.mall).performClick();
        // Gives the tab switch 100 ms of main-looper time before the web view is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ReleaseWebView web = (ReleaseWebView) activity.findViewById(R.id.webClient);
        assertTrue(web.isShown());

        // A picture of the page that fails to load leaves the page up.
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, picture("https://mall.example/logo.png"), null);
        // The request passed was for a picture rather than the main frame, with a null error, and
        // the page must still be shown.
        assertTrue(web.isShown());

        // A start that asks for the mall page checks the mall tab too.
        activity.findViewById(R.id.homePage).performClick();
        // After moving to the home tab, the new intent asking for MALL_PAGE must check the mall
        // label again.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("page", MainPagerAdapter.MALL_PAGE));
        assertTrue(((CheckedTextView) activity.findViewById(R.id.mallText)).isChecked());
        assertFalse(((CheckedTextView) activity.findViewById(R.id.homePageText)).isChecked());
    }

    /**
     * Builds a GET request for url that is not for the main frame, is not a redirect, has no
     * gesture and carries no headers.
     */
    private static WebResourceRequest picture(final String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void noMallTabForJiaYi() throws Exception {
        TestApi.serve("src/test/resources/main/start");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mall).getVisibility());
    }
}
