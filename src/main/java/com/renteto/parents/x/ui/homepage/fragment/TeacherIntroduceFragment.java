/*
 * Shows a teacher's introduction and relays the loaded details to the hosting activity.
 * onViewCreated asks TeacherDetailPresenter for the teacher given by the TEACHER_ID and CAMPUS_ID
 * arguments. The presenter answers through showTeacherDetail, which fills the text and passes the
 * result on when the activity implements Callback.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.TeacherDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherDetailView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

/**
 * The teacher's introduction. It loads the teacher's details and hands them to the host screen
 * (Callback) for its header.
 */
public class TeacherIntroduceFragment extends BaseFragment implements TeacherDetailView {
    private TextView introduce;

    /** The host screen, which shows the teacher's header. */
    public interface Callback {
        void showTeacherDetail(TeacherDetailResponse.Result result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_introduce;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        introduce = (TextView) view.findViewById(R.id.introduce);
        // Without arguments, both ids go to the presenter as null.
        Bundle args = getArguments();
        ((TeacherDetailPresenter) presenter).loadTeacherDetail(args == null ? null : args.getString("TEACHER_ID"),
                args == null ? null : args.getString("CAMPUS_ID"));
    }

    @Override
    public void showTeacherDetail(TeacherDetailResponse.Result result) {
        // A null result leaves the text unset and tells the host nothing.
        if (result == null) {
            return;
        }
        // A null or empty intro shows a fixed placeholder instead of a blank field.
        introduce.setText(TextUtils.isEmpty(result.intro) ? "无" : result.intro);
        // A host that doesn't implement Callback still gets the text, just no header update.
        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).showTeacherDetail(result);
        }
    }
}
