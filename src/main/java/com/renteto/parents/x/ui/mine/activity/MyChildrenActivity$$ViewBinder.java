/*
 * Binds the five @Bind fields of MyChildrenActivity to views in its layout. bind looks each id up
 * as a required view and casts it to the field's type, and unbind sets the same fields back to
 * null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MyChildrenActivity$$ViewBinder<T extends MyChildrenActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing, so a
        // layout that lacks any of these five ids cannot be bound.
        target.childrenList = finder.castView((View) finder.findRequiredView(source, R.id.childrenList, "field 'childrenList'"), R.id.childrenList, "field 'childrenList'");
        target.emptyPage = finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
        target.selectOk = finder.castView((View) finder.findRequiredView(source, R.id.selectOk, "field 'selectOk'"), R.id.selectOk, "field 'selectOk'");
        // childSelector is declared as a plain View, so it needs no castView step.
        target.childSelector = (View) finder.findRequiredView(source, R.id.childSelector, "field 'childSelector'");
        target.allChildrenChecker = finder.castView((View) finder.findRequiredView(source, R.id.allChildrenChecker, "field 'allChildrenChecker'"), R.id.allChildrenChecker, "field 'allChildrenChecker'");
    }

    @Override public void unbind(T target) {
        target.childrenList = null;
        target.emptyPage = null;
        target.selectOk = null;
        target.childSelector = null;
        target.allChildrenChecker = null;
    }
}
