/*
 * Binds CourseFilterPopupWindow's coin grid, course counter and four CheckBox groups from the
 * given source, and routes clicks on the reset and sure buttons to the target's onClick.
 * findRequiredView throws if any listed id is missing, so the layout must contain every one of
 * them. Each group list keeps the order in which its ids are passed, and the window relies on that
 * order when it reads boxes by index. unbind clears only the fields; the click listeners set on
 * reset and sure stay attached.
 */
package com.renteto.parents.x.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class CourseFilterPopupWindow$$ViewBinder<T extends CourseFilterPopupWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.courseCoins, "field 'courseCoins'");
        target.courseCoins = finder.<FixedGridView>castView(view, R.id.courseCoins, "field 'courseCoins'");
        view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
        target.courseCounter = finder.<TextView>castView(view, R.id.courseCounter, "field 'courseCounter'");
        view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable
        // runs. Both buttons share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Indexes 0 to 3 are read in confirmFilters as freeTrail, joinAnyTime, exitAnyTime and
        // preparing.
        target.attrs = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.freeTrail, "field 'attrs'"), (CheckBox) finder.findRequiredView(source, R.id.joinAnyTime, "field 'attrs'"), (CheckBox) finder.findRequiredView(source, R.id.exitAnyTime, "field 'attrs'"), (CheckBox) finder.findRequiredView(source, R.id.preparing, "field 'attrs'")
        );
        // Indexes 0 and 1 are read individually as multiple and combo, and the tags of all five
        // boxes also join privilegeTags.
        target.privileges = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.multiple, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.combo, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.panicBuy, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.reducePrice, "field 'privileges'"), (CheckBox) finder.findRequiredView(source, R.id.discount, "field 'privileges'")
        );
        // Monday comes first and Sunday last; the tags of checked days join dayOfWeek in this
        // order.
        target.days = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.monday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.tuesday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.wednesday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.thursday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.friday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.saturday, "field 'days'"), (CheckBox) finder.findRequiredView(source, R.id.sunday, "field 'days'")
        );
        target.times = ButterKnife.Finder.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.morning, "field 'times'"), (CheckBox) finder.findRequiredView(source, R.id.afternoon, "field 'times'"), (CheckBox) finder.findRequiredView(source, R.id.night, "field 'times'")
        );
    }

    @Override
    public void unbind(T target) {
        target.courseCoins = null;
        target.courseCounter = null;
        target.attrs = null;
        target.privileges = null;
        target.days = null;
        target.times = null;
    }
}
