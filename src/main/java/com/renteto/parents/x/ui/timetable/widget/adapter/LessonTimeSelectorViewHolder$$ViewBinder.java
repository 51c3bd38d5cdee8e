/*
 * Binds the checker and time views of a LessonTimeSelectorViewHolder by their ids, in
 * ButterKnife's generated form, and clears them again on unbind.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonTimeSelectorViewHolder$$ViewBinder<T extends LessonTimeSelectorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout and names the field in its
        // message. castView then casts the view to the field's type.
        view = (View) finder.findRequiredView(source, R.id.checker, "field 'checker'");
        target.checker = finder.castView(view, R.id.checker, "field 'checker'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are nulled, so the holder keeps no views after unbind.
        target.checker = null;
        target.time = null;
    }
}
