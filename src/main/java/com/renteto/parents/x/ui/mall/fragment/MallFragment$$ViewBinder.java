/*
 * bind finds each view in the source by id, and castView casts it to the field's type.
 * findRequiredView fails with the quoted field name in its message when the id is missing. unbind
 * sets the same four fields to null, so the fragment holds none of these views once its layout is
 * gone.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of MallFragment by id, in the form ButterKnife 7 generates.
 */
public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webClient, "field 'webClient'");
    target.webClient = finder.castView(view, R.id.webClient, "field 'webClient'");
    view = finder.findRequiredView(source, R.id.errorPage, "field 'errorPage'");
    target.errorPage = finder.castView(view, R.id.errorPage, "field 'errorPage'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // The field is a plain View, so no cast is needed.
    target.statusBarPlaceHolder = view;
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webClient = null;
    target.errorPage = null;
    target.statusBarPlaceHolder = null;
  }
}
