package com.renteto.parents.x.wrapper.storage;

import com.renteto.parents.api.dao.DaoSession;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * Removes the logged-in user's data: the session and the stored parent, token and IM token, so
 * the next start does not log in again.
 */
public class UserDataCleaner {
    public static void clear() {
        UserSession.clear();
        DaoSession session = DaoSessionHelper.getDaoSession();
        session.getParentDao().deleteAll();
        session.getTokenDao().deleteAll();
        session.getRongTokenDao().deleteAll();
    }
}
