/*
 * Looks up the three tab CheckedTextViews and the cursor view in the source through the Finder and
 * assigns them to the widget's package-visible fields, then nulls those same fields again on
 * unbind.
 */
package com.renteto.parents.x.widget;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseBottomWidget$$ViewBinder<T extends CourseBottomWidget> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws with a message naming the field if the id is absent, and
        // castView throws if the found view is not a CheckedTextView.
        view = finder.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage'");
        target.tvHomepage = finder.<CheckedTextView>castView(view, R.id.tv_homepage, "field 'tvHomepage'");
        view = finder.findRequiredView(source, R.id.tv_course, "field 'tvCourse'");
        target.tvCourse = finder.<CheckedTextView>castView(view, R.id.tv_course, "field 'tvCourse'");
        view = finder.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise'");
        target.tvAppraise = finder.<CheckedTextView>castView(view, R.id.tv_appraise, "field 'tvAppraise'");
        view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
        target.cursor = view;
    }

    @Override
    public void unbind(T target) {
        target.tvHomepage = null;
        target.tvCourse = null;
        target.tvAppraise = null;
        target.cursor = null;
    }
}
