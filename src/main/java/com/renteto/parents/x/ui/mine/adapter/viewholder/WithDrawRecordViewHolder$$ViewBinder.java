/*
 * Finds the four text views of a withdrawal-record row by id within the row view and assigns them
 * to WithDrawRecordViewHolder's fields; unbind sets each field back to null.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class WithDrawRecordViewHolder$$ViewBinder<T extends WithDrawRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description that appears in the failure message if the id is
    // missing from the row, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.withDrawName, "field 'withDrawName'");
    target.withDrawName = finder.castView(view, R.id.withDrawName, "field 'withDrawName'");
    view = finder.findRequiredView(source, R.id.balanceAmounts, "field 'balanceAmounts'");
    target.balanceAmounts = finder.castView(view, R.id.balanceAmounts, "field 'balanceAmounts'");
    view = finder.findRequiredView(source, R.id.withDrawDate, "field 'withDrawDate'");
    target.withDrawDate = finder.castView(view, R.id.withDrawDate, "field 'withDrawDate'");
    view = finder.findRequiredView(source, R.id.withDrawAmounts, "field 'withDrawAmounts'");
    target.withDrawAmounts = finder.castView(view, R.id.withDrawAmounts, "field 'withDrawAmounts'");
  }

  @Override public void unbind(T target) {
    target.withDrawName = null;
    target.balanceAmounts = null;
    target.withDrawDate = null;
    target.withDrawAmounts = null;
  }
}
