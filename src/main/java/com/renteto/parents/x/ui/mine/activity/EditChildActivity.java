/*
 * Shows one child's record, received from start, and sends taps on four rows to their editors,
 * each started for result from this screen. When an editor returns, onActivityResult matches its
 * request and result code pair. It then copies the returned extra into the shared child object and
 * its TextView, and sets result 0x10 for the caller. The screen must be opened through start,
 * because initData needs the CHILD parcelable and closes the screen without it.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationData;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationItem;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 编辑孩子信息: a child's details. The name, phone, school and guardian open their editors, which
 * save the change; once one has, the caller (request 0x9) gets result 0x10 and reloads its list.
 */
public class EditChildActivity extends BaseMvpActivity {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.childSex)
    TextView childSex;
    @Bind(R.id.personBirthday)
    TextView personBirthday;
    @Bind(R.id.childRelation)
    TextView childRelation;
    @Bind(R.id.childSchool)
    TextView childSchool;
    @Bind(R.id.childGrade)
    TextView childGrade;
    @Bind(R.id.guardian)
    TextView guardian;
    @Bind(R.id.phone)
    TextView phone;

    /**
     * The record shown and edited. Each editor receives it, and onActivityResult writes returned
     * values back into it, so initData must set it before any row can be tapped.
     */
    private StudentsResponse.Student child;

    public static void start(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildActivity.class);
        intent.putExtra("CHILD", child);
        // Started for result with request 0x9, so the opening screen receives the 0x10 result that
        // is set after an edit.
        activity.startActivityForResult(intent, 0x9);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child;
    }

    @Override
    protected void initData() {
        child = getIntent().getParcelableExtra("CHILD");
        // A missing extra leaves nothing to show or edit, so the screen closes after the toast,
        // and return skips the view setup.
        if (child == null) {
            showToast(R.string.toast_error_child);
            finish();
            return;
        }
        ImageLoader.load(this, child.avatar, childHead, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
        childName.setText(child.name);
        // Sex codes: "1" shows male and "2" shows female; any other value, null included, shows
        // unknown. Comparing from the literal side keeps a null sex from throwing.
        childSex.setText("1".equals(child.sex) ? R.string.sex_male : "2".equals(child.sex) ? R.string.sex_female : R.string.sex_unknown);
        personBirthday.setText(child.birthday);
        childRelation.setText(relationLabel(child.relation));
        childSchool.setText(child.student_school_name);
        childGrade.setText(child.grade);
        guardian.setText(child.contacter);
        phone.setText(child.telephone);
    }

    /**
     * Turns a numeric relation code into its label through RelationData.find. If the text is not a
     * whole number, or is null (Integer.parseInt throws NumberFormatException for null too), or no
     * item matches, the raw text is returned; for example "abc" comes back as "abc".
     */
    private static String relationLabel(String relation) {
        try {
            RelationItem item = RelationData.find(Integer.parseInt(relation));
            if (item != null) return item.getLabel();
        } catch (NumberFormatException e) {
            // not a relation value: shown as it is
        }
        return relation;
    }

    @OnClick({R.id.childNameContainer, R.id.childSchoolContainer, R.id.guardianContainer, R.id.phoneContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.childNameContainer:
                EditChildNameActivity.startEditName(this, child);
                break;
            case R.id.childSchoolContainer:
                ChildSchoolsActivity.startForChild(this, child);
                break;
            case R.id.guardianContainer:
                EditChildGuardianActivity.startEditGuardian(this, child);
                break;
            case R.id.phoneContainer:
                EditChildPhoneActivity.startEditPhone(this, child);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor closed without data returns no Intent, and nothing is changed.
        if (data == null) return;
        if (requestCode == 7 && resultCode == 8) {
            child.name = data.getStringExtra("CHILD_NAME");
            childName.setText(child.name);
        } else if (requestCode == 39 && resultCode == 40) {
            child.telephone = data.getStringExtra("CHILD_PHONE");
            phone.setText(child.telephone);
        } else if (requestCode == 37 && resultCode == 38) {
            child.student_school_name = data.getStringExtra("CHILD_SCHOOL");
            // The school id is replaced only when the editor sent one, so a return that carries
            // only a name keeps the old id.
            if (data.hasExtra("CHILD_SCHOOL_ID")) child.student_school_id = data.getStringExtra("CHILD_SCHOOL_ID");
            childSchool.setText(child.student_school_name);
        } else if (requestCode == 41 && resultCode == 48) {
            child.contacter = data.getStringExtra("CHILD_GUARDIAN_NAME");
            guardian.setText(child.contacter);
        } else {
            return;
        }
        // Reached only after one of the four branches has copied a value in; the result is kept
        // until this screen finishes.
        setResult(0x10);
    }
}
