/*
 * Two independent requests share one view. loadLessons fetches the course detail and passes only
 * its lessons on. bookAudition sends a trial request built from one lesson and reports success to
 * the view.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.AddAuditionView;

/**
 * Loads the course's lessons and books a trial of one of them for a child.
 */
public class AddAuditionPresenter extends BasePresenter<AddAuditionView> {

    public void loadLessons(String goodsId) {
        addSubscription(ParentApi2.getGoodsDetail(new GoodsDetailParams.Builder()
                .goodsId(goodsId)
                .build())
                .subscribe(new ApiSubscriber<GoodsDetailResponse>() {
                    @Override
                    public void onResponse(GoodsDetailResponse response) {
                        // Only result.lessons is used; the rest of the course detail is ignored
                        // here.
                        getView().showLessons(response.result.lessons);
                    }
                }));
    }

    /**
     * The lesson supplies the open date and class time, while the parent, child and course ids are
     * passed straight through. Success is reported to the view without any data from the response.
     */
    public void bookAudition(String parentId, String studentId, String goodsId, GoodsDetailResponse.Result.LessonPlan lesson) {
        addSubscription(ParentApi2.requestAudition(new AuditionParams.Builder()
                .parentId(parentId)
                .studentId(studentId)
                .goodsId(goodsId)
                .openDate(lesson.open_date)
                .classTime(lesson.class_time)
                .build())
                .subscribe(new ApiSubscriber<AuditionResponse>() {
                    @Override
                    public void onResponse(AuditionResponse response) {
                        getView().onAuditionBooked();
                    }
                }));
    }
}
