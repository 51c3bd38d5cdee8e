/*
 * Binds the four views of the student report screen onto the activity's package-visible fields,
 * and clears them again. bind looks up each id in the source through the Finder, which throws if
 * the view is missing, and then casts it to the field's type. unbind nulls the same four fields so
 * the activity stops holding the views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class StudentAnalysisActivity$$ViewBinder<T extends StudentAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes the field name so that a missing or wrongly typed view raises an error
    // naming the field.
    target.toolbar = (ToolbarWrapper) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.el_empty = (EmptyPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.el_empty, "field 'el_empty'"), R.id.el_empty, "field 'el_empty'");
    target.wv_report = (BridgeWebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_report, "field 'wv_report'"), R.id.wv_report, "field 'wv_report'");
    target.pb_loading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.el_empty = null;
    target.wv_report = null;
    target.pb_loading = null;
  }
}
