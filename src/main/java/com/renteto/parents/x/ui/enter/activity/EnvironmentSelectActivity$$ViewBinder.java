/*
 * Fills the activity's five environment TextView fields from its view tree and sends every click
 * on them to the activity's single onClick handler. bind finds each id, casts the view into the
 * matching field, then attaches a listener. unbind clears the same five fields. bind has to run
 * after the layout exists, because every lookup searches source.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class EnvironmentSelectActivity$$ViewBinder<T extends EnvironmentSelectActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so each of these
    // ids must be in the inflated layout. The description string is only used in that error
    // message.
    view = (View) finder.findRequiredView(source, R.id.tv_offline, "field 'tv_offline' and method 'onClick'");
    target.tv_offline = finder.castView(view, R.id.tv_offline, "field 'tv_offline'");
    // All five listeners call the same target.onClick, which branches on the view id. The
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'onClick'");
    target.tv_test = finder.castView(view, R.id.tv_test, "field 'tv_test'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_emulation, "field 'tv_emulation' and method 'onClick'");
    target.tv_emulation = finder.castView(view, R.id.tv_emulation, "field 'tv_emulation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_onLine_test, "field 'tv_onLine_test' and method 'onClick'");
    target.tv_onLine_test = finder.castView(view, R.id.tv_onLine_test, "field 'tv_onLine_test'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_onLine_formal, "field 'tv_onLine_formal' and method 'onClick'");
    target.tv_onLine_formal = finder.castView(view, R.id.tv_onLine_formal, "field 'tv_onLine_formal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_offline = null;
    target.tv_test = null;
    target.tv_emulation = null;
    target.tv_onLine_test = null;
    target.tv_onLine_formal = null;
  }
}
