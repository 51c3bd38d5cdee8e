/*
 * Fills the three view fields of AttendanceDetailsActivity by id and sets them back to null in
 * unbind. The toolbar id feeds the toolbarWrapper field. The quoted text names the field, not the
 * id, and appears in the message thrown when a required view is missing.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AttendanceDetailsActivity$$ViewBinder<T extends AttendanceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'");
    target.toolbarWrapper = finder.castView(view, R.id.toolbar, "field 'toolbarWrapper'");
    view = finder.findRequiredView(source, R.id.attendancesList, "field 'attendancesList'");
    target.attendancesList = finder.castView(view, R.id.attendancesList, "field 'attendancesList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.toolbarWrapper = null;
    target.attendancesList = null;
    target.emptyPage = null;
  }
}
