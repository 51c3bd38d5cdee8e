/*
 * Lists schools loaded by ChildSchoolsPresenter and lets the user pick one, in a mode read from
 * the starting intent each time it matters. With VALUE_ONLY true, set by start, a tap returns the
 * school's name and id to the caller as result 38. Otherwise, through startForChild, a CHILD
 * student is required and a tap asks the presenter to update that student's school; the presenter
 * then calls finishWithResult to return the same extras. The toolbar's right button opens
 * EditChildSchoolActivity, and a school added there is forwarded through onActivityResult. The
 * presenter moves the screen between the loading, empty and list states through the view
 * callbacks.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.IntentExtras;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildSchoolsAdapter;
import com.renteto.parents.x.ui.mine.presenter.ChildSchoolsPresenter;
import com.renteto.parents.x.ui.mine.view.ChildSchoolsView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

import rx.functions.Action1;

/**
 * 孩子的学校
 */
public class ChildSchoolsActivity extends BaseMvpActivity implements ChildSchoolsView {

    @Bind(R.id.swipe_target) ListView schools;
    @Bind(R.id.emptyPage) EmptyPageLayout emptyPage;

    private ChildSchoolsAdapter schoolAdapter;
    /**
     * Only read in child mode, so it stays null when VALUE_ONLY is true.
     */
    private StudentsResponse.Student student;
    /**
     * The last tapped school, later read by finishWithResult.
     */
    private ChildSchoolsResponse.Result.School selectedSchool;

    @Override
    protected BasePresenter createPresenter() {
        return createChildSchoolsPresenter();
    }

    /**
     * startForChild never sets VALUE_ONLY, so getBooleanExtra falls back to false there and the
     * activity runs in child mode.
     */
    public static void start(Activity activity, boolean valueOnly) {
        Intent intent = new Intent(activity, ChildSchoolsActivity.class);
        intent.putExtra("VALUE_ONLY", valueOnly);
        activity.startActivityForResult(intent, 37);
    }

    public static void startForChild(Activity activity, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, ChildSchoolsActivity.class);
        // initView reads this back with getParcelableExtra under the same "CHILD" key.
        new IntentExtras().put("CHILD", student).applyTo(intent);
        activity.startActivityForResult(intent, 37);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_schools;
    }

    protected ChildSchoolsPresenter createChildSchoolsPresenter() {
        return new ChildSchoolsPresenter();
    }

    @Override
    protected void initView() {
        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                showToast(R.string.toast_error_child);
                finish();
            }
        }
        //添加学校
        addSubscription(RxView.clicks(((ToolbarWrapper) toolbar).getRightImageButton())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        // The mode is checked at click time, so the add button opens the editor in
                        // the matching mode.
                        if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                            EditChildSchoolActivity.startEditSchoolOnly(getActivity(), true);
                        } else {
                            EditChildSchoolActivity.startEditSchool(getActivity(), student);
                        }
                    }
                }));
        //更改学生学校
        addSubscription(RxAdapterView.itemClickEvents(schools)
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // The tapped position indexes into the adapter, which only exists after
                        // showSchools has filled the list.
                        selectedSchool = (ChildSchoolsResponse.Result.School) schoolAdapter.getItem(event.position());
                        // In value-only mode nothing is sent to the server; the choice just goes
                        // back to the caller.
                        if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("CHILD_SCHOOL", selectedSchool.name);
                            intent.putExtra("CHILD_SCHOOL_ID", selectedSchool.id);
                            setResult(38, intent);
                            finish();
                        } else {
                            try {
                                // A match on either name or id counts as unchanged and stops with
                                // a toast. If a compared field is null, the exception is swallowed
                                // and the update below still runs.
                                if (selectedSchool.name.equals(student.student_school_name) || selectedSchool.id.equals(student.student_school_id)) {
                                    showToast(R.string.toast_nothing_changed);
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            ((ChildSchoolsPresenter) presenter).updateChildSchool(student.id, selectedSchool.id, selectedSchool.name);
                        }
                    }
                }));
        // Retrying from the empty page shows a loading dialog and repeats the same load that
        // initView starts.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                showLoadingDialog();
                ((ChildSchoolsPresenter) presenter).loadSchools();
            }
        });
        ((ChildSchoolsPresenter) presenter).loadSchools();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
        // Both the list and the empty page are hidden while loading, and the empty page is reset
        // for its next use.
        emptyPage.setVisibility(View.GONE);
        schools.setVisibility(View.GONE);
        emptyPage.resetView();
    }

    @Override
    public void showEmpty() {
        emptyPage.setVisibility(View.VISIBLE);
        schools.setVisibility(View.GONE);
        emptyPage.showEmpty();
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showSchools(List<ChildSchoolsResponse.Result.School> schools) {
        emptyPage.setVisibility(View.GONE);
        this.schools.setVisibility(View.VISIBLE);
        // The first result creates and attaches the adapter; later loads refresh that same adapter
        // so the list keeps its instance.
        if (schoolAdapter == null) {
            schoolAdapter = new ChildSchoolsAdapter(schools);
            this.schools.setAdapter(schoolAdapter);
        } else {
            schoolAdapter.update(schools);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A school added in EditChildSchoolActivity comes back under request 37 with result 38 and
        // is forwarded unchanged to this activity's caller before closing.
        switch (requestCode) {
            case 37:
                if (resultCode == 38 && data != null) {
                    String schoolName = data.getStringExtra("CHILD_SCHOOL");
                    String schoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_SCHOOL", schoolName);
                    intent.putExtra("CHILD_SCHOOL_ID", schoolId);
                    setResult(38, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void finishWithResult() {
        // With no school tapped yet, nothing is returned and the activity stays open.
        if (selectedSchool != null) {
            Intent intent = new Intent();
            intent.putExtra("CHILD_SCHOOL", selectedSchool.name);
            intent.putExtra("CHILD_SCHOOL_ID", selectedSchool.id);
            setResult(38, intent);
            finish();
        }
    }
}
