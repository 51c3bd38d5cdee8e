/*
 * Reloads the mall page whenever a MallRefreshEvent is posted on RxBus. The subscription is
 * tracked through addSubscription, and events that arrive while no view is attached are dropped.
 */
package com.renteto.parents.x.ui.mall.presenter;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.ui.mall.event.MallRefreshEvent;
import com.renteto.parents.x.ui.mall.view.MallView;
import com.renteto.parents.common.framework.BasePresenter;

import rx.functions.Action1;

public class MallPresenter extends BasePresenter<MallView> {

    @Override
    protected void subscribeEvents() {
        addSubscription(RxBus.toObservable(MallRefreshEvent.class).subscribe(new Action1<MallRefreshEvent>() {
            @Override
            public void call(MallRefreshEvent mallRefreshEvent) {
                if (isViewAttached()) {
                    getView().refresh();
                }
            }
        }));
    }
}
