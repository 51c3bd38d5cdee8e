/*
 * Connects MyCouponsActivity's four view fields to views looked up by id in the given source, and
 * drops those references again. bind finds each id as a required view and casts it to the field's
 * type; unbind nulls the same four fields, so the activity must not use them after it.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class MyCouponsActivity$$ViewBinder<T extends MyCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
    target.recycleViewWork = finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
    // The field recyclerView is filled from the id homeworkPhoto, matching its @Bind in the
    // activity.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvOthers, "field 'tvOthers'");
    target.tvOthers = finder.castView(view, R.id.tvOthers, "field 'tvOthers'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.recycleViewWork = null;
    target.recyclerView = null;
    target.tvOthers = null;
    target.emptyPage = null;
  }
}
