/*
 * ButterKnife binder for the view holder nested in ApplyRefundAdapter, not for an activity, so the
 * source is a row view. bind finds the seven views of a course row by id: the course image, the
 * text fields and the row layout. It casts each one into the holder's field of the same name, and
 * a view missing from the row layout fails at bind with the quoted field name. unbind sets all
 * seven fields to null, so the holder no longer points at the row's views.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ApplyRefundAdapter$ApplyRefundViewHolder$$ViewBinder<T extends ApplyRefundAdapter.ApplyRefundViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCourse, "field 'ivCourse'");
    target.ivCourse = finder.castView(view, R.id.ivCourse, "field 'ivCourse'");
    view = finder.findRequiredView(source, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseData, "field 'tvCourseData'");
    target.tvCourseData = finder.castView(view, R.id.tvCourseData, "field 'tvCourseData'");
    view = finder.findRequiredView(source, R.id.tvChildName, "field 'tvChildName'");
    target.tvChildName = finder.castView(view, R.id.tvChildName, "field 'tvChildName'");
    view = finder.findRequiredView(source, R.id.tvTeacherName, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tvTeacherName, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tvLessonPrice, "field 'tvLessonPrice'");
    target.tvLessonPrice = finder.castView(view, R.id.tvLessonPrice, "field 'tvLessonPrice'");
    // itemLayout is the row's container, bound alongside the child views it holds.
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
  }

  @Override public void unbind(T target) {
    target.ivCourse = null;
    target.tvCourseTitle = null;
    target.tvCourseData = null;
    target.tvChildName = null;
    target.tvTeacherName = null;
    target.tvLessonPrice = null;
    target.itemLayout = null;
  }
}
