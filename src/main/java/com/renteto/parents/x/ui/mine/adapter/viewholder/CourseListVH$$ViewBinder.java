/*
 * Connects CourseListVH's view fields to the views of one inflated item layout, and later releases
 * them. bind looks up each field's view by its resource id in source through the Finder, casts it
 * to the field's declared type and assigns it on target. unbind sets the same fields back to null.
 * CourseListVH's constructor calls ButterKnife.bind, so the fields are filled before any bindData
 * call reads them.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseListVH$$ViewBinder<T extends CourseListVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here rather
   * than leaving a null field for bindData to hit later. The quoted text names the field in that
   * failure. The lookups run in field order and stop at the first missing view, which leaves the
   * later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the field being assigned, so name receives a TextView,
    // and a view of another type at this id fails here.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.unstableField, "field 'unstableField'");
    target.unstableField = finder.castView(view, R.id.unstableField, "field 'unstableField'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.preferentialArea, "field 'preferentialArea'");
    target.preferentialArea = finder.castView(view, R.id.preferentialArea, "field 'preferentialArea'");
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    // The id and the field have different names here: the view with id areaDistance goes into
    // distanceCounter, matching the @Bind(R.id.areaDistance) on that field.
    view = finder.findRequiredView(source, R.id.areaDistance, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.areaDistance, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    target.privileges = finder.castView(view, R.id.privileges, "field 'privileges'");
    // logoArea is declared as a plain View, so the found view is assigned directly with no cast
    // step.
    target.logoArea = finder.findRequiredView(source, R.id.logoArea, "field 'logoArea'");
    view = finder.findRequiredView(source, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    target.privilegePriceTag = finder.castView(view, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    view = finder.findRequiredView(source, R.id.ivClassFull, "field 'ivClassFull'");
    target.ivClassFull = finder.castView(view, R.id.ivClassFull, "field 'ivClassFull'");
    view = finder.findRequiredView(source, R.id.ll_course_time, "field 'll_course_time'");
    target.ll_course_time = finder.castView(view, R.id.ll_course_time, "field 'll_course_time'");
    view = finder.findRequiredView(source, R.id.tv_recommend_course, "field 'tvRecommendCourse'");
    target.tvRecommendCourse = finder.castView(view, R.id.tv_recommend_course, "field 'tvRecommendCourse'");
    view = finder.findRequiredView(source, R.id.tv_remain_time, "field 'tvRemainTime'");
    target.tvRemainTime = finder.castView(view, R.id.tv_remain_time, "field 'tvRemainTime'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder keeps no reference to the row's views.
   * Reading any of them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.logo = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.unstableField = null;
    target.openDate = null;
    target.saleCounter = null;
    target.preferentialArea = null;
    target.infoArea = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.distanceCounter = null;
    target.teacherName = null;
    target.privileges = null;
    target.logoArea = null;
    target.privilegePriceTag = null;
    target.ivClassFull = null;
    target.ll_course_time = null;
    target.tvRecommendCourse = null;
    target.tvRemainTime = null;
  }
}
