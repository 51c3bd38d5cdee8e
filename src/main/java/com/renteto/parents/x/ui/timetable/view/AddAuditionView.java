package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Booking a trial lesson: the course's lessons to choose from, and the booking made.
 */
public interface AddAuditionView extends BaseView {
    void showLessons(List<GoodsDetailResponse.Result.LessonPlan> lessons);

    void onAuditionBooked();
}
