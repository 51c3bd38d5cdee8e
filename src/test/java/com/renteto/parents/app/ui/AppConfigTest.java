package com.renteto.parents.app.ui;

import static org.junit.Assert.assertEquals;

import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen loads the app config: the invoice type and the service phone are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void configIsKept() throws Exception {
        TestApi.serve(MainTestData.DATA);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApi.await(() -> "400-100-2000".equals(AppConfig.getServicePhone()));
        assertEquals("1", CityManager.getInvoiceType());
    }
}
