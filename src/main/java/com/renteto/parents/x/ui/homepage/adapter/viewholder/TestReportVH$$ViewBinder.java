/*
 * Implements ButterKnife's ViewBinder for TestReportVH. bind finds each view by id and casts it
 * into the same-named field, and unbind clears those fields. The ids and names mirror
 * TestReportVH's @Bind annotations, so the two must change together.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;

public class TestReportVH$$ViewBinder<T extends TestReportVH> implements ViewBinder<T> {
    /**
     * Each of the six ids is required. A missing id throws with the quoted field name, and a view
     * whose type does not match its field fails in castView.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
        target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
        view = finder.findRequiredView(source, R.id.tv_total_que, "field 'tv_total_que'");
        target.tv_total_que = finder.castView(view, R.id.tv_total_que, "field 'tv_total_que'");
        view = finder.findRequiredView(source, R.id.tv_right_que, "field 'tv_right_que'");
        target.tv_right_que = finder.castView(view, R.id.tv_right_que, "field 'tv_right_que'");
        view = finder.findRequiredView(source, R.id.tv_wrong_que, "field 'tv_wrong_que'");
        target.tv_wrong_que = finder.castView(view, R.id.tv_wrong_que, "field 'tv_wrong_que'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
        target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    }

    /**
     * Nulls the same six fields that bind sets, so the holder drops its view references.
     */
    @Override public void unbind(T target) {
        target.tv_name = null;
        target.tv_class = null;
        target.tv_total_que = null;
        target.tv_right_que = null;
        target.tv_wrong_que = null;
        target.tv_detail = null;
    }
}
