/*
 * Edits a guardian name in one of two modes, chosen by the EDIT_GUARDIAN_ONLY extra. In value-only
 * mode no child is read, and save hands the typed text straight back through returnChildGuardian.
 * Otherwise the child's current guardian is filled in, and a changed name is sent to
 * EditChildGuardianPresenter with the child's id. Both starters use request 41, and
 * returnChildGuardian answers with result 48 and the CHILD_GUARDIAN_NAME extra.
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
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.EditChildGuardianPresenter;
import com.renteto.parents.x.ui.mine.view.EditChildGuardianView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 编辑孩子监护人: in value-only mode the typed guardian goes back to the caller; with a child it is
 * saved for that child first. Request code 41, result code 48, extra CHILD_GUARDIAN_NAME.
 */
public class EditChildGuardianActivity extends BaseMvpActivity implements EditChildGuardianView {
    @Bind(R.id.childGuardian)
    EditText childGuardian;

    /**
     * Set only outside value-only mode and null inside it, which is why onClick checks the mode
     * before it reads this field.
     */
    private StudentsResponse.Student child;

    public static void startEditGuardianOnly(Activity activity, boolean isEditGuardianOnly) {
        Intent intent = new Intent(activity, EditChildGuardianActivity.class);
        intent.putExtra("EDIT_GUARDIAN_ONLY", isEditGuardianOnly);
        activity.startActivityForResult(intent, 41);
    }

    public static void startEditGuardian(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildGuardianActivity.class);
        intent.putExtra("CHILD", child);
        activity.startActivityForResult(intent, 41);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new EditChildGuardianPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childguardian;
    }

    @Override
    protected void initData() {
        // The extra defaults to false, so an intent from startEditGuardian takes the child path.
        if (!getIntent().getBooleanExtra("EDIT_GUARDIAN_ONLY", false)) {
            child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            childGuardian.setText(child.contacter);
        }
    }

    @OnClick(R.id.save)
    public void onClick() {
        String guardian = childGuardian.getText().toString();
        // Spaces are stripped only for this check: "   " counts as empty, but " x " is kept and
        // sent with its spaces.
        if (TextUtils.isEmpty(guardian.replace(" ", ""))) {
            showToast(R.string.toast_empty_child_guardian);
        } else if (getIntent().getBooleanExtra("EDIT_GUARDIAN_ONLY", false)) {
            returnChildGuardian();
        } else if (guardian.equals(child.contacter)) {
            showToast(R.string.toast_nothing_changed);
        } else {
            ((EditChildGuardianPresenter) presenter).updateChildGuardian(child.id, guardian);
        }
    }

    @Override
    public void returnChildGuardian() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_GUARDIAN_NAME", childGuardian.getText().toString());
        setResult(48, intent);
        finish();
    }
}
