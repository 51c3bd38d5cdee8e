package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The launch screen: it offers the cached advert it picked and hands over to the advert screen.
 */
public interface SplashView extends BaseView {
    AdvertResponse.ResultBean.DataBean getAdvert();

    void showSplashAdvert(AdvertResponse.ResultBean.DataBean data);
}
