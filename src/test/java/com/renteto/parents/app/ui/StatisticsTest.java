package com.renteto.parents.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StubApiServer;

/** A start with a saved login starts a statistics record with the saved token; a kick-out ends it. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void savedLoginStartStartsTheRecordAndAKickOutEndsIt() throws Exception {
        final StubApiServer server = TestApi.serve(MainTestData.DATA);
        DaoSessionHelper.getDaoSession().getParentDao().insert(new Parent("p1", "王妈妈", "wang", "13800000000", ""));
        DaoSessionHelper.getDaoSession().getTokenDao().insert(new Token(1L, "key-p1", "value-p1"));
        CityManager.setCurrentCity("440300", "深圳");
        FiringActivity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestApi.await(() -> shadowOf(firing).peekNextStartedActivity() != null);
        Intent main = shadowOf(firing).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        TestApi.await(() -> TestApi.requested(server, "Statistics/addStatistics", "token_val%5D=value-p1")
                && "S-77".equals(CityManager.getStatisticsId()));

        RxBus.post(new KickEvent(ApiException.KickType.BeKicked));
        TestApi.await(() -> TestApi.requested(server, "Statistics/updateStatistics", "S-77"));
        KickOutHandler.unsubscribeKickOut();
    }
}
