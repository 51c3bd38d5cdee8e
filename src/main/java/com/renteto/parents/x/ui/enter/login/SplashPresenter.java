/*
 * Restores a saved session at startup and routes to the first screen. autoLogin chains a parent
 * check and a token check and takes only the first value. routeByState runs on that value or on an
 * error; it subscribes the kick-out handler, then either shows a cached advert or navigates by
 * flavor and session state.
 */
package com.renteto.parents.x.ui.enter.login;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.ParentDao;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.TokenDao;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.rx.ResponseTransformer;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.app.ui.KickOutHandler;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.view.SplashView;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.common.framework.BasePresenter;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class SplashPresenter extends BasePresenter<SplashView> {
    /**
     * 自动登录，如果登录信息不存在，清除所有登录数据
     */
    public void autoLogin() {
        // concat subscribes to the token check only after the parent check completes, and first()
        // stops after one value. An invalid parent store emits 0, so the token store is then
        // neither read nor cleared. A valid parent completes without a value, leaving the token
        // check to supply it.
        Observable.concat(
                // 验证Parent是否存在，不存在时清除
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {

                        ParentDao parentDao = DaoSessionHelper.getDaoSession().getParentDao();
                        List<Parent> parentList = parentDao.loadAll();
                        // Any count other than exactly one stored parent, zero or several, counts
                        // as no session and empties the parent table.
                        if (parentList.size() != 1) {
                            parentDao.deleteAll();
                            subscriber.onNext(0);
                        } else {
                            UserSession.saveParent(parentList.get(0));
                            subscriber.onCompleted();
                        }
                    }
                }),
                // 验证Token是否存在，不存在时清除
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {

                        TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
                        List<Token> tokenList = tokenDao.loadAll();
                        // Exactly one token is saved into UserSession and emits 1; otherwise the
                        // table is emptied and 0 is emitted.
                        if (tokenList.size() != 1) {
                            tokenDao.deleteAll();
                            subscriber.onNext(0);

                        } else {
                            UserSession.saveToken(tokenList.get(0));
                            subscriber.onNext(1);
                        }
                    }
                }))
                .first()
                .compose(ResponseTransformer.<Integer>create())
                .subscribe(new Observer<Integer>() {
                    // The emitted 0 or 1 is ignored: onNext and onError route the same way,
                    // relying on UserSession state. onCompleted does nothing because first() has
                    // already delivered the value.
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        routeByState();
                    }

                    @Override
                    public void onNext(Integer s) {
                        routeByState();
                    }
                });
    }

    /**
     * 自动登录后根据当前状态做出具体跳转动作
     */
    private void routeByState() {
        // With no view attached nothing happens, not even the kick-out subscription.
        if (isViewAttached()) {
            //订阅踢出事件
            KickOutHandler.subscribeKickOut();
            // A cached advert takes precedence: the view shows it and no navigation starts here.
            AdvertResponse.ResultBean.DataBean cachedAdvert = getView().getAdvert();
            if (cachedAdvert==null) {
                // JiaYi sends signed-out users to password login and requires a current city
                // before the main screen; Jerry skips the login check and only requires a city.
                switch (AppConfig.flavor) {
                    case JiaYi:
                        if (!UserSession.isLoggedIn()) {
                            ActivityNavigator.Launcher.start(getView().getActivity(), PwdLoginActivity.class);
                        }else if (CityManager.getCurrentCity()==null) {
                            ActivityNavigator.Launcher.start(getView().getActivity(),ChangeCityActivity.class);
                        }else {
                            ActivityNavigator.Launcher.start(getView().getActivity(), MainActivity.class);
                        }
                        break;
                    case Jerry:
                        if (CityManager.getCurrentCity() == null) {
                            ActivityNavigator.Launcher.start(getView().getActivity(), ChangeCityActivity.class);
                        } else {
                            ActivityNavigator.Launcher.start(getView().getActivity(), MainActivity.class);
                        }
                        break;
                }
            }else {
                getView().showSplashAdvert(cachedAdvert);
            }
        }
    }
}
