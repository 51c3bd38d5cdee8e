/*
 * Looks up each of the navigation bar's views by id in a source object and stores it in the
 * matching package-visible field of a NavBar. Later it nulls those same fields. bind walks twenty
 * id/field pairs in a fixed order, each a required lookup followed by a cast. unbind clears every
 * field bind set. NavBar calls ButterKnife.bind(this) in onFinishInflate, which reaches this
 * binder, so the fields are usable only after that call.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * The generic bound lets one binder serve NavBar or any subclass, since every write goes through
 * NavBar's field names.
 */
public class NavBar$$ViewBinder<T extends NavBar> implements ButterKnife.ViewBinder<T> {
  /**
   * For NavBar, source is the NavBar itself, so every id must exist in the layout inflated into
   * it. findRequiredView throws when an id is absent, and the quoted text names the field in the
   * message. One missing view stops binding and leaves the later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type and fails if the layout holds
    // a different widget under this id.
    view = finder.findRequiredView(source, R.id.homePageIcon, "field 'homePageIcon'");
    target.homePageIcon = finder.castView(view, R.id.homePageIcon, "field 'homePageIcon'");
    view = finder.findRequiredView(source, R.id.homePageText, "field 'homePageText'");
    target.homePageText = finder.castView(view, R.id.homePageText, "field 'homePageText'");
    view = finder.findRequiredView(source, R.id.homePage, "field 'homePage'");
    target.homePage = finder.castView(view, R.id.homePage, "field 'homePage'");
    view = finder.findRequiredView(source, R.id.categoryIcon, "field 'categoryIcon'");
    target.categoryIcon = finder.castView(view, R.id.categoryIcon, "field 'categoryIcon'");
    view = finder.findRequiredView(source, R.id.categoryText, "field 'categoryText'");
    target.categoryText = finder.castView(view, R.id.categoryText, "field 'categoryText'");
    view = finder.findRequiredView(source, R.id.category, "field 'category'");
    target.category = finder.castView(view, R.id.category, "field 'category'");
    view = finder.findRequiredView(source, R.id.timeTableIcon, "field 'timeTableIcon'");
    target.timeTableIcon = finder.castView(view, R.id.timeTableIcon, "field 'timeTableIcon'");
    view = finder.findRequiredView(source, R.id.timeTableText, "field 'timeTableText'");
    target.timeTableText = finder.castView(view, R.id.timeTableText, "field 'timeTableText'");
    view = finder.findRequiredView(source, R.id.timeTable, "field 'timeTable'");
    target.timeTable = finder.castView(view, R.id.timeTable, "field 'timeTable'");
    view = finder.findRequiredView(source, R.id.mineIcon, "field 'mineIcon'");
    target.mineIcon = finder.castView(view, R.id.mineIcon, "field 'mineIcon'");
    view = finder.findRequiredView(source, R.id.mineText, "field 'mineText'");
    target.mineText = finder.castView(view, R.id.mineText, "field 'mineText'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.mallIcon, "field 'mallIcon'");
    target.mallIcon = finder.castView(view, R.id.mallIcon, "field 'mallIcon'");
    view = finder.findRequiredView(source, R.id.mallText, "field 'mallText'");
    target.mallText = finder.castView(view, R.id.mallText, "field 'mallText'");
    view = finder.findRequiredView(source, R.id.mall, "field 'mall'");
    target.mall = finder.castView(view, R.id.mall, "field 'mall'");
    view = finder.findRequiredView(source, R.id.navbarRed, "field 'navbarRed'");
    target.navbarRed = finder.castView(view, R.id.navbarRed, "field 'navbarRed'");
    // This id comes from the platform's android.R rather than the app's R, so the layout must give
    // the message tab the framework id message.
    view = finder.findRequiredView(source, android.R.id.message, "field 'message'");
    target.message = finder.castView(view, android.R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.messageIcon, "field 'messageIcon'");
    target.messageIcon = finder.castView(view, R.id.messageIcon, "field 'messageIcon'");
    view = finder.findRequiredView(source, R.id.messageText, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.messageText, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'tv_message_count'");
    target.tv_message_count = finder.castView(view, R.id.tv_message_count, "field 'tv_message_count'");
  }

  /**
   * Nulls the same twenty fields bind set, so NavBar methods that dereference them throw until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.homePageIcon = null;
    target.homePageText = null;
    target.homePage = null;
    target.categoryIcon = null;
    target.categoryText = null;
    target.category = null;
    target.timeTableIcon = null;
    target.timeTableText = null;
    target.timeTable = null;
    target.mineIcon = null;
    target.mineText = null;
    target.mine = null;
    target.mallIcon = null;
    target.mallText = null;
    target.mall = null;
    target.navbarRed = null;
    target.message = null;
    target.messageIcon = null;
    target.messageText = null;
    target.tv_message_count = null;
  }
}
