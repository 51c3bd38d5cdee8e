/*
 * Drives WebClientActivity from an intent set up as an agreement page, then checks its toolbar,
 * the URL it loaded and how it answers agree. In the middle it acts as the page's script by
 * calling the JavaScript bridge through reflection. After each bridge call it idles the main
 * looper before reading the toolbar. The share sheet is read back as a popup window from the
 * application shadow, and the share itself as a chooser intent from the activity shadow.
 */
package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * Web pages job: the agreement page opened from login shows its title and page, and "agree"
 * answers the login screen; a page that hands over its share data gets a share button that opens
 * the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void agreementPageAnswersAgreeAndSharedPageOffersSharing() throws Exception {
        // ISH5 and IS_AGREEMENT are both set true for this page; the assertions below check the
        // toolbar that results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class)
                .putExtra("WEB_PAGE_URL", "https://h5.example/agreement.html")
                .putExtra("TITLE", "用户协议")
                .putExtra("ISH5", true)
                .putExtra("IS_AGREEMENT", true);
        WebClientActivity activity = Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();
        ToolbarWrapper toolbar = (ToolbarWrapper) activity.findViewById(R.id.toolbar);
        WebView page = (WebView) activity.findViewById(R.id.client);

        assertEquals("用户协议", toolbar.getTitle().toString());
        assertEquals("https://h5.example/agreement.html", Shadows.shadowOf(page).getLastLoadedUrl());
        // Before any share data arrives, the text button shows the agree label and the image
        // button stays hidden.
        assertEquals(View.VISIBLE, toolbar.getRightTextButton().getVisibility());
        assertEquals("同意", toolbar.getRightTextButton().getText().toString());
        assertEquals(View.GONE, toolbar.getRightImageButton().getVisibility());

        // The page hands over what to share, as its script would through the bridge.
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("BridgeWebViewNative");
        // getMethod finds the public call(String, String, String); setAccessible lets invoke run
        // it even when the bridge's class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "shareData", "https://h5.example/agreement.html", "");
        // Runs what the bridge posted to the main thread; without it the share button's visibility
        // would be read too early.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, toolbar.getRightImageButton().getVisibility());
        toolbar.getRightImageButton().performClick();
        assertNotNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Closes the first sheet so the next click shows the one built after the second share
        // data.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // A later page hands over new share data: the share sheet sends the new link.
        call.invoke(bridge, "shareData", "https://h5.example/invite.html", "");
        ShadowLooper.idleMainLooper();
        toolbar.getRightImageButton().performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_send).performClick();
        // The share starts a chooser; the intent actually sent sits in its EXTRA_INTENT, and its
        // text only has to end with the new link.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://h5.example/invite.html"));

        toolbar.getRightTextButton().performClick();
        // Agree sets result code 38 and finishes the activity.
        assertEquals(38, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
