/*
 * Drives the home page: the one-time ad dialog, banners with middle images and slogans, the
 * student list, current news and test reports, each handed to the view. onResumeRefresh does the
 * first full load. refreshIfLoggedIn reruns the student, banner and news loads when isLoggedIn
 * finds both city values non-empty. Bus events reload categories or toggle location. Banner lists,
 * test reports and the selected student position are kept between calls, so later loads reuse
 * them. Each request and event subscription is registered through addSubscription.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.ActiveDialog;
import com.renteto.parents.api.dao.ActiveDialogDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.GetCurrentNewsParams;
import com.renteto.parents.api.params.GetHomeTestReportParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.CurrentNewsResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HomeTestReportResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.x.bus.event.HomeStatusEvent;
import com.renteto.parents.x.bus.event.ReloadCategoriesEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.rx.EventSubscriber;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    /**
     * Banner images, links and titles are parallel lists kept at the same index. They are created
     * on the first banner load and later cleared and refilled, so the view gets the same list
     * objects every time.
     */
    private List<String> bannerImages;
    private List<String> bannerLinks;
    private List<String> bannerTitles;

    /**
     * Last non-empty test report result; selectStudent searches it by student id.
     */
    private List<HomeTestReportResponse.ResultBean> testReports;
    /**
     * Position of the selected student in testReports. It is kept across loads and reset to 0 only
     * when a new result has too few entries.
     */
    private int currentStudentIndex = 0;

    /**
     * City id recorded at the first resume and replaced by checkUserChanged when the stored id
     * differs.
     */
    private String currentUserId;

    /**
     * While false, reloadCategories counts one pending load and leaves the loading indicator
     * shown.
     */
    private boolean categoriesLoaded = false;

    private int pendingCategoryLoads = 0;

    /**
     * True until the first onResumeRefresh, which starts location and the initial loads.
     */
    private boolean firstLoad = true;


    @Override
    protected void subscribeEvents() {
        // Both handlers check isViewAttached first, because they call into the view and events can
        // arrive while none is attached.
        addSubscription(RxBus.toObservable(ReloadCategoriesEvent.class).subscribe(new EventSubscriber<ReloadCategoriesEvent>() {
            @Override
            public void handleEvent(ReloadCategoriesEvent event) {
                if(isViewAttached()){
                    reloadCategories();
                }
            }
        }));

        addSubscription(RxBus.toObservable(HomeStatusEvent.class).subscribe(new Action1<HomeStatusEvent>() {
            @Override
            public void call(HomeStatusEvent event) {
                if(isViewAttached()){
                    // A status of 0 disables location; any other value enables it.
                    getView().setLocationEnabled(event.status != 0);
                }
            }
        }));
    }


    /**
     * 首页广告
     */
    public void loadHomeAds() {
        // Both error callbacks are empty, so a failed request shows no dialog and stores nothing.
        addSubscription(ParentApi2.getHomeAd(new HomeAdParams.Builder()
                .build())
                .subscribe(new ApiSubscriber<HomeAdResponse>() {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                    }

                    @Override
                    public void onRequestError(String message) {

                    }

                    @Override
                    public void onResponseError(String code, String message) {

                    }

                    @Override
                    public void onSuccess(HomeAdResponse object) {
                        List<AdInfo> adInfos = new ArrayList<>();
                        AdInfo adInfo = new AdInfo();
                        // The ad id is looked up in the local ActiveDialog table; a match means
                        // this ad was stored on an earlier load.
                        ActiveDialogDao mActiveDialogDao = DaoSessionHelper.getDaoSession().getActiveDialogDao();
                        String adId = object.result.data.id;
                        LogUtils.logger.debug("HomePagePresenter", adId);
                        List<ActiveDialog> dialogDaoAll = mActiveDialogDao
                                .queryBuilder()
                                .where(ActiveDialogDao.Properties.Id.eq(adId))
                                .build()
                                .list();
                        // Only show an ad that has not been stored yet
                        if (dialogDaoAll.isEmpty()) {
                            ActiveDialog activeDialog = new ActiveDialog();
                            activeDialog.setId(object.result.data.id);
                            activeDialog.setImgUrl(object.result.data.img);
                            activeDialog.setLinkUrl(object.result.data.link);
                            // The record is inserted before showActiveDialog runs, so the ad counts as seen
                            // even if the view never displays it.
                            mActiveDialogDao.insert(activeDialog);
                            adInfo.setImageUrl(object.result.data.img);
                            adInfo.setLinkUrl(object.result.data.link);
                            adInfo.setTitle(object.result.data.title);
                            adInfos.add(adInfo);
                        }
                        // showActiveDialog is always called, with an empty list when the ad was stored
                        // earlier.
                        getView().showActiveDialog(adInfos);
                    }
                }));
    }


    /**
     * 加载banner
     */
    public void loadBanners() {
        getView().showLoading();
        addSubscription(ParentApi2.getHomePageImg(new HomeImgParams.Builder()
                .build())
                .subscribe(new ApiSubscriber<HomePageImgResponse>() {
                    @Override
                    public void onSuccess(HomePageImgResponse object) {
                        // Only bannerLinks is checked, which is enough because the three lists are
                        // always created together.
                        if(bannerLinks == null) {
                            bannerImages = new ArrayList<>();
                            bannerLinks = new ArrayList<>();
                            bannerTitles = new ArrayList<>();
                        } else {
                            bannerImages.clear();
                            bannerLinks.clear();
                            bannerTitles.clear();
                        }
                        // An empty banner list leaves the three lists empty; they are still passed
                        // to showBanners, together with the middle images and slogans.
                        if(!object.result.banner.isEmpty()) {
                            for (HomePageImgResponse.ResultBean.BannerBean bean : object.result.banner) {
                                bannerImages.add(bean.img);
                                bannerLinks.add(bean.link);
                                bannerTitles.add(bean.title);
                            }
                        }
                        getView().showBanners(bannerImages, bannerLinks, bannerTitles);
                        getView().showWantLessonImages(object.result.middle);
                        getView().showSlogans(object.result.slogan);
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        super.onResponseError(code, message);
                    }

                    @Override
                    public void onRequestError(String message) {
                        super.onRequestError(message);
                    }
                }));
    }

    /**
     * 加载学生列表
     */
    public void loadStudents() {
        getView().showLoading();
        addSubscription(ParentApi2.getStudents(new StudentsParams.Builder()
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ApiSubscriber<StudentsResponse>() {
                    @Override
                    public void onRequestFinished() {
                        // Both indicators are cleared in onRequestFinished, not in onSuccess,
                        // because onSuccess may end without any view call.
                        super.onRequestFinished();
                        getView().hideLoading();
                        getView().stopRefreshing();
                    }

                    @Override
                    public void onSuccess(StudentsResponse object) {
                        // A null or empty list makes no view call, so the students shown before
                        // stay on screen.
                        if (object.result != null && object.result.size() != 0) {
                            getView().showStudents(object.result);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String message) {
                        super.onResponseError(code, message);
                    }

                    @Override
                    public void onRequestError(String message) {
                        super.onRequestError(message);
                    }
                }));
    }

    public void loadCurrentNews() {
        // Asks for 5 usable news entries, passing both values as strings. A null or empty result
        // and a request error each pass null to showCurrentNews.
        addSubscription(ParentApi2.getCurrentNews(new GetCurrentNewsParams.Builder()
                .pageSize("5")
                .isUsable("1")
                .build())
                .subscribe(new ApiSubscriber<CurrentNewsResponse>() {
                    @Override
                    public void onSuccess(CurrentNewsResponse object) {
                        if (object.result != null && object.result.data != null && object.result.data.size() > 0) {
                            getView().showCurrentNews(object.result.data);
                        } else {
                            getView().showCurrentNews(null);
                        }
                    }

                    @Override
                    public void onRequestError(String message) {
                        getView().showCurrentNews(null);
                    }

                }));
    }

    public void loadTestReport(String studentId) {
        // The studentId argument is not sent: the request carries the parent id and an empty
        // student id, and the student is chosen afterwards from currentStudentIndex.
        addSubscription(ParentApi2.getHomeTestReport(new GetHomeTestReportParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId("")
                .build())
                .subscribe(new ApiSubscriber<HomeTestReportResponse>() {
                    @Override
                    public void onSuccess(HomeTestReportResponse object) {
                        // currentStudentIndex survives reloads, so the previously selected
                        // position is reused. A position past the end of the new result falls
                        // back to the first report.
                        if (object.result != null && object.result.size() > 0) {
                            testReports = object.result;
                            // Example: with position 2 kept and 2 reports returned, 2 >= 2 resets
                            // the position to 0, so the first report is selected.
                            if (currentStudentIndex >= testReports.size()) {
                                currentStudentIndex = 0;
                            }
                            selectStudent(testReports.get(currentStudentIndex).student_id, currentStudentIndex);
                        } else {
                            getView().showReports(null);
                        }
                    }

                    @Override
                    public void onRequestError(String message) {
                        super.onRequestError(message);
                        // After a request error the reports area gets null; testReports keeps its
                        // earlier contents.
                        getView().showReports(null);
                    }
                }));
    }


    /**
     * Records the position even when no report matches. It shows the achievements of the first
     * report whose student_id equals studentId and makes no view call if none matches; with no
     * reports loaded it shows null.
     */
    public void selectStudent(String studentId, int position) {
        currentStudentIndex = position;
        if (testReports != null && testReports.size() > 0) {
            for (HomeTestReportResponse.ResultBean testReport : testReports) {
                if (studentId.equals(testReport.student_id)) {
                    getView().showReports(testReport.achievement);
                    break;
                }
            }
        } else {
            getView().showReports(null);
        }
    }

    public void refreshIfLoggedIn() {
        if (isLoggedIn()) {
            refreshAll();
        }
    }

    /**
     * Both the city name and the city id must be non-empty. Each is read with the default
     * unselected option's label or value as the fallback.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(CityManager.getCityName(Constants.UnselectedOption.DEFAULT.getLabel())) &&
                !TextUtils.isEmpty(CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()));
    }

    /**
     * Each load replaces what its part of the view showed before.
     */
    private void refreshAll() {
        loadStudents();
        loadBanners();
        loadCurrentNews();
    }

    /**
     * Only updates the stored city id; it makes no request and does not notify the view.
     */
    public void checkUserChanged() {
        if (!CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue()).equals(currentUserId)) {
            currentUserId = CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue());
        }
    }


    /**
     * The first resume starts the location, records the city id and loads everything. Later resumes
     * only refresh the existing views and make no requests.
     */
    public void onResumeRefresh() {
        if (firstLoad) {
            firstLoad = false;
            getView().startLocation();
            // Records the city id at the first resume, so checkUserChanged has a value to compare
            // against.
            currentUserId = CityManager.getCityId(Constants.UnselectedOption.DEFAULT.getValue());
            loadStudents();
            loadBanners();
            loadCurrentNews();
        } else {
            getView().stopRefreshing();
            getView().hideLoading();
        }
    }


    public void reloadCategories() {
        // The counter is reset on each call, so it ends at 1 when categories are not loaded and at
        // 0 otherwise. Only the 0 case hides the loading indicator.
        pendingCategoryLoads = 0;

        if (!categoriesLoaded) {
            pendingCategoryLoads += 1;
            LogUtils.logger.debug("HomePagePresenter", "Categories reloading...");
        }
        if (0 == pendingCategoryLoads) {
            getView().hideLoading();
        }
    }

}
