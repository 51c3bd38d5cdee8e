/*
 * Rx action run on each campus city answer. It skips failed answers and those without a result, so
 * a bad response leaves the cached table untouched.
 */
package com.renteto.parents.api.subscriber.action;

import com.renteto.parents.api.dao.CampusCityDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CampusCityResponse;

import rx.functions.Action1;

/**
 * Caches the cities that have campuses: a successful answer replaces the CampusCity table.
 */
public class CampusCityResultHandler implements Action1<CampusCityResponse> {

    @Override
    public void call(CampusCityResponse response) {
        if (!response.status || response.result == null) return;
        CampusCityDao dao = DaoSessionHelper.getDaoSession().getCampusCityDao();
        // Clearing first means an empty list from the server also empties the table.
        dao.deleteAll();
        if (response.result.size() != 0) {
            dao.insertInTx(response.result);
        }
    }
}
