/*
 * Finds the four text views of a balance-detail row by id within the row view and assigns them to
 * the holder's fields in declaration order. Unbind nulls all four fields so the holder no longer
 * refers to the row's views.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class BalanceDetailViewHolder$$ViewBinder<T extends BalanceDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so the first absent id stops the binding and the
    // later fields stay unset.
    view = finder.findRequiredView(source, R.id.detailName, "field 'detailName'");
    target.detailName = finder.castView(view, R.id.detailName, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.balanceAmount, "field 'balanceAmount'");
    target.balanceAmount = finder.castView(view, R.id.balanceAmount, "field 'balanceAmount'");
    view = finder.findRequiredView(source, R.id.payAmount, "field 'payAmount'");
    target.payAmount = finder.castView(view, R.id.payAmount, "field 'payAmount'");
    view = finder.findRequiredView(source, R.id.produceDate, "field 'produceDate'");
    target.produceDate = finder.castView(view, R.id.produceDate, "field 'produceDate'");
  }

  @Override public void unbind(T target) {
    target.detailName = null;
    target.balanceAmount = null;
    target.payAmount = null;
    target.produceDate = null;
  }
}
