/*
 * Fills the toolbar, course list and empty page fields of ChildrenCoursesActivity by id, casting
 * each to its field type, and sets them back to null in unbind. The toolbar id feeds the
 * toolbarWrapper field. A missing id fails with the quoted field name in the message.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildrenCoursesActivity$$ViewBinder<T extends ChildrenCoursesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'");
    target.toolbarWrapper = finder.castView(view, R.id.toolbar, "field 'toolbarWrapper'");
    view = finder.findRequiredView(source, R.id.coursesList, "field 'coursesList'");
    target.coursesList = finder.castView(view, R.id.coursesList, "field 'coursesList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.toolbarWrapper = null;
    target.coursesList = null;
    target.emptyPage = null;
  }
}
