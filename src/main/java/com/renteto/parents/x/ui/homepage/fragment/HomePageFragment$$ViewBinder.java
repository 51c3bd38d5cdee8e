/*
 * Copies views from an inflated layout into the fields of a HomePageFragment and clears them
 * again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it. unbind nulls the same sixteen fields so the fragment no longer
 * holds its views, undoing what bind did.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Implements ButterKnife's ViewBinder contract for any subtype of HomePageFragment by writing
 * straight to its package-private fields, so this class must stay in the fragment's package.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of steps reuses this local: findRequiredView fails with the quoted field
    // description if the id is absent from source, and castView then checks the view against the
    // target field's type.
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.campuses, "field 'campuses'");
    target.campuses = finder.castView(view, R.id.campuses, "field 'campuses'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.nearestCampusName, "field 'nearestCampusName'");
    target.nearestCampusName = finder.castView(view, R.id.nearestCampusName, "field 'nearestCampusName'");
    view = finder.findRequiredView(source, R.id.nearestCampusAddress, "field 'nearestCampusAddress'");
    target.nearestCampusAddress = finder.castView(view, R.id.nearestCampusAddress, "field 'nearestCampusAddress'");
    view = finder.findRequiredView(source, R.id.emptyTip, "field 'emptyTip'");
    target.emptyTip = finder.castView(view, R.id.emptyTip, "field 'emptyTip'");
    view = finder.findRequiredView(source, R.id.moreCampus, "field 'moreCampus'");
    target.moreCampus = finder.castView(view, R.id.moreCampus, "field 'moreCampus'");
    view = finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'");
    target.featuredGoods = finder.castView(view, R.id.featuredGoods, "field 'featuredGoods'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The layout id swipe_target is stored in the field named scroller, so renaming either side
    // means editing both strings here and the fragment's annotation.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // statusBarPlaceHolder is declared as a plain View, so it is assigned without a cast.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  /**
   * Clears every field that bind sets; a field added to bind must also be nulled here, or the
   * fragment keeps a reference to a view after it is gone.
   */
  @Override
  public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.campuses = null;
    target.featuredCategories = null;
    target.nearestCampusName = null;
    target.nearestCampusAddress = null;
    target.emptyTip = null;
    target.moreCampus = null;
    target.featuredGoods = null;
    target.swipeToLoadLayout = null;
    target.scroller = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.convenientBanner = null;
  }
}
