package com.renteto.parents.x.ui.mine;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * Shared steps of the Mine tests: a signed-in parent.
 */
final class MineTestSupport {
    static final String PARENT_PHONE = "13800000001";

    private MineTestSupport() {
    }

    static void signIn() {
        UserSession.saveParent(new Parent("p1", "王小明", "wxm", PARENT_PHONE, ""));
        UserSession.saveToken(new Token(1L, "token-key", "token-value"));
    }
}
