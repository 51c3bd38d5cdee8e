package com.renteto.parents.api.subscriber.action;

import com.renteto.parents.api.dao.DaoSession;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.ParentDao;
import com.renteto.parents.api.dao.TokenDao;
import com.renteto.parents.api.response.LoginResponse;

import rx.functions.Action1;

/**
 * Keeps a successful login on the device: the parent and the token each become the single row of
 * their table, which is what the next start's auto login reads back.
 */
public class LoginResultHandler implements Action1<LoginResponse> {

    @Override
    public void call(LoginResponse response) {
        if (!response.status || response.result == null) return;
        DaoSession daoSession = DaoSessionHelper.getDaoSession();
        ParentDao parentDao = daoSession.getParentDao();
        parentDao.deleteAll();
        parentDao.insert(response.result.parent);
        TokenDao tokenDao = daoSession.getTokenDao();
        tokenDao.deleteAll();
        tokenDao.insert(response.result.token_infos);
    }
}
