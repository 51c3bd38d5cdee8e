package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CurrentNewsResponse;
import com.renteto.parents.api.response.HomeTestReportResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The home tab: banner, ad dialog, slogans and the two middle tiles, news, the children and their
 * test reports, the location, and the pull-to-refresh state.
 */
public interface HomePageView extends BaseView {
    void showLoading();

    void hideLoading();

    void stopRefreshing();

    void showBanners(List<String> images, List<String> urls, List<String> titles);

    void showActiveDialog(List<AdInfo> adInfos);

    void showSlogans(List<String> urlList);

    void showWantLessonImages(List<String> urlList);

    void showCurrentNews(List<CurrentNewsResponse.ResultBean.DataBean> news);

    void showStudents(List<StudentsResponse.Student> students);

    void showReports(List<HomeTestReportResponse.ResultBean.ReportBean> reports);

    void startLocation();

    void setLocationEnabled(boolean enable);
}
