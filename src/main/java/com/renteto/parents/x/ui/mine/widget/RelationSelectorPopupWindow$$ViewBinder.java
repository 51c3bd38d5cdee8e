/*
 * Binds the popup's list view and confirm text view from an inflated view into the target's fields
 * by resource id, and clears both fields on unbind.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RelationSelectorPopupWindow$$ViewBinder<T extends RelationSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.relations, "field 'relations'");
    target.relations = finder.castView(view, R.id.relations, "field 'relations'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override
  public void unbind(T target) {
    target.relations = null;
    target.ok = null;
  }
}
