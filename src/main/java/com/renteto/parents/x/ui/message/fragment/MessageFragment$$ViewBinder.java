/*
 * Connects a MessageFragment's swipe layout, empty page and list to its fields by view id, and
 * clears those fields on unbind. The list field is found under the swipe_target id.
 */
package com.renteto.parents.x.ui.message.fragment;

import android.view.View;

import com.renteto.parents.x.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if fragment_message has no view with this id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.swipe_target, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
  }

  public void unbind(T target) {
    target.messageList = null;
    target.emptyPage = null;
    target.stl_load_more = null;
  }
}
