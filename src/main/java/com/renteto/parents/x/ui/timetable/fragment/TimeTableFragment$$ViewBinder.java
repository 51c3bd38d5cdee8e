/*
 * Fills TimeTableFragment's four view fields by id and wires the previous and next month buttons
 * to its methods. bind must run after the layout exists, and unbind clears the fields again once
 * the views go away.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of TimeTableFragment by id, in the form ButterKnife 7 generates.
 */
public class TimeTableFragment$$ViewBinder<T extends TimeTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.monthTitle, "field 'monthTitle'");
    target.monthTitle = finder.castView(view, R.id.monthTitle, "field 'monthTitle'");
    view = finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'");
    target.calendarContainer = finder.castView(view, R.id.calendarContainer, "field 'calendarContainer'");
    view = finder.findRequiredView(source, R.id.courseList, "field 'courseList'");
    target.courseList = finder.castView(view, R.id.courseList, "field 'courseList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.previousMonth, "method 'previousMonth'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling the fragment's method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.previousMonth();
        }
      });
    view = finder.findRequiredView(source, R.id.nextMonth, "method 'nextMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.nextMonth();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.monthTitle = null;
    target.calendarContainer = null;
    target.courseList = null;
    target.emptyPage = null;
  }
}
