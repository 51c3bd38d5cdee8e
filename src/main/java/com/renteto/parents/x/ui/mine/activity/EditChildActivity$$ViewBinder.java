/*
 * Fills nine display fields of EditChildActivity by id and wires four row containers to its single
 * onClick, which is handed the tapped container. castView casts each field to its declared type,
 * and findRequiredView fails with the quoted field name in its message when an id is missing from
 * the layout. The head, sex, birthday, relation and grade views are bound for display only and get
 * no click here. unbind sets the nine fields to null and leaves the listeners on their views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class EditChildActivity$$ViewBinder<T extends EditChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.childSex, "field 'childSex'");
    target.childSex = finder.castView(view, R.id.childSex, "field 'childSex'");
    view = finder.findRequiredView(source, R.id.personBirthday, "field 'personBirthday'");
    target.personBirthday = finder.castView(view, R.id.personBirthday, "field 'personBirthday'");
    view = finder.findRequiredView(source, R.id.childRelation, "field 'childRelation'");
    target.childRelation = finder.castView(view, R.id.childRelation, "field 'childRelation'");
    view = finder.findRequiredView(source, R.id.childSchool, "field 'childSchool'");
    target.childSchool = finder.castView(view, R.id.childSchool, "field 'childSchool'");
    view = finder.findRequiredView(source, R.id.childGrade, "field 'childGrade'");
    target.childGrade = finder.castView(view, R.id.childGrade, "field 'childGrade'");
    view = finder.findRequiredView(source, R.id.guardian, "field 'guardian'");
    target.guardian = finder.castView(view, R.id.guardian, "field 'guardian'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The name, school, guardian and phone rows take the tap on their whole container, not on the
    // text inside, so onClick has to tell them apart by the container's id.
    view = finder.findRequiredView(source, R.id.childNameContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.childSchoolContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guardianContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.phoneContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the activity holds no view of the old layout through these fields.
   */
  @Override public void unbind(T target) {
    target.childHead = null;
    target.childName = null;
    target.childSex = null;
    target.personBirthday = null;
    target.childRelation = null;
    target.childSchool = null;
    target.childGrade = null;
    target.guardian = null;
    target.phone = null;
  }
}
