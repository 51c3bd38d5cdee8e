/*
 * Shows a popup with a vertical list of students, marks the student whose id is passed in as
 * selected, and passes the tapped student to the listener before it closes. show needs
 * recyclerView, which is set only in onContentViewCreated, so that callback must run before the
 * first show. The layout manager and adapter are built on the first show and reused after that.
 * When the popup is dismissed, the screen background is reset through ScreenUtils.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.StudentSelectAdapter;
import com.renteto.parents.x.widget.BasePopupWindow2;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class ChildSelectPopup extends BasePopupWindow2 {
    private List<StudentsResponse.Student> students;
    private RecyclerView recyclerView;
    private StudentSelectAdapter adapter;
    public OnChildSelectListener listener;

    public interface OnChildSelectListener {
        void onChildSelected(StudentsResponse.Student student);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.children);
    }

    public ChildSelectPopup(Activity activity, OnChildSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void show(final List<StudentsResponse.Student> students, String selectedStudentId) {
        this.students = students;
        // The layout manager and adapter are created only once. Later calls to show only change
        // the selected id and the data.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new StudentSelectAdapter(activity);
            recyclerView.setAdapter(adapter);
        }
        adapter.setSelectedStudentId(selectedStudentId);
        adapter.setData(students);
        // The click listener is replaced on every show so that it reads the list that was just
        // passed in. The clicked position is used as an index into that list, so the rows must
        // keep the list's order.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                listener.onChildSelected(students.get(position));
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupHeight() {
        // The popup height is three sevenths of the screen height. The multiply runs before the
        // integer divide, so a 1920 px screen gives 5760 / 7 = 822 px.
        return ScreenUtils.getScreenHeight((Context) activity)*3/7;
    }

    @Override
    protected int getPopupWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popupwindow_selectchild;
    }

    @Override
    protected void onPopupInit() {
        // Registered here so that the background is reset however the popup is dismissed, whether
        // by a tapped row or by the window itself.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.resetBackground(activity);
            }
        });
        super.onPopupInit();
    }
}
