/*
 * Offers a menu of nine text entries, each opening another screen of the app through that screen's
 * start helper, ActivityNavigator or startActivity. The layout comes from getLayoutId, and the
 * ButterKnife binder fills the TextViews and wires their clicks. Every click lands in
 * onViewClicked, which branches on the view id to pick the target screen. The presenter carries no
 * behaviour of its own.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.mine.activity.MyChildrenActivity;
import com.renteto.parents.x.ui.classcircle.MonmentsActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public class LearnMoreActivity extends BaseMvpActivity implements BaseView{
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.tv_child_work)
    TextView tvChildWork;
    @Bind(R.id.tv_child_course)
    TextView tvChildCourse;
    @Bind(R.id.tv_audition)
    TextView tvAudition;
    @Bind(R.id.tv_child_info)
    TextView tvChildInfo;
    @Bind(R.id.tv_live_course)
    TextView tvLiveCourse;
    @Bind(R.id.tv_class_circle)
    TextView tvClassCircle;
    @Bind(R.id.tv_more_teacher)
    TextView tvMoreTeacher;
    @Bind(R.id.tv_more_campus)
    TextView tvMoreCampus;

    /**
     * Delegates to createPresenterFactory, which a subclass can override to supply a different
     * presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createPresenterFactory();
    }

    /**
     * Entry point for other screens. The Intent carries no extras, because nothing on this screen
     * reads any.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LearnMoreActivity.class);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    /**
     * Returns an anonymous BasePresenter subclass with no overrides, so any behaviour comes from
     * BasePresenter itself.
     */
    protected BasePresenter<BaseView> createPresenterFactory() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_more;
    }

    /**
     * Nothing to set up here: the nine views only need the binding and click wiring that the
     * binder already performs.
     */
    @Override
    protected void initView() {

    }

    /**
     * The id list matches the nine ids the binder wires to this method. An id added here without a
     * matching case below is silently ignored, since the switch has no default.
     */
    @OnClick({R.id.tv_evaluate, R.id.tv_child_work, R.id.tv_child_course, R.id.tv_audition, R.id.tv_child_info, R.id.tv_live_course, R.id.tv_class_circle, R.id.tv_more_teacher, R.id.tv_more_campus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate:
                MyEvaluationsActivity.start(getActivity());
                break;
            case R.id.tv_child_work:
                // The 0 here and the null arguments further down are passed unchanged to the
                // target screens' start methods, where their meaning is decided.
                MyChildWorkActivity.start(getActivity(),0);
                break;
            case R.id.tv_child_course:
                ChildrenCoursesActivity.start(getActivity(), null);
                break;
            case R.id.tv_audition:
                MyAuditionsActivity.start(getActivity());
                break;
            case R.id.tv_child_info:
                // Unlike the other entries, this one starts its screen with a plain startActivity
                // rather than a start helper or ActivityNavigator.
                startActivity(new Intent(getActivity(), MyChildrenActivity.class));
                break;
            case R.id.tv_live_course:
                ActivityNavigator.Launcher.start(getActivity(), LiveStreamActivity.class);
                break;
            case R.id.tv_class_circle:
                MonmentsActivity.start(getActivity(),null);
                break;
            case R.id.tv_more_teacher:
                // Both search entries open SearchListActivity. They differ only in the filter the
                // builder produces: teacher here, campus in the next case.
                SearchListActivity.startFromActivity(getActivity(),new SearchFilter.SearchFilterBuilder().buildTeacherFilter());
                break;
            case R.id.tv_more_campus:
                SearchListActivity.startFromActivity(getActivity(),new SearchFilter.SearchFilterBuilder().buildCampusFilter());
                break;
        }
    }


}
