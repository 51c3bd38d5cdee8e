/*
 * Looks up the view with id convenientBanner in the source and stores it, cast, in the holder's
 * convenientBanner field; unbind clears that field so the holder no longer refers to the view.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.convenientbanner.ConvenientBanner;

public class HomePageAdapter$ViewBannerHolder$$ViewBinder<T extends HomePageAdapter.ViewBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  @Override public void unbind(T target) {
    target.convenientBanner = null;
  }
}
