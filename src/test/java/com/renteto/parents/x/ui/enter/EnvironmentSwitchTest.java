/*
 * Checks that an environment stored through CityManager is applied by AppInitializer.init only
 * while ApiClient.logDisabled is false, and that a later init with the flag true goes back to the
 * online environment.
 */
package com.renteto.parents.x.ui.enter;

import static org.junit.Assert.assertEquals;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.x.utils.AppInitializer;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {

    /**
     * logDisabled is static, so it is set back to true after the test, the value the test treats
     * as a release build.
     */
    @After
    public void release() {
        ApiClient.logDisabled = true;
    }

    @Test
    public void theChosenModeIsAppliedAtTheNextStartOfANonReleaseBuild() {
        // The assertions below expect mode "1" to pick the Test environment and the key to become
        // the client id.
        CityManager.switchEnvironment("YOUR_TEST_APP_KEY", "1");
        ApiClient.logDisabled = false;
        AppInitializer.init(RuntimeEnvironment.getApplication());
        assertEquals(ApiConfig.Environment.Test, ApiConfig.environment);
        assertEquals("YOUR_TEST_APP_KEY", ApiInitializer.getClientId());

        ApiClient.logDisabled = true;
        AppInitializer.init(RuntimeEnvironment.getApplication());
        assertEquals(ApiConfig.Environment.OnLine, ApiConfig.environment);
    }
}
