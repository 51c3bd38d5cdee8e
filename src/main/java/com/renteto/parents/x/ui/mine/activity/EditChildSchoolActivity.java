/*
 * Screen that edits a child's school name. It follows the same two-mode pattern as the name and
 * phone screens, but the mode flag uses the key VALUE_ONLY. In value-only mode save returns the
 * text with result code 38. In full mode the child comes from the CHILD extra, and save asks
 * EditChildSchoolPresenter to update it by id. returnChildSchool then sends the same result.
 * Request code 37 is used by both start methods. The field is a plain EditText, so all values come
 * from getText().
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.IntentExtras;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.EditChildSchoolPresenter;
import com.renteto.parents.x.ui.mine.view.EditChildSchoolView;

/**
 * Function: 编辑孩子学校
 */

public class EditChildSchoolActivity extends BaseMvpActivity implements EditChildSchoolView {
    @Bind(R.id.childSchool)
    EditText childSchool;
    /**
     * Filled from the intent only in full mode. It stays null in value-only mode.
     */
    private StudentsResponse.Student child;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static void startEditSchoolOnly(Activity activity, boolean isEditSchoolOnly) {
        Intent intent = new Intent(activity, EditChildSchoolActivity.class);
        intent.putExtra("VALUE_ONLY", isEditSchoolOnly);
        // initData and onClick read the same VALUE_ONLY key, so renaming it here means changing
        // all three places.
        activity.startActivityForResult(intent, 37);
    }

    public static void startEditSchool(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildSchoolActivity.class);
        new IntentExtras().put("CHILD", child).applyTo(intent);
        activity.startActivityForResult(intent, 37);
    }

    protected EditChildSchoolPresenter newPresenter() {
        return new EditChildSchoolPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childschool;
    }

    @Override
    protected void initData() {
        boolean isEditSchoolOnly = getIntent().getBooleanExtra("VALUE_ONLY", false);
        if (!isEditSchoolOnly) {
            // A null child shows an error toast and closes the screen, so onClick's full-mode
            // branch never sees a null child.
            child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            // There is no length filter here, unlike the name screen, so any stored school name is
            // shown in full.
            childSchool.setText(child.student_school_name);
        }
    }

    @OnClick(R.id.save)
    public void onClick() {
        // Only the emptiness test strips spaces. The text returned or sent keeps them, so " A " is
        // passed on as " A ".
        if (TextUtils.isEmpty(childSchool.getText().toString().replace(" ", ""))) {
            showToast(R.string.toast_empty_child_school);
        } else {
            boolean isEditSchoolOnly = getIntent().getBooleanExtra("VALUE_ONLY", false);
            if (isEditSchoolOnly) {
                Intent intent = new Intent();
                intent.putExtra("CHILD_SCHOOL", childSchool.getText().toString());
                setResult(38, intent);
                finish();
            } else {
                // An exact match with the stored name, spaces included, counts as no change and
                // only shows a toast.
                if (childSchool.getText().toString().equals(child.student_school_name)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditChildSchoolPresenter) presenter).updateChildSchool(child.id, childSchool.getText().toString());
                }
            }
        }
    }

    /**
     * Uses the same CHILD_SCHOOL key and result code 38 as the value-only path. The text is read
     * from the field at call time.
     */
    @Override
    public void returnChildSchool() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_SCHOOL", childSchool.getText().toString());
        setResult(38, intent);
        finish();
    }
}
