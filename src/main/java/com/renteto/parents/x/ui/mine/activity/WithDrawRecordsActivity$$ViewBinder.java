/*
 * Finds the withdrawal records list view by id for WithDrawRecordsActivity and stores it in its
 * field; unbind clears the field to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class WithDrawRecordsActivity$$ViewBinder<T extends WithDrawRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the binding fail, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.withDrawRecordsList, "field 'withDrawRecordsList'");
    target.withDrawRecordsList = finder.castView(view, R.id.withDrawRecordsList, "field 'withDrawRecordsList'");
  }

  @Override public void unbind(T target) {
    target.withDrawRecordsList = null;
  }
}
