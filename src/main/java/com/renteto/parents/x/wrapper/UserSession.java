package com.renteto.parents.x.wrapper;

import com.renteto.parents.api.FormParamMapper;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.event.bus.LoginStateEvent;

/**
 * The logged-in parent and the token the signed form carries. Login stores the parent and the
 * token (the tables keep them for the next start); logout forgets them.
 */
public class UserSession {
    private static Parent parent;
    private static Token token;

    /** Hands the current token to the signed form of every request. */
    public static final FormParamMapper.TokenInfo TOKEN_INFO = new FormParamMapper.TokenInfo() {
        @Override
        public String getTokenVal() {
            return token == null ? "" : token.getTokenVal();
        }

        @Override
        public String getTokenKey() {
            return token == null ? "" : token.getTokenKey();
        }
    };

    public static boolean isLoggedIn() {
        return parent != null && token != null;
    }

    /** Keeps the logged-in parent, and tells listeners the user is now logged in. */
    public static void saveParent(Parent loggedIn) {
        parent = loggedIn;
        RxBus.post(new LoginStateEvent(2));
    }

    /** Takes the parent's newest details and keeps them in the table too. */
    public static void updateParent(Parent details) {
        if (details == null) {
            return;
        }
        parent = details;
        DaoSessionHelper.getDaoSession().getParentDao().insertOrReplace(details);
    }

    public static void saveToken(Token saved) {
        token = saved;
    }

    public static void saveTokenInfos(Token tokenInfos) {
        token = tokenInfos;
    }

    public static void saveRongToken(String rongToken) {
        RongTokenDao dao = DaoSessionHelper.getDaoSession().getRongTokenDao();
        dao.deleteAll();
        dao.insert(new RongToken(rongToken, getParentId()));
    }

    /** Forgets the parent and the token. */
    public static void clear() {
        parent = null;
        token = null;
    }

    public static Parent getParent() {
        return parent;
    }

    public static String getParentId() {
        return parent == null ? "" : parent.getId();
    }

    public static String getUserId() {
        return getParentId();
    }

    public static String getOid() {
        return getParentId();
    }

    public static String getName() {
        return parent == null ? "" : parent.getName();
    }

    public static String getNickname() {
        return getName();
    }

    public static String getAccountName() {
        return getParentId();
    }

    public static String getUserName() {
        return parent == null ? "" : parent.getUsername();
    }

    public static String getPhone() {
        return parent == null ? "" : parent.getPhone();
    }

    public static String getTelephone() {
        return getPhone();
    }

    public static String getAvatar() {
        return parent == null ? "" : parent.getAvatar();
    }

    public static String getAvatarUrl() {
        return getAvatar();
    }

    /** The server sends no pay password state with the parent, so none is known to be set. */
    public static boolean hasPayPassword() {
        return false;
    }
}
