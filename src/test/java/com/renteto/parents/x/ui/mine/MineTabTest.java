package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine tab, picked from the main screen's nav bar: a signed-in parent sees the user area, and the
 * order row opens the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void showsTheUserAreaAndOpensTheOrders() throws Exception {
        TestApi.serve("src/test/resources/main/start");
        MineTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.userArea).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.visitorArea).getVisibility());

        MineTestSupport.tap(main.findViewById(R.id.rl_all_order));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("STATUS", -1));
    }
}
