/*
 * Screen that edits a child's phone number. Its two modes are chosen by the EDIT_PHONE_ONLY extra.
 * In edit-only mode save returns the typed number to the caller with result code 40. In full mode
 * the child comes from the CHILD extra, and save asks EditChildPhonePresenter to update it by id.
 * The presenter later reaches returnChildPhone, which sends the same result. Both start methods
 * use request code 39. Save is refused when the number is blank or equals the signed-in user's own
 * number.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.IntentExtras;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.EditChildPhonePresenter;
import com.renteto.parents.x.ui.mine.view.EditChildPhoneView;
import com.renteto.parents.x.widget.XEditText;

/**
 * Function: 编辑孩子电话号码
 */

public class EditChildPhoneActivity extends BaseMvpActivity implements EditChildPhoneView {
    @Bind(R.id.childPhone)
    XEditText childPhone;

    /**
     * Set only in full mode. It stays null when EDIT_PHONE_ONLY is true.
     */
    private StudentsResponse.Student child;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static void startEditPhoneOnly(Activity activity, boolean isEditPhoneOnly) {
        Intent intent = new Intent(activity, EditChildPhoneActivity.class);
        intent.putExtra("EDIT_PHONE_ONLY", isEditPhoneOnly);
        // The caller sees request code 39. On save it also gets result code 40, with the number
        // under CHILD_PHONE.
        activity.startActivityForResult(intent, 39);
    }

    public static void startEditPhone(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildPhoneActivity.class);
        new IntentExtras().put("CHILD", child).applyTo(intent);
        activity.startActivityForResult(intent, 39);
    }

    protected EditChildPhonePresenter newPresenter() {
        return new EditChildPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childphone;
    }

    @Override
    protected void initData() {
        boolean isEditPhoneOnly = getIntent().getBooleanExtra("EDIT_PHONE_ONLY", false);
        if (!isEditPhoneOnly) {
            // A missing child closes the screen with a toast before the field is filled.
            child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            childPhone.setText(child.telephone);
        }
    }

    @OnClick(R.id.save)
    public void onClick() {
        // This blank test uses the raw field text with spaces removed, so "  " counts as empty.
        // The checks after it use getNonSeparatorText() instead.
        if (TextUtils.isEmpty(childPhone.getText().toString().replace(" ", ""))) {
            showToast(R.string.toast_empty_child_phone);
        } else if (childPhone.getNonSeparatorText().equals(UserSession.getTelephone())) {
            showToast(R.string.toast_telephone_error);
        } else {
            // The mode is read again from the intent, as in initData.
            boolean isEditPhoneOnly = getIntent().getBooleanExtra("EDIT_PHONE_ONLY", false);
            if (isEditPhoneOnly) {
                Intent intent = new Intent();
                intent.putExtra("CHILD_PHONE", childPhone.getNonSeparatorText());
                setResult(40, intent);
                finish();
            } else {
                // An unchanged number only shows a toast. A null child.telephone never equals the
                // text, so in that case the update request is always sent.
                if (childPhone.getNonSeparatorText().equals(child.telephone)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditChildPhonePresenter) presenter).updateChildPhone(child.id, childPhone.getNonSeparatorText());
                }
            }
        }
    }

    /**
     * Result code 40 and the CHILD_PHONE key match the edit-only path. The number is read from the
     * field when this callback runs.
     */
    @Override
    public void returnChildPhone() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_PHONE", childPhone.getNonSeparatorText());
        setResult(40, intent);
        finish();
    }
}
