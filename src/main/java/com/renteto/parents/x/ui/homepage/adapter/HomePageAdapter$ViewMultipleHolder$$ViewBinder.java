/*
 * Fills the holder's four fields from the source in order: the llMultiple container and then the
 * course, campus and teacher images, each found by its own id and cast to the field's type.
 * findRequiredView requires each of these ids to be present in the source.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageAdapter$ViewMultipleHolder$$ViewBinder<T extends HomePageAdapter.ViewMultipleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llMultiple, "field 'llMultiple'");
    target.llMultiple = finder.castView(view, R.id.llMultiple, "field 'llMultiple'");
    view = finder.findRequiredView(source, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    target.ivQueryCourse = finder.castView(view, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    view = finder.findRequiredView(source, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    target.ivQueryCampus = finder.castView(view, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    view = finder.findRequiredView(source, R.id.ivQueryTeacher, "field 'ivQueryTeacher'");
    target.ivQueryTeacher = finder.castView(view, R.id.ivQueryTeacher, "field 'ivQueryTeacher'");
  }

  /**
   * Clears every bound field so the holder drops its references to the item views.
   */
  @Override public void unbind(T target) {
    target.llMultiple = null;
    target.ivQueryCourse = null;
    target.ivQueryCampus = null;
    target.ivQueryTeacher = null;
  }
}
