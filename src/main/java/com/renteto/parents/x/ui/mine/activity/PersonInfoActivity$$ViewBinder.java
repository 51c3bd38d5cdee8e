/*
 * ButterKnife binder for PersonInfoActivity. bind finds the avatar image and the name and phone
 * TextViews by id and casts each into the activity's field of the same name, failing with the
 * quoted field name if a view is missing. unbind sets all three fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personAvatar, "field 'personAvatar'");
    target.personAvatar = finder.castView(view, R.id.personAvatar, "field 'personAvatar'");
    view = finder.findRequiredView(source, R.id.personName, "field 'personName'");
    target.personName = finder.castView(view, R.id.personName, "field 'personName'");
    view = finder.findRequiredView(source, R.id.personPhone, "field 'personPhone'");
    target.personPhone = finder.castView(view, R.id.personPhone, "field 'personPhone'");
  }

  @Override public void unbind(T target) {
    target.personAvatar = null;
    target.personName = null;
    target.personPhone = null;
  }
}
