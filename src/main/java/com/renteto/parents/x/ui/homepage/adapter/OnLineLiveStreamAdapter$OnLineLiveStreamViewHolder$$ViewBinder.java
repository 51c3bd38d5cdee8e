/*
 * bind finds seven views in the source by id and stores each in the matching field of the holder;
 * unbind clears the same seven fields. findRequiredView throws, quoting the field description,
 * when an id is missing from the layout. castView converts each found view to the declared type of
 * its field.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of OnLineLiveStreamViewHolder by id, in the form ButterKnife 7 generates.
 */
public class OnLineLiveStreamAdapter$OnLineLiveStreamViewHolder$$ViewBinder<T extends OnLineLiveStreamAdapter.OnLineLiveStreamViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every one of the seven lookups is required, so the holder's layout must contain all of these
   * ids. A missing one stops bind at that point, and the fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
    target.imgTeacherPhoto = finder.castView(view, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_see_course, "field 'tvSeeCourse'");
    target.tvSeeCourse = finder.castView(view, R.id.tv_see_course, "field 'tvSeeCourse'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
    target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
    view = finder.findRequiredView(source, R.id.tv_goto_classroom, "field 'tvGotoClassroom'");
    target.tvGotoClassroom = finder.castView(view, R.id.tv_goto_classroom, "field 'tvGotoClassroom'");
  }

  /**
   * Nulling the fields drops the holder's references to its views. Until bind runs again, reading
   * any of these fields gives null.
   */
  @Override public void unbind(T target) {
    target.imgTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvSeeCourse = null;
    target.tvCourseName = null;
    target.tvStartTime = null;
    target.tvPlanTime = null;
    target.tvGotoClassroom = null;
  }
}
