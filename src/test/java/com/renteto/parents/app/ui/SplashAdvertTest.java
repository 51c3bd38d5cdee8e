package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.utils.advert.FileAdvertCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * The main screen keeps the adverts it loads for the next start's splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdvertTest {

    @Test
    public void advertsAreKeptForTheSplash() throws Exception {
        TestApi.serve(MainTestData.DATA);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final File file = new File(activity.getFilesDir(), "splashAdv.xml");
        TestApi.await(() -> file.length() > 0);
        List<AdvertResponse.ResultBean.DataBean> adverts = new FileAdvertCache().read(new FileInputStream(file));
        assertEquals(1, adverts.size());
        assertEquals("http://127.0.0.1/advert", adverts.get(0).jump_link);
    }
}
