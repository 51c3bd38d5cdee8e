package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of CalendarContainer by id, in the form ButterKnife 7 generates.
 */
public class CalendarContainer$$ViewBinder<T extends CalendarContainer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
  }

  @Override public void unbind(T target) {
    target.calendar = null;
  }
}
