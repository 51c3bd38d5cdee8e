/*
 * Starts the splash advert screen twice from the same intent, which carries an advert with a
 * status, a link and a local image file. Skipping the countdown on the first screen is expected to
 * open password login and finish the splash. Tapping the image on the second screen is expected to
 * open the advert web view with the advert's link under WEB_PAGE_URL.
 */
package com.renteto.parents.x.ui.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.activity.SplashAdvActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.wrapper.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashAdvertScreenTest {

    @Test
    public void skipGoesOnToLoginAndATapOnTheAdvertOpensItsLink() throws Exception {
        // The session is cleared so no parent is signed in, the state in which the test expects
        // skip to lead to password login.
        UserSession.clear();
        AdvertResponse.ResultBean.DataBean advert = new AdvertResponse.ResultBean.DataBean();
        advert.status = "1";
        advert.jump_link = "https://ad.example/page";
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad.png");
        // A small file starting with a PNG header gives filePath an existing file to point at.
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        advert.filePath = image.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdvActivity.class).putExtra("splashAdvert", advert);

        SplashAdvActivity skipped = Robolectric.buildActivity(SplashAdvActivity.class, intent).setup().get();
        // The splash is expected to show no action bar.
        assertNull(skipped.getSupportActionBar());
        skipped.findViewById(R.id.rlCountDown).performClick();
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        // A second activity is built because the first one is already finishing after the skip.
        SplashAdvActivity tapped = Robolectric.buildActivity(SplashAdvActivity.class, intent).setup().get();
        tapped.findViewById(R.id.ivSplash).performClick();
        Intent opened = shadowOf(tapped).getNextStartedActivity();
        assertEquals(AdvertWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://ad.example/page", opened.getStringExtra("WEB_PAGE_URL"));
    }
}
