package com.renteto.parents.x.ui.mine;

import android.os.Looper;
import android.view.View;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.x.wrapper.UserSession;

import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * Shared steps of the Mine tests: a signed-in parent, and a tap as a user makes it.
 */
final class MineTestSupport {
    static final String PARENT_PHONE = "13800000001";

    private MineTestSupport() {
    }

    static void signIn() {
        UserSession.saveParent(new Parent("p1", "王小明", "wxm", PARENT_PHONE, ""));
        UserSession.saveToken(new Token(1L, "token-key", "token-value"));
    }

    /**
     * Taps the view. ButterKnife's click listeners ignore a tap until the main looper has run
     * since the last one; a test that ended right after a tap leaves that gate shut, so it is
     * opened first, and the looper runs after the tap.
     */
    static void tap(View view) throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
