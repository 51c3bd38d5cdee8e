/*
 * Wires ChildSelectorPopupWindow's three view fields to the views with matching ids in the source.
 * Each view is looked up as required, so a missing id makes binding fail, and is then cast to its
 * declared type; unbind nulls the same three fields so the window no longer holds the views.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildSelectorPopupWindow$$ViewBinder<T extends ChildSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    target.lessonPlanCounter = (TextView) finder.castView(view, R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    view = finder.findRequiredView(source, R.id.lessonPlans, "field 'lessonPlans'");
    target.lessonPlans = (ListView) finder.castView(view, R.id.lessonPlans, "field 'lessonPlans'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = (TextView) finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void unbind(T target) {
    target.lessonPlanCounter = null;
    target.lessonPlans = null;
    target.ok = null;
  }
}
