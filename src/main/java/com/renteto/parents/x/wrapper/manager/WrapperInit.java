package com.renteto.parents.x.wrapper.manager;

import android.content.Context;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * Joins the app layer to the API layer: every request's signed form carries the session's token.
 */
public class WrapperInit {
    public static void init(Context context) {
        ApiInitializer.setListener(UserSession.TOKEN_INFO);
    }
}
