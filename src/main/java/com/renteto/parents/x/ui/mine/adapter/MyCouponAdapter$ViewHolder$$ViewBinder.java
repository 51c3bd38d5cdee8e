/*
 * Connects MyCouponAdapter.ViewHolder's ten view fields to the views of a coupon row. bind looks
 * up each id in the source, casts the view to the field's declared type and assigns it. unbind
 * sets those fields back to null. bind must run before the adapter fills the holder.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MyCouponAdapter$ViewHolder$$ViewBinder<T extends MyCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing from the
   * row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.validityDate, "field 'validityDate'");
    target.validityDate = finder.castView(view, R.id.validityDate, "field 'validityDate'");
    view = finder.findRequiredView(source, R.id.couponDes, "field 'couponDes'");
    target.couponDes = finder.castView(view, R.id.couponDes, "field 'couponDes'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.ivUser, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.ivOutDate, "field 'ivOutDate'");
    target.ivOutDate = finder.castView(view, R.id.ivOutDate, "field 'ivOutDate'");
    // The id tv_name differs in spelling from the field tvName; the description names the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // castView uses the field's declared type, so tvMore must be an image view in the layout even
    // though its id begins with tv.
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'");
    target.tvKemu = finder.castView(view, R.id.tvKemu, "field 'tvKemu'");
    view = finder.findRequiredView(source, R.id.tvXueKe, "field 'tvXueKe'");
    target.tvXueKe = finder.castView(view, R.id.tvXueKe, "field 'tvXueKe'");
  }

  /**
   * After this call the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.validityDate = null;
    target.couponDes = null;
    target.tvValue = null;
    target.ivUser = null;
    target.ivOutDate = null;
    target.tvName = null;
    target.tvMore = null;
    target.llMore = null;
    target.tvKemu = null;
    target.tvXueKe = null;
  }
}
