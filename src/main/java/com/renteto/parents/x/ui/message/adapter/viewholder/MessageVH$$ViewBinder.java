/*
 * Connects the six views of one message row to the matching fields of a MessageVH. bind looks up
 * each view by its id in the source and casts it to the field's type, in a fixed order, and unbind
 * sets every one of those fields back to null.
 */
package com.renteto.parents.x.ui.message.adapter.viewholder;

import android.view.View;

import com.renteto.parents.x.R;

public class MessageVH$$ViewBinder<T extends MessageVH> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws if an id is missing from the row layout, so binding
   * fails at once rather than leaving a null field.
   */
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemNotificationTime, "field 'itemNotificationTime'");
    target.itemNotificationTime = finder.castView(view, R.id.itemNotificationTime, "field 'itemNotificationTime'");
    view = finder.findRequiredView(source, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
    target.itemNotificationTitle = finder.castView(view, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
    view = finder.findRequiredView(source, R.id.itemNotificationImg, "field 'itemNotificationImg'");
    target.itemNotificationImg = finder.castView(view, R.id.itemNotificationImg, "field 'itemNotificationImg'");
    view = finder.findRequiredView(source, R.id.itemNotificationContent, "field 'itemNotificationContent'");
    target.itemNotificationContent = finder.castView(view, R.id.itemNotificationContent, "field 'itemNotificationContent'");
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.red, "field 'red'");
    target.red = finder.castView(view, R.id.red, "field 'red'");
  }

  /**
   * After unbind, any row method that touches these views would throw until bind runs again.
   */
  public void unbind(T target) {
    target.itemNotificationTime = null;
    target.itemNotificationTitle = null;
    target.itemNotificationImg = null;
    target.itemNotificationContent = null;
    target.background = null;
    target.red = null;
  }
}
