package com.renteto.parents.x.ui.timetable;


import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.x.wrapper.UserSession;


/**
 * What the timetable tests share: a logged-in parent with one child stored on the device (and the
 * logout after), and the texts a view tree shows.
 */
final class TimetableTestSupport {
    private TimetableTestSupport() {
    }

    static void loginWithChild() {
        UserSession.saveParent(new Parent("p1", "张家长", "zhang", "13800000000", ""));
        UserSession.saveToken(new Token(1L, "token-key", "token-value"));
        DaoSessionHelper.getDaoSession().getChildDao().deleteAll();
        DaoSessionHelper.getDaoSession().getChildDao().insert(new Child("s1", "", "小明", "1", "1", "2022-05-01", "1", "1",
                "", "", "", "", ""));
    }

    /** Logs the parent out and forgets the child, so later tests start as a fresh install. */
    static void logout() {
        UserSession.clear();
        DaoSessionHelper.getDaoSession().getChildDao().deleteAll();
    }
}
