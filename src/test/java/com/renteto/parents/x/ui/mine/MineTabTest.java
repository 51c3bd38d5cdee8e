package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine tab: a signed-in parent sees the user area, the parent's details are loaded when the tab
 * shows, and the order row opens the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void showsTheParentsDetailsAndOpensTheOrders() throws Exception {
        TestApi.serve("src/test/resources/mine/tab");
        MineTestSupport.signIn();
        MineHostActivity host = Robolectric.buildActivity(MineHostActivity.class).setup().get();
        final MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putInt("navBarHeight", 0);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        final View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.userArea).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.visitorArea).getVisibility());

        fragment.setUserVisibleHint(true);
        TestApi.await(() -> "王大明".equals(((TextView) view.findViewById(R.id.userName)).getText().toString()));

        MineTestSupport.tap(view.findViewById(R.id.rl_all_order));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("STATUS", -1));
    }
}
