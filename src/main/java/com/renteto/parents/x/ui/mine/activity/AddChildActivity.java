/*
 * Collects a new child's details into a shared AddStudentParams.Builder and hands that builder to
 * AddChildPresenter when the add control is clicked. Avatar, sex, birthday, relation and grade are
 * chosen in popups or pickers inside this screen. Name, school, guardian and phone are chosen in
 * other activities started for a result. Each popup callback and each branch of onActivityResult
 * writes the chosen value both into the builder and into the row's TextView, so the label and the
 * submitted data stay in step. Fields never chosen stay unset in the builder. On success the
 * presenter calls finishWithResult, which returns result code 6.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.Predictor;

import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.TakePhotoAboutActivity;
import com.renteto.parents.x.ui.mine.presenter.AddChildPresenter;
import com.renteto.parents.x.ui.mine.view.AddChildView;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.RelationSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationItem;
import com.renteto.parents.x.ui.mine.widget.adapter.RelationItemFactory;
import com.renteto.parents.x.utils.DateUtils;
import com.renteto.parents.x.utils.GradeUtils;
import com.renteto.parents.x.utils.jph.takephone.model.TResult;
import com.renteto.parents.x.utils.jph.takephone.uitl.CropOptionFactory;
import com.renteto.parents.x.widget.SexSelectorPopupWindow;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

/**
 * 添加学生页面
 */
public class AddChildActivity extends TakePhotoAboutActivity implements AddChildView {
    /**
     * These nine views are filled by the ViewBinder and cleared again on unbind; the row
     * containers that receive clicks are not kept as fields.
     */
    @Bind(R.id.childHead) CircleImageView childHead;
    @Bind(R.id.childName) TextView childName;
    @Bind(R.id.childSex) TextView childSex;
    @Bind(R.id.personBirthday) TextView personBirthday;
    @Bind(R.id.childRelation) TextView childRelation;
    @Bind(R.id.childSchool) TextView childSchool;
    @Bind(R.id.childGrade) TextView childGrade;
    @Bind(R.id.phone) TextView phone;
    @Bind(R.id.guardian) TextView guardian;
    /**
     * The grade picker and the three popups are created lazily on first use, while birthdayPicker
     * is built in onViewCreated.
     */
    private OptionsPickerView<String> gradePicker;
    private TimePickerView birthdayPicker;
    private PhotoSelectorPopupWindow photoSelector;
    private SexSelectorPopupWindow sexSelector;
    private RelationSelectorPopupWindow relationSelector;
    /**
     * One builder lives for the whole activity and is reused across repeated submits, so later
     * choices overwrite earlier ones field by field.
     */
    private AddStudentParams.Builder paramsBuilder = new AddStudentParams.Builder();


    @Override
    protected BasePresenter createPresenterInstance() {
        // Delegates to createChildPresenter so a subclass can supply a different
        // AddChildPresenter; the add click casts _presenter back to that type.
        return createChildPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddChildActivity.class);
        // The caller should match request code 5 and expect result code 6 from finishWithResult.
        activity.startActivityForResult(intent, 5);
    }

    protected AddChildPresenter createChildPresenter() {
        return new AddChildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Built eagerly because showBirthdayPicker calls show() without a null check.
        birthdayPicker = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        birthdayPicker.setCyclic(false);
        // Years run from the current year minus 30 up to the current year; with a current year Y
        // the picker offers Y-30 through Y, and setCyclic(false) stops scrolling past either end.
        birthdayPicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        // The picker opens on today's date until the user picks another one.
        birthdayPicker.setTime(new Date());
        birthdayPicker.setTitle("选择生日");
        birthdayPicker.setCancelable(true);
        birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The same yyyy-MM-dd string goes to both the builder and the label, so what is
                // shown is exactly what is sent.
                paramsBuilder.birthday(DateUtils.formatDate(date, DateUtils.DateFormatType.yyyy_MM_dd));
                personBirthday.setText(DateUtils.formatDate(date, DateUtils.DateFormatType.yyyy_MM_dd));
            }
        });
    }

    @OnClick({
            R.id.childHeadContainer,
            R.id.childNameContainer,
            R.id.childSexContainer,
            R.id.childBirthdayContainer,
            R.id.childSchoolContainer,
            R.id.childRelationContainer,
            R.id.childGradeContainer,
            R.id.guardianContainer,
            R.id.phoneContainer,
            R.id.addChild
    })
    public void onClick(View view) {
        // Rows for name, school, guardian and phone open other activities with the flag true, and
        // their values come back through onActivityResult; the other rows open popups whose
        // listeners write straight into the builder.
        switch (view.getId()) {
            case R.id.childHeadContainer:
                showPhotoSelector(view);
                break;
            case R.id.childNameContainer:
                // The chosen name returns under request 7 with result 8.
                EditChildNameActivity.startEditNameOnly(this, true);
                break;
            case R.id.childSexContainer:
                showSexSelector(view);
                break;
            case R.id.childBirthdayContainer:
                showBirthdayPicker();
                break;
            case R.id.childSchoolContainer:
                // The school returns under request 37 with result 38, carrying both a name and an
                // id.
                ChildSchoolsActivity.start(this, true);
                break;
            case R.id.childRelationContainer:
                showRelationSelector(view);
                break;
            case R.id.childGradeContainer:
                showGradePicker();
                break;
            case R.id.guardianContainer:
                // The guardian name returns under request 41 with result 48.
                EditChildGuardianActivity.startEditGuardianOnly(this, true);
                break;
            case R.id.phoneContainer:
                // The phone number returns under request 39 with result 40.
                EditChildPhoneActivity.startEditPhoneOnly(this, true);
                break;
            case R.id.addChild:
                ((AddChildPresenter) _presenter).addChild(paramsBuilder);
                break;
        }
    }

    /**
     * 选择关系
     */
    private void showRelationSelector(View view) {
        // Created once and reused, so the listener keeps writing into the same builder and label.
        if (relationSelector == null) {
            relationSelector = new RelationSelectorPopupWindow(getActivity(), new RelationSelectorPopupWindow.OnRelationSelectedListener() {
                @Override
                public void onRelationSelected(RelationItem relationItem) {
                    // The item's value is turned into a String with + "", because the builder
                    // takes strings, while the label shows the item's display text.
                    paramsBuilder.relation(relationItem.getValue() + "");
                    childRelation.setText(relationItem.getLabel());
                }
            }, RelationItemFactory.create(1));
        }
        // The isShowing guard keeps a second trigger from showing the same window again while it
        // is open.
        if (!relationSelector.isShowing()) {
            relationSelector.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 选择头像
     */
    private void showPhotoSelector(View view) {
        if (photoSelector == null) {
            photoSelector = new PhotoSelectorPopupWindow(getActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectListener() {
                @Override
                public void onTakePhoto() {
                    // Camera and gallery both write to getOutputUri() with the same crop options,
                    // and either path ends in takeSuccess.
                    getTakePhoto().onPickFromCaptureWithCrop(getOutputUri(), CropOptionFactory.captureCropOption());
                }

                @Override
                public void onPickPhoto() {
                    getTakePhoto().onPickFromGalleryWithCrop(getOutputUri(), CropOptionFactory.captureCropOption());
                }
            });
        }
        if (!photoSelector.isShowing()) {
            photoSelector.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 选择性别
     */
    private void showSexSelector(View view) {
        if (sexSelector == null) {
            // The popup starts with Male selected.
            sexSelector = new SexSelectorPopupWindow(getActivity(), SexSelectorPopupWindow.Sex.Male, new SexSelectorPopupWindow.OnSexSelectedListener() {
                @Override
                public void onSexSelected(SexSelectorPopupWindow.Sex sex) {
                    paramsBuilder.sex(sex.getValue() + "");
                    childSex.setText(sex.getLabel());
                }
            });
        }
        if (!sexSelector.isShowing()) {
            // The selection is reset to Male on every show, so after choosing another sex the
            // popup does not reflect the label already on screen.
            sexSelector.setSex(SexSelectorPopupWindow.Sex.Male);
            sexSelector.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 选择生日
     */
    private void showBirthdayPicker() {
        birthdayPicker.show();
    }

    /**
     * 选择年级
     */
    private void showGradePicker() {
        if (gradePicker == null) {
            gradePicker = new OptionsPickerView<>(this);
            // Levels and grades form two linked wheels; the true flag is the picker's linkage
            // option, so the second wheel follows the first.
            gradePicker.setPicker(GradeUtils.GradeOptions.getLevels(), GradeUtils.GradeOptions.getGrades(), true);
            gradePicker.setCyclic(false);
            gradePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The grade is derived only from the first two wheel indices, and options3 is
                    // ignored.
                    paramsBuilder.grade(GradeUtils.GradeOptions.getGrade(options1, option2));
                    childGrade.setText(GradeUtils.GradeOptions.getGrade(options1, option2));
                }
            });
        }
        gradePicker.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The avatar path is the local file of the captured or picked image after cropping.
        showAvatar(result.getImage().getPath());
    }

    private void showAvatar(final String avatarPath) {
        // An empty or null path leaves both the builder and the current avatar unchanged.
        if (Predictor.isNotEmpty(avatarPath)) {
            // The builder update and the image load both run on the UI thread, the same thread as
            // the other builder callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    paramsBuilder.avatar(avatarPath);
                    Glide.with(ParentApplication.getInstance()).load("file://" + avatarPath).apply(new RequestOptions().error(com.renteto.parents.x.R.mipmap.ic_default_child)).into(childHead);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code must arrive with its own success code: 7/8 for the name, 39/40 for the
        // phone, 41/48 for the guardian and 37/38 for the school. Any other code pair or null data
        // leaves the builder untouched.
        switch (requestCode) {
            case 7:
                if (resultCode == 8 && data != null) {
                    String childName = data.getStringExtra("CHILD_NAME");
                    paramsBuilder.name(childName);
                    this.childName.setText(childName);
                }
                break;
            case 39:
                if (resultCode == 40 && data != null) {
                    String childPhone = data.getStringExtra("CHILD_PHONE");
                    paramsBuilder.telephone(childPhone);
                    phone.setText(childPhone);
                }
                break;
            case 41:
                if (resultCode == 48 && data != null) {
                    String childGuardian = data.getStringExtra("CHILD_GUARDIAN_NAME");
                    paramsBuilder.contacter(childGuardian);
                    guardian.setText(childGuardian);
                }
                break;
            case 37:
                if (resultCode == 38 && data != null) {
                    String schoolName = data.getStringExtra("CHILD_SCHOOL");
                    String schoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    // The school's name and id are both stored, while only the name is shown.
                    paramsBuilder.studentSchoolName(schoolName);
                    paramsBuilder.studentSchoolId(schoolId);
                    childSchool.setText(schoolName);
                }
                break;
        }
    }

    @Override
    public void finishWithResult() {
        // Result code 6 answers the request code 5 used in start.
        setResult(6);
        finish();
    }
}
