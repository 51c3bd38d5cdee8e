package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.manager.CityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

/**
 * Change city job: on the start path (no city yet) the cities with campuses are listed under the
 * current one; picking one keeps it as the current city and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCityTest {

    @Test
    public void pickedCityIsKeptAndTheMainScreenOpens() throws Exception {
        TestApi.serve("src/test/resources/homepage/city");
        ChangeCityActivity activity = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.cityList);
        TestApi.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 5;
            }
        });
        assertEquals("当前城市", text(list, 0));
        assertEquals("暂未选择", text(list, 1));
        assertEquals("已开通校区的城市", text(list, 2));
        assertEquals("广州", text(list, 3));
        assertEquals("深圳", text(list, 4));

        list.getChildAt(4).performClick();

        assertEquals("440300", CityManager.getCurrentCity());
        assertEquals("深圳", CityManager.getCityName(""));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }
}
