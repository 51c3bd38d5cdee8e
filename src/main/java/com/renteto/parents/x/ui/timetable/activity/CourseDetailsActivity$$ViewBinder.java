/*
 * Connects each view field of CourseDetailsActivity to its view in the layout, and sends clicks
 * from a subset of those views to the activity's single onViewClick handler. bind works through
 * the ids in a fixed order. For each id it finds the view in source with findRequiredView, casts
 * it to the field's declared type with castView and stores it on the target. For the clickable ids
 * it also attaches a debouncing listener. unbind only sets the same fields back to null, so bind
 * must run before the activity touches any of them.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class CourseDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up in source through finder. The quoted description passed with every id
     * goes into ButterKnife's error message. A missing id or a view of the wrong class therefore
     * fails here, with an exception naming the field, instead of failing later inside the
     * activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a view that gets both a field and a click listener. It is reassigned before each
        // such pair, so each listener is attached to the view that was just found.
        View view;
        // findRequiredView throws when the id is not in the view hierarchy the activity inflated.
        // Every id in this method must therefore exist in that layout.
        view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClick'");
        target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
        // The listener captures the final target and forwards the clicked view to onViewClick,
        // whose switch on the view id picks the action. DebouncingOnClickListener drops clicks
        // that arrive before its re-enable runs on the main thread, so a quick double tap fires
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Views bound without a listener, like this one, are only assigned. Any behaviour they
        // have, such as the scroll listener added in bindClicks, is set up by the activity itself.
        target.sv_course_detail = finder.castView(finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'"), R.id.sv_course_detail, "field 'sv_course_detail'");
        // The scroll-to-top icon forwards to onViewClick, which scrolls sv_course_detail back to
        // the top.
        view = finder.findRequiredView(source, R.id.iv_scroll_top, "field 'iv_scroll_top' and method 'onViewClick'");
        target.iv_scroll_top = finder.castView(view, R.id.iv_scroll_top, "field 'iv_scroll_top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // castView casts to the custom Banner class declared on the field. A different view class
        // under this id would throw here at bind time.
        target.convenientBanner = finder.castView(finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClick'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The text views from here down to tv_course_highlight stay as the layout defines them
        // until showCourseDetail fills them from the loaded detail.
        target.tv_course_name = finder.castView(finder.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'"), R.id.tv_course_name, "field 'tv_course_name'");
        target.tv_course_price = finder.castView(finder.findRequiredView(source, R.id.tv_course_price, "field 'tv_course_price'"), R.id.tv_course_price, "field 'tv_course_price'");
        target.tv_course_school_price = finder.castView(finder.findRequiredView(source, R.id.tv_course_school_price, "field 'tv_course_school_price'"), R.id.tv_course_school_price, "field 'tv_course_school_price'");
        // The discount-plan row forwards to onViewClick. There it opens the discount dialog only
        // once a discount id has been loaded.
        view = finder.findRequiredView(source, R.id.rlDisCountPlan, "field 'rlDisCountPlan' and method 'onViewClick'");
        target.rlDisCountPlan = finder.castView(view, R.id.rlDisCountPlan, "field 'rlDisCountPlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tv_moment_quit = finder.castView(finder.findRequiredView(source, R.id.tv_moment_quit, "field 'tv_moment_quit'"), R.id.tv_moment_quit, "field 'tv_moment_quit'");
        target.tv_moment_join = finder.castView(finder.findRequiredView(source, R.id.tv_moment_join, "field 'tv_moment_join'"), R.id.tv_moment_join, "field 'tv_moment_join'");
        target.tv_free_listen = finder.castView(finder.findRequiredView(source, R.id.tv_free_listen, "field 'tv_free_listen'"), R.id.tv_free_listen, "field 'tv_free_listen'");
        target.tv_signup_count = finder.castView(finder.findRequiredView(source, R.id.tv_signup_count, "field 'tv_signup_count'"), R.id.tv_signup_count, "field 'tv_signup_count'");
        target.tv_browse_count = finder.castView(finder.findRequiredView(source, R.id.tv_browse_count, "field 'tv_browse_count'"), R.id.tv_browse_count, "field 'tv_browse_count'");
        target.tv_campus_name = finder.castView(finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'"), R.id.tv_campus_name, "field 'tv_campus_name'");
        // The ll_ containers are bound next to their text views, but the activity code shown only
        // changes the text of the tv_ views.
        target.ll_adaptive_population = finder.castView(finder.findRequiredView(source, R.id.ll_adaptive_population, "field 'll_adaptive_population'"), R.id.ll_adaptive_population, "field 'll_adaptive_population'");
        target.tv_adaptive_population = finder.castView(finder.findRequiredView(source, R.id.tv_adaptive_population, "field 'tv_adaptive_population'"), R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
        target.ll_teaching_target = finder.castView(finder.findRequiredView(source, R.id.ll_teaching_target, "field 'll_teaching_target'"), R.id.ll_teaching_target, "field 'll_teaching_target'");
        target.tv_teaching_target = finder.castView(finder.findRequiredView(source, R.id.tv_teaching_target, "field 'tv_teaching_target'"), R.id.tv_teaching_target, "field 'tv_teaching_target'");
        target.ll_course_highlight = finder.castView(finder.findRequiredView(source, R.id.ll_course_highlight, "field 'll_course_highlight'"), R.id.ll_course_highlight, "field 'll_course_highlight'");
        target.tv_course_highlight = finder.castView(finder.findRequiredView(source, R.id.tv_course_highlight, "field 'tv_course_highlight'"), R.id.tv_course_highlight, "field 'tv_course_highlight'");
        // Tapping the teacher name reaches onViewClick, which opens the teacher page only when a
        // teacherId has been loaded.
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name' and method 'onViewClick'");
        target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The address text is clickable. onViewClick opens the map page only when campus id,
        // address, longitude and latitude are all present.
        view = finder.findRequiredView(source, R.id.tv_course_address_detail, "field 'tv_course_address_detail' and method 'onViewClick'");
        target.tv_course_address_detail = finder.castView(view, R.id.tv_course_address_detail, "field 'tv_course_address_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tv_course_order_detail = finder.castView(finder.findRequiredView(source, R.id.tv_course_order_detail, "field 'tv_course_order_detail'"), R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
        target.rl_teaching_program = finder.castView(finder.findRequiredView(source, R.id.rl_teaching_program, "field 'rl_teaching_program'"), R.id.rl_teaching_program, "field 'rl_teaching_program'");
        // The syllabus link forwards to onViewClick, which opens a web page for the stored
        // syllabus url.
        view = finder.findRequiredView(source, R.id.tv_teaching_program_detail, "field 'tv_teaching_program_detail' and method 'onViewClick'");
        target.tv_teaching_program_detail = finder.castView(view, R.id.tv_teaching_program_detail, "field 'tv_teaching_program_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.rl_recruitment_program = finder.castView(finder.findRequiredView(source, R.id.rl_recruitment_program, "field 'rl_recruitment_program'"), R.id.rl_recruitment_program, "field 'rl_recruitment_program'");
        view = finder.findRequiredView(source, R.id.tv_recruitment_detail, "field 'tv_recruitment_detail' and method 'onViewClick'");
        target.tv_recruitment_detail = finder.castView(view, R.id.tv_recruitment_detail, "field 'tv_recruitment_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The timetable link forwards to onViewClick. It shows the plan popup only after the
        // lesson list has been loaded.
        view = finder.findRequiredView(source, R.id.tv_plan_detail, "field 'tv_plan_detail' and method 'onViewClick'");
        target.tv_plan_detail = finder.castView(view, R.id.tv_plan_detail, "field 'tv_plan_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // No listener is attached to the cart icon here. The activity subscribes to its clicks in
        // bindClicks through a throttled RxView stream.
        target.iv_shopping_car = finder.castView(finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car'"), R.id.iv_shopping_car, "field 'iv_shopping_car'");
        target.rl_head_menu = finder.castView(finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'"), R.id.rl_head_menu, "field 'rl_head_menu'");
        target.tv_comment_count = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'"), R.id.tv_comment_count, "field 'tv_comment_count'");
        target.rl_comment2 = finder.castView(finder.findRequiredView(source, R.id.rl_comment2, "field 'rl_comment2'"), R.id.rl_comment2, "field 'rl_comment2'");
        target.rl_comment1 = finder.castView(finder.findRequiredView(source, R.id.rl_comment1, "field 'rl_comment1'"), R.id.rl_comment1, "field 'rl_comment1'");
        view = finder.findRequiredView(source, R.id.tv_watch_comment, "field 'tv_watch_comment' and method 'onViewClick'");
        target.tv_watch_comment = finder.castView(view, R.id.tv_watch_comment, "field 'tv_watch_comment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The trial-booking row forwards to onViewClick. Whether it is enabled is set by
        // updateCourseState.
        view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onViewClick'");
        target.rl_subscribe = finder.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The add-to-cart row is also bound without a listener. bindClicks wires its clicks and
        // checks the login before adding to the cart.
        target.rl_add_shoppingcar = finder.castView(finder.findRequiredView(source, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'"), R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
        // The sign-up row is clickable, while tv_sign_up, bound further down, is only its label.
        // The activity hides that label while the countdown is shown.
        view = finder.findRequiredView(source, R.id.rl_sign_up, "field 'rl_sign_up' and method 'onViewClick'");
        target.rl_sign_up = finder.castView(view, R.id.rl_sign_up, "field 'rl_sign_up'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.iv_course_state = finder.castView(finder.findRequiredView(source, R.id.iv_course_state, "field 'iv_course_state'"), R.id.iv_course_state, "field 'iv_course_state'");
        target.rl_watch_comment = finder.castView(finder.findRequiredView(source, R.id.rl_watch_comment, "field 'rl_watch_comment'"), R.id.rl_watch_comment, "field 'rl_watch_comment'");
        // The owning-campus row forwards to onViewClick, which opens the campus page for the
        // loaded campusId.
        view = finder.findRequiredView(source, R.id.rl_belone_campus, "field 'rl_belone_campus' and method 'onViewClick'");
        target.rl_belone_campus = finder.castView(view, R.id.rl_belone_campus, "field 'rl_belone_campus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tv_add_shopcar = finder.castView(finder.findRequiredView(source, R.id.tv_add_shopcar, "field 'tv_add_shopcar'"), R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
        // The reviewer views come in two sets, without and with the 2 suffix, for the first and
        // second comment that showComments can fill.
        target.reviewerHead = finder.castView(finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'"), R.id.reviewerHead, "field 'reviewerHead'");
        target.reviewerName = finder.castView(finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'"), R.id.reviewerName, "field 'reviewerName'");
        target.commentDate = finder.castView(finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'"), R.id.commentDate, "field 'commentDate'");
        target.starLevelBar = finder.castView(finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'"), R.id.starLevelBar, "field 'starLevelBar'");
        target.commentContent = finder.castView(finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'"), R.id.commentContent, "field 'commentContent'");
        target.tv_sign_up = finder.castView(finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'"), R.id.tv_sign_up, "field 'tv_sign_up'");
        target.reviewerHead2 = finder.castView(finder.findRequiredView(source, R.id.reviewerHead2, "field 'reviewerHead2'"), R.id.reviewerHead2, "field 'reviewerHead2'");
        target.reviewerName2 = finder.castView(finder.findRequiredView(source, R.id.reviewerName2, "field 'reviewerName2'"), R.id.reviewerName2, "field 'reviewerName2'");
        target.commentDate2 = finder.castView(finder.findRequiredView(source, R.id.commentDate2, "field 'commentDate2'"), R.id.commentDate2, "field 'commentDate2'");
        target.starLevelBar2 = finder.castView(finder.findRequiredView(source, R.id.starLevelBar2, "field 'starLevelBar2'"), R.id.starLevelBar2, "field 'starLevelBar2'");
        target.commentContent2 = finder.castView(finder.findRequiredView(source, R.id.commentContent2, "field 'commentContent2'"), R.id.commentContent2, "field 'commentContent2'");
        target.tv_course_title = finder.castView(finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'"), R.id.tv_course_title, "field 'tv_course_title'");
        // The package row forwards to onViewClick. On the first tap that builds the package dialog
        // from the loaded discount list.
        view = finder.findRequiredView(source, R.id.rlPackage, "field 'rlPackage' and method 'onViewClick'");
        target.rlPackage = finder.castView(view, R.id.rlPackage, "field 'rlPackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tvActiveTime = finder.castView(finder.findRequiredView(source, R.id.tvActiveTime, "field 'tvActiveTime'"), R.id.tvActiveTime, "field 'tvActiveTime'");
        target.tvDisCountIcon = finder.castView(finder.findRequiredView(source, R.id.tvDisCountIcon, "field 'tvDisCountIcon'"), R.id.tvDisCountIcon, "field 'tvDisCountIcon'");
        target.ivDiscountTip = finder.castView(finder.findRequiredView(source, R.id.ivDiscountTip, "field 'ivDiscountTip'"), R.id.ivDiscountTip, "field 'ivDiscountTip'");
        target.tvDiscountMsg = finder.castView(finder.findRequiredView(source, R.id.tvDiscountMsg, "field 'tvDiscountMsg'"), R.id.tvDiscountMsg, "field 'tvDiscountMsg'");
        target.rlRootLayout = finder.castView(finder.findRequiredView(source, R.id.rlRootLayout, "field 'rlRootLayout'"), R.id.rlRootLayout, "field 'rlRootLayout'");
        target.llActivies = finder.castView(finder.findRequiredView(source, R.id.llActivies, "field 'llActivies'"), R.id.llActivies, "field 'llActivies'");
        target.llActiveTime = finder.castView(finder.findRequiredView(source, R.id.llActiveTime, "field 'llActiveTime'"), R.id.llActiveTime, "field 'llActiveTime'");
        target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
        // The field and id names differ here: the id tv_remain_time is stored in tvRemainTime. The
        // description names the field, so errors point at the Java side.
        target.tvRemainTime = finder.castView(finder.findRequiredView(source, R.id.tv_remain_time, "field 'tvRemainTime'"), R.id.tv_remain_time, "field 'tvRemainTime'");
        target.llRemainTime = finder.castView(finder.findRequiredView(source, R.id.ll_remain_time, "field 'llRemainTime'"), R.id.ll_remain_time, "field 'llRemainTime'");
    }

    /**
     * Sets every field assigned in bind back to null. The click listeners attached in bind, and
     * those the activity set itself, are not touched.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind assigned them, which makes it easy to
        // check that each bound field has a matching line here.
        target.iv_menu = null;
        target.sv_course_detail = null;
        target.iv_scroll_top = null;
        target.convenientBanner = null;
        target.iv_play = null;
        target.tv_course_name = null;
        target.tv_course_price = null;
        target.tv_course_school_price = null;
        target.rlDisCountPlan = null;
        target.tv_moment_quit = null;
        target.tv_moment_join = null;
        target.tv_free_listen = null;
        target.tv_signup_count = null;
        target.tv_browse_count = null;
        target.tv_campus_name = null;
        target.ll_adaptive_population = null;
        target.tv_adaptive_population = null;
        target.ll_teaching_target = null;
        target.tv_teaching_target = null;
        target.ll_course_highlight = null;
        target.tv_course_highlight = null;
        target.tv_teacher_name = null;
        target.tv_course_address_detail = null;
        target.tv_course_order_detail = null;
        target.rl_teaching_program = null;
        target.tv_teaching_program_detail = null;
        target.rl_recruitment_program = null;
        target.tv_recruitment_detail = null;
        target.tv_plan_detail = null;
        target.iv_shopping_car = null;
        target.rl_head_menu = null;
        target.tv_comment_count = null;
        target.rl_comment2 = null;
        target.rl_comment1 = null;
        target.tv_watch_comment = null;
        target.iv_back = null;
        target.rl_subscribe = null;
        target.rl_add_shoppingcar = null;
        target.rl_sign_up = null;
        target.iv_course_state = null;
        target.rl_watch_comment = null;
        target.rl_belone_campus = null;
        target.tv_add_shopcar = null;
        target.reviewerHead = null;
        target.reviewerName = null;
        target.commentDate = null;
        target.starLevelBar = null;
        target.commentContent = null;
        target.tv_sign_up = null;
        target.reviewerHead2 = null;
        target.reviewerName2 = null;
        target.commentDate2 = null;
        target.starLevelBar2 = null;
        target.commentContent2 = null;
        target.tv_course_title = null;
        target.rlPackage = null;
        target.tvActiveTime = null;
        target.tvDisCountIcon = null;
        target.ivDiscountTip = null;
        target.tvDiscountMsg = null;
        target.rlRootLayout = null;
        target.llActivies = null;
        target.llActiveTime = null;
        target.ll_bottom = null;
        target.tvRemainTime = null;
        target.llRemainTime = null;
    }
}
