/*
 * Binds the order screen's header, order detail, two view stubs, scroll view and empty page from
 * the inflated layout into the activity's fields by id, and nulls all six on unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderHeader, "field 'orderHeader'");
    target.orderHeader = finder.castView(view, R.id.orderHeader, "field 'orderHeader'");
    view = finder.findRequiredView(source, R.id.orderDetail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.orderDetail, "field 'orderDetail'");
    // Both stubs are bound as ViewStub views; once inflated, a stub is replaced in the hierarchy,
    // so the activity looks up the inflated layouts by their own ids instead.
    view = finder.findRequiredView(source, R.id.retreatLessonDetailStub, "field 'retreatLessonDetailStub'");
    target.retreatLessonDetailStub = finder.castView(view, R.id.retreatLessonDetailStub, "field 'retreatLessonDetailStub'");
    view = finder.findRequiredView(source, R.id.lessonPlanDetail, "field 'lessonPlanDetail'");
    target.lessonPlanDetail = finder.castView(view, R.id.lessonPlanDetail, "field 'lessonPlanDetail'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once unbinding happens.
    target.orderHeader = null;
    target.orderDetail = null;
    target.retreatLessonDetailStub = null;
    target.lessonPlanDetail = null;
    target.scroller = null;
    target.emptyPage = null;
  }
}
