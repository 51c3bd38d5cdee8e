/*
 * Screen that edits a child's name in one of two modes, chosen by the boolean EDIT_NAME_ONLY
 * extra. In edit-only mode no child is loaded, and save hands the typed name straight back to the
 * caller with result code 8. Otherwise initData loads the child from the CHILD extra and prefills
 * the field, and save asks EditChildNamePresenter to update that child by id. The presenter later
 * reaches returnChildName, which sends the same result. Both start methods use request code 7,
 * which the caller must match in its result handling.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.IntentExtras;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.EditChildNamePresenter;
import com.renteto.parents.x.ui.mine.view.EditChildNameView;
import com.renteto.parents.x.widget.XEditText;

/**
 * Function: 编辑孩子姓名
 */

public class EditChildNameActivity extends BaseMvpActivity implements EditChildNameView {
    @Bind(R.id.childName)
    XEditText childName;

    /**
     * Set only in full mode. It stays null in edit-only mode, where onClick never reads it.
     */
    private StudentsResponse.Student child;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static void startEditNameOnly(Activity activity, boolean isEditNameOnly) {
        Intent intent = new Intent(activity, EditChildNameActivity.class);
        intent.putExtra("EDIT_NAME_ONLY", isEditNameOnly);
        // Passing false here gives the same full mode as startEditName but with no CHILD extra, so
        // initData would show the error toast and close the screen.
        activity.startActivityForResult(intent, 7);
    }

    public static void startEditName(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildNameActivity.class);
        new IntentExtras().put("CHILD", child).applyTo(intent);
        activity.startActivityForResult(intent, 7);
    }

    protected EditChildNamePresenter newPresenter() {
        return new EditChildNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childname;
    }

    @Override
    protected void initData() {
        boolean isEditNameOnly = getIntent().getBooleanExtra("EDIT_NAME_ONLY", false);
        if (!isEditNameOnly) {
            // A missing child closes the screen with a toast, so the full-mode path in onClick can
            // assume child is set.
            child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            // A null name counts as empty and so gets the minimum limit of 10.
            String tempName = (child.name == null) ? "" : child.name;
            // allow at least 10 characters, or the full length of a longer existing name
            int maxLength = 10 > tempName.length() ? 10 : tempName.length();
            // For "Ann" the limit is 10. For a 12-character name it is 12, so the existing name is
            // never cut when setText fills the field.
            childName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            childName.setText(tempName);
        }
    }

    @OnClick(R.id.save)
    public void onClick() {
        // Spaces are removed only for this blank test, so input made only of spaces is refused.
        // The value saved or returned below is getNonSeparatorText() without this replace.
        if (TextUtils.isEmpty(childName.getNonSeparatorText().replace(" ", ""))) {
            showToast(R.string.toast_empty_child_name);
        } else {
            // The mode is read from the intent again rather than kept in a field, so it always
            // matches what initData saw.
            boolean isEditNameOnly = getIntent().getBooleanExtra("EDIT_NAME_ONLY", false);
            if (isEditNameOnly) {
                Intent intent = new Intent();
                intent.putExtra("CHILD_NAME", childName.getNonSeparatorText());
                setResult(8, intent);
                finish();
            } else {
                // An unchanged name only shows a toast and makes no update call. A null child.name
                // never equals the text, so in that case the name always goes to the presenter.
                if (childName.getNonSeparatorText().equals(child.name)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditChildNamePresenter) presenter).updateChildName(child.id, childName.getNonSeparatorText());
                }
            }
        }
    }

    /**
     * Reads the field at call time, so the name returned is whatever the field holds when this
     * callback runs. The CHILD_NAME key and result code 8 match the edit-only path, so the caller
     * can handle both paths the same way.
     */
    @Override
    public void returnChildName() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_NAME", childName.getNonSeparatorText());
        setResult(8, intent);
        finish();
    }
}
