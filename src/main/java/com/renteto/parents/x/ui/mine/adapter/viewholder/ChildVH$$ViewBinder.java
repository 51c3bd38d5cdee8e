/*
 * Finds the seven views of a child row by id within the row view and assigns them to ChildVH's
 * fields: avatar, name, relation, birthday label and value, the default tag and its checker image.
 * Unbind sets all seven back to null.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildVH$$ViewBinder<T extends ChildVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns each found view into the field's declared type, such as CircleImageView for
    // childHead, so a layout view of another type fails here rather than later.
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.childRelation, "field 'childRelation'");
    target.childRelation = finder.castView(view, R.id.childRelation, "field 'childRelation'");
    view = finder.findRequiredView(source, R.id.childBirthdayTag, "field 'childBirthdayTag'");
    target.childBirthdayTag = finder.castView(view, R.id.childBirthdayTag, "field 'childBirthdayTag'");
    view = finder.findRequiredView(source, R.id.childBirthday, "field 'childBirthday'");
    target.childBirthday = finder.castView(view, R.id.childBirthday, "field 'childBirthday'");
    view = finder.findRequiredView(source, R.id.defaultChildTag, "field 'defaultChildTag'");
    target.defaultChildTag = finder.castView(view, R.id.defaultChildTag, "field 'defaultChildTag'");
    view = finder.findRequiredView(source, R.id.defaultChildTagChecker, "field 'defaultChildTagChecker'");
    target.defaultChildTagChecker = finder.castView(view, R.id.defaultChildTagChecker, "field 'defaultChildTagChecker'");
  }

  /**
   * Clearing the fields in unbind lets the row's views be released while the holder object itself
   * lives on.
   */
  @Override public void unbind(T target) {
    target.childHead = null;
    target.childName = null;
    target.childRelation = null;
    target.childBirthdayTag = null;
    target.childBirthday = null;
    target.defaultChildTag = null;
    target.defaultChildTagChecker = null;
  }
}
