/*
 * Opens the child-phone editor in phone-only mode for a signed-in parent, types the parent's own
 * number from MineTestSupport, and saves. The refusal is checked in two ways: the latest toast
 * carries the telephone error string, and the activity is not finishing.
 */
package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.EditChildPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A child's contact phone may not be the parent's own phone: the editor refuses it and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class EditChildPhoneRuleTest {

    @Test
    public void refusesTheParentsOwnPhone() throws Exception {
        MineTestSupport.signIn();
        Intent intent = new Intent().putExtra("EDIT_PHONE_ONLY", true);
        EditChildPhoneActivity activity = Robolectric.buildActivity(EditChildPhoneActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.childPhone)).setText(MineTestSupport.PARENT_PHONE);
        // Saved through tap rather than performClick, so the click listener fires and the looper
        // runs before the toast is read.
        MineTestSupport.tap(activity.findViewById(R.id.save));
        assertEquals(activity.getString(R.string.toast_telephone_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
