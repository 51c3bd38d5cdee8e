/*
 * Binds MyWalletActivity's balance text and withdraw button, and routes clicks on withdraw and
 * topUp to its onClick. unbind clears only the two fields, because topUp is used only for its
 * listener.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.balance = finder.castView((View) finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
        View view;
        // A single lookup serves both the field and the click listener, which is why the failure
        // text names both.
        view = (View) finder.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
        target.withdraw = finder.castView(view, R.id.withdraw, "field 'withdraw'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.topUp, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override public void unbind(T target) {
        target.balance = null;
        target.withdraw = null;
    }
}
