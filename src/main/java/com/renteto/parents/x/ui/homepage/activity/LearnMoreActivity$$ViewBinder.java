/*
 * Connects LearnMoreActivity to its layout for ButterKnife. bind looks up nine TextViews by id and
 * stores each in the activity's matching field. It routes every click on them to the single
 * onViewClicked handler, which tells them apart by view id. unbind only clears the fields, so it
 * has to run after bind and before the activity's views would be bound again.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * The type bound T lets bind write the package-private fields of LearnMoreActivity, or of any
 * subclass, without a cast.
 */
public class LearnMoreActivity$$ViewBinder<T extends LearnMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each block below repeats the same three steps:
        // find the view, cast it into the field, attach the click listener.
        View view;
        // findRequiredView throws an exception carrying the given description when the id is
        // absent from the inflated layout. Each of these nine ids must therefore exist in the
        // layout, or binding stops at the first missing one.
        view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
        // castView checks the found view against the field's TextView type. The same view object
        // then receives the listener on the next line.
        target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
        // ButterKnife's debouncing listener keeps one enabled flag shared by all such listeners.
        // After a tap on any of these nine views, further taps are ignored until the re-enable it
        // posts to the main thread runs, so a double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. The activity's switch
                // on v.getId() decides which screen opens.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_child_work, "field 'tvChildWork' and method 'onViewClicked'");
        target.tvChildWork = finder.castView(view, R.id.tv_child_work, "field 'tvChildWork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_child_course, "field 'tvChildCourse' and method 'onViewClicked'");
        target.tvChildCourse = finder.castView(view, R.id.tv_child_course, "field 'tvChildCourse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_audition, "field 'tvAudition' and method 'onViewClicked'");
        target.tvAudition = finder.castView(view, R.id.tv_audition, "field 'tvAudition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_child_info, "field 'tvChildInfo' and method 'onViewClicked'");
        target.tvChildInfo = finder.castView(view, R.id.tv_child_info, "field 'tvChildInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_live_course, "field 'tvLiveCourse' and method 'onViewClicked'");
        target.tvLiveCourse = finder.castView(view, R.id.tv_live_course, "field 'tvLiveCourse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_class_circle, "field 'tvClassCircle' and method 'onViewClicked'");
        target.tvClassCircle = finder.castView(view, R.id.tv_class_circle, "field 'tvClassCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more_teacher, "field 'tvMoreTeacher' and method 'onViewClicked'");
        target.tvMoreTeacher = finder.castView(view, R.id.tv_more_teacher, "field 'tvMoreTeacher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more_campus, "field 'tvMoreCampus' and method 'onViewClicked'");
        target.tvMoreCampus = finder.castView(view, R.id.tv_more_campus, "field 'tvMoreCampus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay attached to
        // the views.
        target.tvEvaluate = null;
        target.tvChildWork = null;
        target.tvChildCourse = null;
        target.tvAudition = null;
        target.tvChildInfo = null;
        target.tvLiveCourse = null;
        target.tvClassCircle = null;
        target.tvMoreTeacher = null;
        target.tvMoreCampus = null;
    }
}
