/*
 * Binds SetPayPasswordActivity's modifyType text and sixPasswordPanel layout by id, failing if
 * either is missing, and nulls both on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SetPayPasswordActivity$$ViewBinder<T extends SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.modifyType = finder.castView((View) finder.findRequiredView(source, R.id.modifyType, "field 'modifyType'"), R.id.modifyType, "field 'modifyType'");
        target.sixPasswordPanel = finder.castView((View) finder.findRequiredView(source, R.id.sixPasswordPanel, "field 'sixPasswordPanel'"), R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    }

    @Override public void unbind(T target) {
        target.modifyType = null;
        target.sixPasswordPanel = null;
    }
}
