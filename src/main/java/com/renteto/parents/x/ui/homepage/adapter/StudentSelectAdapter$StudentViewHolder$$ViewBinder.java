/*
 * Binds and releases the childName text view of a student row holder. bind finds the view by id as
 * a required view and casts it into the field, and unbind sets the field back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class StudentSelectAdapter$StudentViewHolder$$ViewBinder<T extends StudentSelectAdapter.StudentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override
  public void unbind(T target) {
    target.childName = null;
  }
}
