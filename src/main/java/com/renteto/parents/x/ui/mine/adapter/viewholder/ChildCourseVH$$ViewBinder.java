/*
 * Looks up each view that ChildCourseVH declares with @Bind by its resource id and assigns it to
 * the matching field, cast to that field's type. ButterKnife finds this class by the
 * ChildCourseVH$$ViewBinder name when the ChildCourseVH constructor calls ButterKnife.bind. unbind
 * clears the same ten fields.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH$$ViewBinder<T extends ChildCourseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted field name identifies
   * the field in that error. Each lookup reuses the single view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    // castView converts the found view to the declared field type, here CircleImageView, and uses
    // the id and description if that cast fails.
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    view = finder.findRequiredView(source, R.id.lessonStatus, "field 'lessonStatus'");
    target.lessonStatus = finder.castView(view, R.id.lessonStatus, "field 'lessonStatus'");
    view = finder.findRequiredView(source, R.id.nextLesson, "field 'nextLesson'");
    target.nextLesson = finder.castView(view, R.id.nextLesson, "field 'nextLesson'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.attendanceInfo, "field 'attendanceInfo'");
    target.attendanceInfo = finder.castView(view, R.id.attendanceInfo, "field 'attendanceInfo'");
    view = finder.findRequiredView(source, R.id.tv_class_report, "field 'tv_class_report'");
    target.tv_class_report = finder.castView(view, R.id.tv_class_report, "field 'tv_class_report'");
    view = finder.findRequiredView(source, R.id.tvStudentName, "field 'tvStudentName'");
    target.tvStudentName = finder.castView(view, R.id.tvStudentName, "field 'tvStudentName'");
    view = finder.findRequiredView(source, R.id.classRoom, "field 'classRoom'");
    target.classRoom = finder.castView(view, R.id.classRoom, "field 'classRoom'");
  }

  /**
   * Sets every field to null so the holder stops referencing the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.childHead = null;
    target.lessonName = null;
    target.lessonAddress = null;
    target.lessonStatus = null;
    target.nextLesson = null;
    target.comment = null;
    target.attendanceInfo = null;
    target.tv_class_report = null;
    target.tvStudentName = null;
    target.classRoom = null;
  }
}
