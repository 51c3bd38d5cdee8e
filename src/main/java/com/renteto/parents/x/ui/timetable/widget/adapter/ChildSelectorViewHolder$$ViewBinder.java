/*
 * Wires the four child-selector row views into a ChildSelectorViewHolder by resource id, and
 * releases them again on unbind. ButterKnife.bind in the holder's constructor is what runs bind.
 * Each lookup uses findRequiredView, so a row layout that lacks one of these ids fails at bind
 * time, and the error message names the field.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildSelectorViewHolder$$ViewBinder<T extends ChildSelectorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.checker, "field 'checker'");
        target.checker = finder.castView(view, R.id.checker, "field 'checker'");
        view = (View) finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
        target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
        view = (View) finder.findRequiredView(source, R.id.tvChildName, "field 'tvChildName'");
        target.tvChildName = finder.castView(view, R.id.tvChildName, "field 'tvChildName'");
        view = (View) finder.findRequiredView(source, R.id.tvChildBelone, "field 'tvChildBelone'");
        target.tvChildBelone = finder.castView(view, R.id.tvChildBelone, "field 'tvChildBelone'");

    }

    @Override
    public void unbind(T target) {
        // Each field is nulled so the holder no longer keeps the row views after unbinding.
        target.checker = null;
        target.civ_head = null;
        target.tvChildName = null;
        target.tvChildBelone = null;

    }
}
