package com.renteto.parents.appconfig;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.event.bus.LoginStateEvent;
import com.renteto.parents.x.utils.PushAliasUtils;

/**
 * Ends the logged-out user's push alias and tells listeners the login state is now logged out.
 */
public class LogoutManager {
    public static void logout() {
        PushAliasUtils.clearAlias();
        RxBus.post(new LoginStateEvent(1));
    }
}
