/*
 * Copies the fragment's layout views into its view fields, and clears those fields again when the
 * binding ends. bind looks up each field's view by resource id in the given source and assigns it.
 * unbind sets every field bound there back to null. The fragment's handlers all read these fields,
 * so they must only run between bind and unbind.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageNewFragment$$ViewBinder<T extends HomePageNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a required lookup by id, then a cast to the field's declared type.
   * The quoted "field 'x'" text names the field in the failure message when an id is missing from
   * the inflated layout or has the wrong type, so binding fails at setup rather than later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'");
    target.featuredGoods = finder.castView(view, R.id.featuredGoods, "field 'featuredGoods'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The id and the field name differ here: the view with id swipe_target is stored in the
    // fragment's scroller field, and the failure message names scroller.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // This field is declared as a plain View in the fragment, so the found view is assigned
    // directly with no castView step.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.sloganView, "field 'sloganView'");
    target.sloganView = finder.castView(view, R.id.sloganView, "field 'sloganView'");
    view = finder.findRequiredView(source, R.id.aboutMore, "field 'aboutMore'");
    target.aboutMore = finder.castView(view, R.id.aboutMore, "field 'aboutMore'");
    view = finder.findRequiredView(source, R.id.wantLesson, "field 'wantLesson'");
    target.wantLesson = finder.castView(view, R.id.wantLesson, "field 'wantLesson'");
    view = finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'");
    target.llGroupBuy = finder.castView(view, R.id.llGroupBuy, "field 'llGroupBuy'");
    view = finder.findRequiredView(source, R.id.ivMessage, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.ivMessage, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tab_child, "field 'tab_child'");
    target.tab_child = finder.castView(view, R.id.tab_child, "field 'tab_child'");
    view = finder.findRequiredView(source, R.id.lv_report, "field 'lv_report'");
    target.lv_report = finder.castView(view, R.id.lv_report, "field 'lv_report'");
    view = finder.findRequiredView(source, R.id.fl_report_empty, "field 'fl_report_empty'");
    target.fl_report_empty = finder.castView(view, R.id.fl_report_empty, "field 'fl_report_empty'");
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all'");
    target.tv_check_all = finder.castView(view, R.id.tv_check_all, "field 'tv_check_all'");
    view = finder.findRequiredView(source, R.id.vf_current_news, "field 'vf_current_news'");
    target.vf_current_news = finder.castView(view, R.id.vf_current_news, "field 'vf_current_news'");
  }

  /**
   * Nulls the same fields that bind set, so the fragment stops holding views from a destroyed
   * layout. Any handler that reads one of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.featuredCategories = null;
    target.featuredGoods = null;
    target.swipeToLoadLayout = null;
    target.scroller = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.convenientBanner = null;
    target.sloganView = null;
    target.aboutMore = null;
    target.wantLesson = null;
    target.llGroupBuy = null;
    target.ivMessage = null;
    target.tab_child = null;
    target.lv_report = null;
    target.fl_report_empty = null;
    target.tv_check_all = null;
    target.vf_current_news = null;
  }
}
