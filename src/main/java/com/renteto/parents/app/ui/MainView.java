/*
 * Callbacks through which MainPresenter hands adverts and unread message and course counts to the
 * main screen.
 */
package com.renteto.parents.app.ui;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface MainView extends BaseView {
    void showAdvert(AdvertResponse adList);
    void showMessageCount(String count,int scheduleNumber);
}
