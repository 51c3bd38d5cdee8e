package com.renteto.parents.x.ui.timetable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.Child;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.x.wrapper.UserSession;

import java.util.ArrayList;
import java.util.List;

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

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
