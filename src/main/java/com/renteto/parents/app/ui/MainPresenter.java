/*
 * Presenter for the main screen: it ties app-wide bus events to the main view and sends one-shot
 * API calls for config, usage statistics, signature settings, adverts and message counts. Results
 * are stored in CityManager or AppConfig or handed to MainView, and most failures are ignored.
 * Every request and bus listener is registered through addSubscription. Statistics work in pairs:
 * addStatistics saves a server-issued id, and endStatistics later reports an end time for that id
 * when the login state changes. connectRongIM reuses a cached RongIM token when it belongs to the
 * current parent and otherwise fetches one; fetching and connecting call each other whenever the
 * token is rejected.
 */
package com.renteto.parents.app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.params.AddStatisticsParams;
import com.renteto.parents.api.params.AdvertParams;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.GetMessageNumParams;
import com.renteto.parents.api.params.GetRongTokenParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StatisticsParams;
import com.renteto.parents.api.params.UpdateStatisticsParams;
import com.renteto.parents.api.response.AddStatisticsResponse;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.GetMessageNumResponse;
import com.renteto.parents.api.response.GetRongTokenResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StatisticsResponse;
import com.renteto.parents.api.response.UpdateStatisticsResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.event.bus.LoginStateEvent;
import com.renteto.parents.x.event.bus.LogoutEvent;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.utils.DeviceUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.common.framework.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class MainPresenter extends BasePresenter<MainView> {

    @Override
    protected void subscribeEvents() {
        // The base class registers its own subscriptions first, and this presenter's listeners are
        // added after them.
        super.subscribeEvents();
        //登出
        addSubscription(RxBus.toObservable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                // LogoutEvent closes the main activity only while a view is attached, so an event
                // that arrives after detach is ignored.
                if (isViewAttached()) {
                    getView().getActivity().finish();
                }
            }
        }));
        //登录状态变化
        addSubscription(RxBus.toObservable(LoginStateEvent.class).subscribe(new Action1<LoginStateEvent>() {
            @Override
            public void call(LoginStateEvent loginStateEvent) {
                if (isViewAttached()) {
                    // State 1 closes the open statistics record if an id is stored, state 2
                    // requests a new record, and any other state does nothing.
                    switch (loginStateEvent.state) {
                        case 1:
                            //如果已经存在数据流水号,上报结束流水
                            if (!TextUtils.isEmpty(CityManager.getStatisticsId()))
                                endStatistics(CityManager.getStatisticsId());
                            break;
                        case 2:
                            //生成数据流水号
                            addStatistics();
                            break;
                    }
                }
            }
        }));
    }

    /**
     * 联网加载配置信息
     */
    public void loadAppConfig() {
        // Requests config with isAlliedSchool set to "2"; failures are silently ignored and leave
        // the stored values untouched.
        addSubscription(ParentApi2.getAppConfig(new AppConfigParams.Builder()
                .isAlliedSchool("2")
                .build()).subscribe(new ApiSubscriber<AppConfigResponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(AppConfigResponse appConfigResponse) {
                if (appConfigResponse.result != null) {
                    // An empty invoice_type is not saved, so the previously stored value survives.
                    if (!TextUtils.isEmpty(appConfigResponse.result.invoice_type)) {
                        CityManager.saveInvoiceType(appConfigResponse.result.invoice_type);
                    }
                    // Unlike the invoice type, the service phone is overwritten with whatever
                    // merchant_phone holds.
                    AppConfig.setServicePhone(appConfigResponse.result.merchant_phone);
                }
            }

            @Override
            public void onFailure(String error) {
                // TODO: 联网加载配置信息失败
            }

            @Override
            public void onResultError(String resultCode, String errorMsg) {
                // TODO: 联网加载配置信息失败
            }
        }));
    }

    /**
     * 上报统计信息
     */
    public void reportStatistics() {
        // Sends the OS version, device IP, the session's phone and parent id, and the client
        // secret as platformId; both the response and any errors are discarded.
        addSubscription(ParentApi2.getStatistics(new StatisticsParams.Builder()
                .systemVersion(DeviceUtils.getSystemVersion())
                .ip(DeviceUtils.getIpAddress(ParentApplication.getInstance()))
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId())
                .platformId(ApiInitializer.getClientSecret())
                .build()).subscribe(new ApiSubscriber<StatisticsResponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(StatisticsResponse statisticsResponse) {
                // TODO: 上报统计信息成功
            }

            @Override
            public void onFailure(String error) {
                // TODO: 上报统计信息失败
            }

            @Override
            public void onResultError(String resultCode, String errorMsg) {
                // TODO: 上报统计信息失败
            }
        }));
    }

    /**
     * 加载签到信息
     */
    public void loadSignatureConfig() {
        addSubscription(ParentApi2.getSignatureConfig(new SignatureConfigParams.Builder()
                .build())
                .subscribe(new ApiSubscriber<SignatureConfigResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(SignatureConfigResponse signatureConfigResponse) {

                        // An is_enable value of 1 turns signing on and any other value turns it
                        // off; a failed request leaves the stored setting as it was.
                        CityManager.setSignatureEnabled(1 == signatureConfigResponse.result.is_enable);
                    }

                    @Override
                    public void onResultError(String resultCode, String errorMsg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }));
    }

    /**
     * 添加流量统计信息
     */
    public void addStatistics() {
        //没登录是2   1是登录
        addSubscription(ParentApi2.addStatistics(new AddStatisticsParams.Builder().
                parentId(UserSession.getParentId()).
                isLogin(UserSession.isLoggedIn() ? "1" : "2").
                buildWithMerchantId(ApiInitializer.getClientId())
        ).subscribe(new ApiSubscriber<AddStatisticsResponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(AddStatisticsResponse addStatisticsResponse) {
                // The returned result becomes the id that endStatistics later closes; a failed
                // request stores nothing and leaves any earlier id in place.
                CityManager.saveStatisticsId(addStatisticsResponse.result);
            }

            @Override
            public void onResultError(String resultCode, String errorMsg) {

            }

            @Override
            public void onFailure(String error) {

            }
        }));

    }

    /**
     * 结束上报流量统计
     *
     * @param id 开始流量数据流水号
     */
    public void endStatistics(String id) {
        // The end time is the moment this method runs, formatted by DateUtils, and it is sent with
        // the given id and the merchant id from getClientId.
        String endTime = DateUtils.formatDate(new Date(), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        // The id is not cleared here or on success, so it stays in CityManager after the record is
        // closed.
        addSubscription(ParentApi2.updateStatistics(new UpdateStatisticsParams.Builder().
                id(id).
                endTime(endTime).
                buildWithMerchantId(ApiInitializer.getClientId())).
                subscribe(new ApiSubscriber<UpdateStatisticsResponse>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(UpdateStatisticsResponse updateStatisticsResponse) {

                    }

                    @Override
                    public void onResultError(String resultCode, String errorMsg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }));
    }

    /**
     * 加载广告图
     *
     * @param width  加载的图片宽度
     * @param height 加载的图片高度
     */
    public void loadAdvert(int width, int height) {
        // Width and height are sent as strings; errors go to ApiSubscriber's default handling, and
        // on success the whole response goes to the view.
        addSubscription(ParentApi2.getAdverts(new AdvertParams.Builder()
                .width(String.valueOf(width))
                .heigth(String.valueOf(height))
                .build()).subscribe(new ApiSubscriber<AdvertResponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(AdvertResponse advertResponse) {
                getView().showAdvert(advertResponse);
            }

            @Override
            public void onResultError(String resultCode, String errorMsg) {
                super.onResultError(resultCode, errorMsg);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
            }
        }));
    }

    /**
     * 加载消息
     */
    public void loadMessageCount() {
        // Only sent while logged in; a logged-out call makes no request and leaves the view's
        // counts unchanged.
        if (UserSession.isLoggedIn()) {
            addSubscription(ParentApi2.getMessageNum(new GetMessageNumParams.Builder()
                    .getMessage(UserSession.getParentId(), "1", AppConfig.getAppKey())
                    .build())
                    .subscribe(new ApiSubscriber<GetMessageNumResponse>() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(GetMessageNumResponse getMessageNumResponse) {
                            // Hands the total unread message count and today's course count to the
                            // view; errors are ignored.
                            getView().showMessageCount(getMessageNumResponse.result.message_total_unread_number,
                                    getMessageNumResponse.result.today_course);
                        }

                        @Override
                        public void onResultError(String resultCode, String errorMsg) {

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    }));
        }
    }

    /**
     * Display name set in connectRongIM and reused by both the token request and the user info
     * registered after connecting, so it must be set before either of them runs.
     */
    private String userName;

    /**
     * Connects to RongIM.
     */
    public void connectRongIM() {
        userName = ContactNameUtils.getDisplayName(UserSession.getName(), UserSession.getPhone(), "1");
        final RongTokenDao dao = DaoSessionHelper.getDaoSession().getRongTokenDao();
        List<RongToken> list = dao.loadAll();
        // The cache is used only when it holds exactly one row for the current parent id. Zero
        // rows, several rows or another user's row all trigger a fetch; for example, after
        // switching accounts the stored userId differs, so a new token is requested.
        if (list.size() == 1 && TextUtils.equals(list.get(0).getUserId(), UserSession.getParentId())) {
            String token = list.get(0).getRongToken();
            connectRong(token, dao);
        } else {
            fetchRongToken(dao);
        }
    }

    private void fetchRongToken(final RongTokenDao dao) {
        addSubscription(ParentApi2.getRongToken(new GetRongTokenParams.Builder()
                .userId(UserSession.getParentId())
                .userName(userName)
                .userAvatar(ContactNameUtils.getAvatarUrl(UserSession.getAvatar()))
                .build()).subscribe(new ApiSubscriber<GetRongTokenResponse>() {
            @Override
            public void onSuccess(GetRongTokenResponse getRongTokenResponse) {
                // The token is kept only if the user is still logged in and the result code is
                // "200"; otherwise nothing is stored and no connection is attempted.
                if (UserSession.isLoggedIn() && TextUtils.equals("200", getRongTokenResponse.result.code)) {
                    UserSession.saveRongToken(getRongTokenResponse.result.token);
                    // Clearing the table before inserting keeps it at one row, which the size
                    // check in connectRongIM depends on.
                    dao.deleteAll();
                    // The row stores the userId returned by the server; if that differs from the
                    // session's parent id, the next connectRongIM fetches again.
                    dao.insert(new RongToken(getRongTokenResponse.result.token, getRongTokenResponse.result.userId));
                    connectRong(getRongTokenResponse.result.token, dao);
                }
            }

            @Override
            public void onResultError(String resultCode, String errorMsg) {
                super.onResultError(resultCode, errorMsg);
            }

        }));
    }

    private void connectRong(String token, final RongTokenDao dao) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误,重新获取 Token
             */
            @Override
            public void onTokenIncorrect() {
                // A rejected token starts a fresh fetch, which connects again on success, so each
                // rejection repeats the fetch-and-connect cycle.
                fetchRongToken(dao);
            }

            /**
             * 连接融云成功
             *
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                LogUtils.logger.log("RongConnect", "融云连接成功");
                // Registers the id RongIM returned, the cached display name, and the session
                // avatar, or a fixed default image when the avatar is empty.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userid, userName, TextUtils.isEmpty(UserSession.getAvatar()) ? Uri.parse("http://files.example/imlogo.png"):Uri.parse(UserSession.getAvatar())));
            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }
}
