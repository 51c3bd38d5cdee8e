/*
 * Shows a teacher's profile: a collapsing header with photo, name and counters above tabs whose
 * pages come from a pager adapter keyed by teacher and campus id. initView reads the two ids from
 * the intent and wires the adapter and tabs. Through addSubscription it subscribes click streams
 * for back and the menu, plus a handler for the apply-introduce button. An app bar listener swaps
 * the title visibility and icons between the collapsed and expanded states. showTeacherDetail is
 * the view callback that fills the header from a response, and showMenu opens a popup anchored to
 * the menu icon.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.rx.click.ApplyIntroduceClickHandler;
import com.renteto.parents.x.ui.homepage.adapter.TeacherPagerAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareInfo;
import com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment;
import com.renteto.parents.x.ui.homepage.presenter.TeacherDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherDetailView;
import com.renteto.parents.x.ui.homepage.widget.MenuPopup;
import com.renteto.parents.x.utils.CategoryHelper;
import com.renteto.parents.x.utils.TabLayoutUtils;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

/**
 * <p>教师介绍</p>
 */
public class TeacherDetailActivity extends BaseMvpActivity
        implements TeacherIntroduceFragment.Callback, TeacherDetailView {
    /**
     * Built in initView from both ids; supplies the tab pages.
     */
    private TeacherPagerAdapter adapter;
    /**
     * Created on the first menu tap and reused for later taps.
     */
    private MenuPopup menuPopup;
    /**
     * Read from the extras the start methods write, and passed on only to the pager adapter.
     */
    private String teacherId;
    private String campusId;

    /**
     * Hidden in initView and shown again only when a response carries sex "1" or "2".
     */
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.menuArea)
    View menuArea;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.kindEvaluationCounter)
    TextView kindEvaluationCounter;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.teachYear)
    TextView teachYear;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both start overloads must write the same two keys that initView reads.
     */
    public static void start(Activity activity, String teacherId, String campusId) {
        Intent intent = new Intent(activity, TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        activity.startActivity(intent);
    }

    /**
     * fragment.getActivity() must be non-null to build the intent, so call this only while the
     * fragment is attached.
     */
    public static void start(Fragment fragment, String teacherId, String campusId) {
        Intent intent = new Intent(fragment.getActivity(), TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        fragment.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    /**
     * createPresenter returns this, so the presenter is a TeacherDetailPresenter even though the
     * declared type is the base class.
     */
    protected TeacherDetailPresenter newPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    protected void initView() {
        //需隐藏性别
        sex.setVisibility(View.GONE);
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        contents.setOffscreenPageLimit(3);
        adapter = new TeacherPagerAdapter(getSupportFragmentManager(), getResources(), teacherId, campusId);
        contents.setAdapter(adapter);
        // The tabs take their labels from the adapter set just above.
        tabs.setupWithViewPager(contents);
        // Back and menu clicks go through throttleClicks before subscribing, while the apply
        // button stream does not; addSubscription hands each subscription to the base activity.
        addSubscription(RxView.clicks(findViewById(R.id.navigation)).compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                }));
        addSubscription(RxView.clicks(menuArea).compose(CategoryHelper.<Void>throttleClicks())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMenu();
                    }
                }));
        // Without throttling, every tap reaches ApplyIntroduceClickHandler.
        addSubscription(RxView.clicks(toApplyIntroduce)
                .subscribe(new ApplyIntroduceClickHandler(TeacherDetailActivity.this)));
        // Collapsed shows the name title and switches both icons to their collapsed images;
        // expanded hides the title and restores the other two images.
        appbarLayout.addOnOffsetChangedListener(new com.renteto.parents.x.widget.appbar.AppBarStateListener() {
            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int offset) {
                title.setVisibility(View.VISIBLE);
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.ic_menu_red);
            }

            @Override
            public void onExpanded(AppBarLayout appBarLayout, int offset) {
                title.setVisibility(View.GONE);
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.menu);
            }
        });
        // post queues the adjustment to run after initView returns, once the tabs have been
        // measured.
        adjustTabIndicator();
    }

    private void adjustTabIndicator() {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.adjustIndicator(tabs);
            }
        });
    }

    /**
     * A null result leaves the header unchanged.
     */
    @Override
    public void showTeacherDetail(TeacherDetailResponse.Result result) {
        if (result != null) {
            // The default teacher image serves as both placeholder and error image.
            ImageLoader.load(ParentApplication.getInstance(), result.photo, head, R.mipmap.ic_default_teacher, R.mipmap.ic_default_teacher);
            name.setText(result.realname);
            // Each counter is formatted through a string resource that takes one argument from the
            // response.
            teachYear.setText(getString(R.string.text_teacher_detail_teaching_years, result.seniority));
            courseCounter.setText(getString(R.string.text_teacher_detail_course_counter, result.goods_total));
            studentCounter.setText(getString(R.string.text_teacher_detail_teacher_counter, result.student_total));
            kindEvaluationCounter.setText(getString(R.string.text_teacher_detail_good_comment_rate_counter, result.good_comment_rate));
            // The title repeats the name but is visible only while the bar is collapsed.
            title.setText(result.realname);
            // "1" gives the male icon unselected, "2" the female icon selected, and any other
            // value, including null, hides the view.
            if ("1".equals(result.sex)) {
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(false);
                sex.setImageResource(R.mipmap.ic_sex_male);
            } else if ("2".equals(result.sex)) {
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(true);
                sex.setImageResource(R.mipmap.ic_sex_female);
            } else {
                sex.setVisibility(View.GONE);
            }
        }
    }

    private void showMenu() {
        // The empty ShareInfo is used only on the first call; later taps reuse the existing popup
        // and discard the new one.
        ShareInfo info = new ShareInfo();
        if (menuPopup == null) {
            menuPopup = new MenuPopup(this, menu, info);
        }
        // Anchored at the right with x offset 16 and y set to the app bar's negated height, read
        // on each tap.
        menuPopup.showAtLocation(menu, Gravity.RIGHT, 16, -appbarLayout.getHeight());
    }
}
