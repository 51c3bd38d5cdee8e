/*
 * Copies views from the activity's layout into its annotated fields, and clears those fields
 * again. bind finds each id in the source through the finder and casts it to the field's declared
 * type. covering and filterDivider are plain View fields, so they take the found view as is.
 * unbind nulls the same ten fields, so the activity stops holding the views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;

/**
 * T is bounded by CourseSearchListActivity so the fields can be assigned directly. They are
 * package-private in that class, which is why this binder lives in the same package.
 */
public class CourseSearchListActivity$$ViewBinder<T extends CourseSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair below is the same two steps: look up the required view by id, then cast it to the
    // type of the target field. The quoted string names the field for the finder.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilterHolder = finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
    target.locationFilter = finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
    view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    target.categoryFilterHolder = finder.castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
    target.categoryFilter = finder.castView(view, R.id.categoryFilter, "field 'categoryFilter'");
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    // No cast is needed here because the field is declared as View.
    target.covering = view;
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.tv_merchant_phone, "field 'tv_merchant_phone'");
    target.tv_merchant_phone = finder.castView(view, R.id.tv_merchant_phone, "field 'tv_merchant_phone'");
  }

  @Override
  public void unbind(T target) {
    // The same ten fields that bind assigns are cleared here.
    target.swipeTarget = null;
    target.stl_load_more = null;
    target.empty = null;
    target.locationFilterHolder = null;
    target.locationFilter = null;
    target.categoryFilterHolder = null;
    target.categoryFilter = null;
    target.covering = null;
    target.filterDivider = null;
    target.tv_merchant_phone = null;
  }
}
