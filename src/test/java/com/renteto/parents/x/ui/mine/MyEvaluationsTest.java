/*
 * Opens the evaluations screen for a signed-in parent and waits until the pager's parent-comments
 * fragment shows the two served comments. It then checks that the pager holds two pages.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.ui.mine.fragment.ParentCommentsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Evaluations: the pager holds the parent's comments and the teachers' comments, each loaded from
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluationsTest {

    @Test
    public void showsTheParentsComments() throws Exception {
        TestApi.serve("src/test/resources/mine/evaluations");
        MineTestSupport.signIn();
        final MyEvaluationsActivity activity = Robolectric.buildActivity(MyEvaluationsActivity.class).setup().get();
        // The fragments come from the pager, so each poll scans the fragment manager again. A
        // fragment that has no view yet, or no match at all, gives false, and the wait goes on.
        TestApi.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ParentCommentsFragment && f.getView() != null) {
                    // swipe_target is looked up inside that fragment's own view, not in the
                    // activity.
                    RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.swipe_target);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
                }
            }
            return false;
        });
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.myEvaluationsPager);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
