/*
 * Implements ButterKnife's ViewBinder for TeacherVH, and ButterKnife.bind in TeacherVH's
 * constructor resolves to it. bind finds each view by id in the source and casts it into the
 * target field with the same name. unbind sets those same fields back to null. The ids and field
 * names mirror TeacherVH's @Bind annotations, so the two must change together.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;

public class TeacherVH$$ViewBinder<T extends TeacherVH> implements ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing from the source, and its message names the
     * quoted field. castView converts the view to the field's declared type, so a layout view of
     * another type fails here at bind time. All ten fields are handled the same way, in
     * declaration order.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
        target.teachingYear = finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
        view = finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
        target.teacherTag1 = finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
        view = finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
        target.teacherTag2 = finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
        view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
        target.courses = finder.castView(view, R.id.courses, "field 'courses'");
        view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
        target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
        view = finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
        target.belongCampuses = finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
        view = finder.findRequiredView(source, R.id.iv_excellent_tea, "field 'iv_excellent_tea'");
        target.iv_excellent_tea = finder.castView(view, R.id.iv_excellent_tea, "field 'iv_excellent_tea'");
    }

    /**
     * Clears the same ten fields that bind sets, so the holder drops its view references. A field
     * added to bind must also be added here.
     */
    @Override public void unbind(T target) {
        target.head = null;
        target.sex = null;
        target.name = null;
        target.teachingYear = null;
        target.teacherTag1 = null;
        target.teacherTag2 = null;
        target.courses = null;
        target.introduce = null;
        target.belongCampuses = null;
        target.iv_excellent_tea = null;
    }
}
