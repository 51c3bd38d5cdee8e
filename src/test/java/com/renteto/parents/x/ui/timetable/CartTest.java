/*
 * Opens the cart for a signed-in parent with a child, checks the header and package rows, and
 * checks the package so that settling leads to the order confirmation. It then switches to edit
 * mode, unchecks the package, checks the next course, and deletes. Finally it waits for the delete
 * request and for the reload that follows it.
 */
package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renteto.parents.testing.TestApi.text;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.testing.TestApi;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import server.StubApiServer;

/**
 * Cart: the child's entries show; a checked package goes on to the order confirmation for that
 * child, and a checked course in edit mode is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Signs out after each test so the shared session does not carry into the next one.
     */
    @After
    public void tearDown() {
        TimetableTestSupport.logout();
    }

    @Test
    public void settlesCheckedEntryAndDeletesInEditMode() throws Exception {
        final StubApiServer server = TestApi.serve("src/test/resources/timetable/cart");
        TimetableTestSupport.loginWithChild();
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_shop_car);
        TestApi.await(() -> list.getAdapter().getCount() == 3);
        // A ListView creates child views only when it is laid out. Measuring it and laying it out
        // at 1080 by 1920 makes rows 0 to 2 readable through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("小明", TestApi.texts(list.getChildAt(0)).get(0));
        assertTrue(TestApi.texts(list.getChildAt(1)).contains("美术+书法套餐"));
        assertTrue(TestApi.texts(list.getChildAt(1)).contains("¥2600.00"));

        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_cart_course)).performClick();
        // The settle label counts the checked entries: one checked package gives 1.
        assertEquals("结算(1)", text(activity, R.id.tv_cart_settle));
        activity.findViewById(R.id.tv_cart_settle).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SubOrderActivity.class.getName(), next.getComponent().getClassName());
        // p9 is the checked package's cart id, passed as a serializable list.
        assertEquals(Arrays.asList("p9"), (List<?>) next.getSerializableExtra("SHOPCARIDS"));
        assertEquals("1", next.getStringExtra("subOrderType"));
        assertEquals("s1", ((StudentsResponse.Student) next.getParcelableExtra("STUDENT")).id);

        activity.findViewById(R.id.tv_cart_edit).performClick();
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_cart_course)).performClick();
        // Laid out again so that row 2 is read from the list as it stands after the taps.
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.getChildAt(2).findViewById(R.id.cb_cart_course)).performClick();
        // Keeps the current first item; a different object at position 0 later shows that the cart
        // was loaded again.
        final Object shown = list.getAdapter().getItem(0);
        activity.findViewById(R.id.tv_cart_delete).performClick();
        TestApi.await(() -> server.requests().stream().anyMatch(r -> r.path.equals("app/goods/Goods/editParentShoppingCart")
                && r.body.contains("sc3") && !r.body.contains("p9")));
        // The cart is loaded again after the delete; waiting for it keeps its answer out of the next test.
        TestApi.await(() -> list.getAdapter().getItem(0) != shown);
    }
}
