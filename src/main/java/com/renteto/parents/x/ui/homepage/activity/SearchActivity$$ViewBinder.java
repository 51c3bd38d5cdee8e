/*
 * Binds the search screen's views to a SearchActivity's fields and clears them again. bind looks
 * up each id through the ButterKnife finder, treats every view as required, and casts it to the
 * field's declared type. unbind nulls the same seven fields, so the activity stops holding views
 * after its layout goes away. An id added to SearchActivity needs a matching line in both methods.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.filterGoodType = finder.castView((View) finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'"), R.id.filterGoodType, "field 'filterGoodType'");
        target.inputBox = finder.castView((View) finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'"), R.id.inputBox, "field 'inputBox'");
        target.cancel = finder.castView((View) finder.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'");
        target.historyAnchor = finder.castView((View) finder.findRequiredView(source, R.id.historyAnchor, "field 'historyAnchor'"), R.id.historyAnchor, "field 'historyAnchor'");
        target.histories = finder.castView((View) finder.findRequiredView(source, R.id.histories, "field 'histories'"), R.id.histories, "field 'histories'");
        target.history = finder.castView((View) finder.findRequiredView(source, R.id.history, "field 'history'"), R.id.history, "field 'history'");
        // The divider field is a plain View, so the looked-up view is assigned without a cast
        // step.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is reset here, so no view reference is left on the target after
        // unbinding.
        target.filterGoodType = null;
        target.inputBox = null;
        target.cancel = null;
        target.historyAnchor = null;
        target.histories = null;
        target.history = null;
        target.divider = null;
    }
}
