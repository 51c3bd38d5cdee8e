/*
 * Connects an AuditionViewHolder to its row. bind finds each of seven views by id in the source,
 * casts it to its field's type and stores it in the matching field. unbind sets the same seven
 * fields back to null.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AuditionViewHolder$$ViewBinder<T extends AuditionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: the bind fails when the id is missing from source, and the given text
    // names the field in the failure message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.cancelArea, "field 'cancelArea'");
    target.cancelArea = finder.castView(view, R.id.cancelArea, "field 'cancelArea'");
  }

  /**
   * Clears every reference bind set, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.campus = null;
    target.address = null;
    target.date = null;
    target.status = null;
    target.cancel = null;
    target.cancelArea = null;
  }
}
