/*
 * Shows a popup listing students, three quarters of the screen wide and 26/23 of that width tall.
 * setStudents builds or refills the list adapter, and showAtLocation attaches it on first show and
 * dims the activity to half alpha, which dismissing restores. Tapping a row marks it selected,
 * passes that student to the listener and closes the popup, while the ok button only closes it.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.widget.adapter.ChildSelectorAdapter;
import com.renteto.parents.x.widget.BasePopupWindow2;

import java.util.List;

public class ChildSelectorPopupWindow extends BasePopupWindow2 {

    @Bind(R.id.lessonPlanCounter)
    TextView lessonPlanCounter;
    @Bind(R.id.lessonPlans)
    ListView lessonPlans;
    @Bind(R.id.ok)
    TextView ok;

    private OnStudentSelectedListener studentSelectedListener;
    private ChildSelectorAdapter studentAdapter;

    public ChildSelectorPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth((Context) activity) * 3 / 4;
    }

    @Override
    protected int getPopupHeight() {
        // On a 1080-pixel-wide screen the width is 810 and the height is 810 * 26 / 23 = 915 after
        // integer division.
        return getPopupWidth() * 26 / 23;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popupwindow_child_selector;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Binding fills the three fields from the inflated content view so the listeners below can
        // use them.
        ButterKnife.bind(this, contentView);
        //注册事件
        lessonPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                studentAdapter.setSelectedPosition(position);
                // The listener is called without a null check, so setOnStudentSelectedListener
                // must run before a row can be tapped.
                studentSelectedListener.onStudentSelected((StudentsResponse.Student) parent.getAdapter().getItem(position));
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onPopupInit() {
        super.onPopupInit();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.resetBackground(activity);
            }
        });
    }

    public void setOnStudentSelectedListener(OnStudentSelectedListener studentSelectedListener) {
        this.studentSelectedListener = studentSelectedListener;
    }

    public void setStudents(List<StudentsResponse.Student> data) {
        // The first call creates the adapter, and later calls reuse it through replaceData, so the
        // ListView keeps the same adapter instance.
        if (studentAdapter == null) {
            studentAdapter = new ChildSelectorAdapter(data);
        } else {
            studentAdapter.replaceData(data);
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is attached only on first show, so setStudents must have run by then.
        if (lessonPlans.getAdapter() == null)
            lessonPlans.setAdapter(studentAdapter);
        super.showAtLocation(parent, gravity, x, y);
        // The activity is dimmed after the popup is shown, and the dismiss listener set in
        // onPopupInit undoes it.
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
    }


    public interface OnStudentSelectedListener {
        void onStudentSelected(StudentsResponse.Student student);
    }

}
