/*
 * bind fills eighteen fields of the holder from views found in the source by id, and unbind sets
 * the same eighteen fields to null. Each lookup uses findRequiredView, which throws, quoting the
 * field description, when the id is missing, so the layout must carry every id. castView then
 * converts the found view to the declared type of its field.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the annotated views of TeacherCourseVH by id, in the form ButterKnife 7 generates.
 */
public class TeacherCourseVH$$ViewBinder<T extends TeacherCourseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field on its own, and their order has no meaning. A missing
   * view stops bind at that point and leaves the later fields unset. The quoted description is
   * used only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.extras, "field 'extras'");
    target.extras = finder.castView(view, R.id.extras, "field 'extras'");
    view = finder.findRequiredView(source, R.id.stamp, "field 'stamp'");
    // stamp is stored without castView because the field accepts a plain View.
    target.stamp = view;
    view = finder.findRequiredView(source, R.id.panicBuyTag, "field 'panicBuyTag'");
    target.panicBuyTag = finder.castView(view, R.id.panicBuyTag, "field 'panicBuyTag'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    target.privileges = finder.castView(view, R.id.privileges, "field 'privileges'");
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.preferentialArea, "field 'preferentialArea'");
    target.preferentialArea = finder.castView(view, R.id.preferentialArea, "field 'preferentialArea'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.unstableField, "field 'unstableField'");
    target.unstableField = finder.castView(view, R.id.unstableField, "field 'unstableField'");
    view = finder.findRequiredView(source, R.id.openWeekDay, "field 'openWeekDay'");
    target.openWeekDay = finder.castView(view, R.id.openWeekDay, "field 'openWeekDay'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    // Here distanceCounter is filled from the view whose id has the same name.
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
  }

  /**
   * Clearing the fields drops the holder's references to its views. Reading any of them before the
   * next bind gives null.
   */
  @Override public void unbind(T target) {
    target.extras = null;
    target.stamp = null;
    target.panicBuyTag = null;
    target.privileges = null;
    target.infoArea = null;
    target.preferentialArea = null;
    target.name = null;
    target.originalMoney = null;
    target.saleMoney = null;
    target.openDate = null;
    target.saleCounter = null;
    target.teacherName = null;
    target.unstableField = null;
    target.openWeekDay = null;
    target.freeTrail = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.distanceCounter = null;
  }
}
