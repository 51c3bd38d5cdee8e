/*
 * Lists the signed-in parent's children's homework and shows one homework's details in a dialog.
 * initView wires up the title bar, the empty page's retry and the list adapter. initData then asks
 * ChildWorkPresenter for the homework in the state passed in the start intent, and the presenter
 * answers through showHomework, showEmptyPage or showErrorPage. Tapping a row asks the presenter
 * for that homework's details, which come back to showDetails.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter;
import com.renteto.parents.x.homework.ui.presenter.ChildWorkPresenter;
import com.renteto.parents.x.homework.ui.view.ChildWorkView;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.TitleBar;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * The signed-in parent's children's homework; a tapped homework shows its details. The page it
 * is opened on is the homework state listed: 0 all of it, 2 the checked homework (from a "homework
 * checked" message).
 */
public class MyChildWorkActivity extends BaseMvpActivity implements ChildWorkView, TitleBar.TitleBarActionListener {
    /**
     * When the intent has no such extra, initData uses 0.
     */
    private static final String EXTRA_PAGE = "PAGE";

    private EmptyPageLayout emptyPage;
    private ChildWorkAdapter adapter;

    /**
     * The page travels in the intent and initData reads it on every load, including retries, so
     * the list always shows the state the screen was opened with.
     */
    public static void start(Activity activity, int page) {
        Intent intent = new Intent(activity, MyChildWorkActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        activity.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new ChildWorkPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_child_work;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.titleBar)).setOnTitleBarActionListener(this);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        // A retry reruns the whole initial load with the same parent and page.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        adapter = new ChildWorkAdapter();
        // A tap only sends the homework id; the dialog opens later, when the presenter calls
        // showDetails.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ChildWorkResponse.ResultBean>() {
            @Override
            public void onItemClick(ChildWorkResponse.ResultBean homework, int position) {
                ((ChildWorkPresenter) presenter).loadDetails(homework.homework_id);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.childWorkList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Reads the parent id from UserSession each time it runs, so a retry uses whoever is signed in
     * at that moment.
     */
    @Override
    protected void initData() {
        ((ChildWorkPresenter) presenter).loadHomework(UserSession.getParentId(), getIntent().getIntExtra(EXTRA_PAGE, 0));
    }

    @Override
    public void showHomework(List<ChildWorkResponse.ResultBean> homework) {
        // Hides the empty or error page, so a successful retry replaces it with the list.
        emptyPage.setVisibility(View.GONE);
        adapter.setData(homework);
    }

    @Override
    public void showEmptyPage() {
        // Clears the adapter first, so rows from an earlier load do not stay behind the empty
        // page.
        adapter.setData(null);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
        emptyPage.setMessageText(getString(R.string.widget_child_work_empty));
    }

    @Override
    public void showErrorPage() {
        // On failure, rows already shown stay in place and the error page appears only over an
        // empty list. For example, a failed retry after showEmptyPage finds 0 items and shows the
        // error.
        if (adapter.getItemCount() == 0) {
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showError();
        }
    }

    @Override
    public void showDetails(ChildWorkDetailsResponse.ResultBean details) {
        // Null content becomes an empty start, and the teacher and comment lines are added only
        // when they are non-empty. With content "Read ch. 3", no teacher and the comment "Good",
        // the message has two lines: the content, then the comment line.
        StringBuilder message = new StringBuilder(details.content == null ? "" : details.content);
        if (!TextUtils.isEmpty(details.teacher_name)) {
            message.append('\n').append(getString(R.string.widget_child_work_teacher, details.teacher_name));
        }
        if (!TextUtils.isEmpty(details.comment)) {
            message.append('\n').append(getString(R.string.widget_child_work_comment, details.comment));
        }
        // The dialog has a single button, so it only dismisses.
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(this)
                .setTitle(details.title)
                .setMessage(message)
                .setSingleButton(true)
                .build()
                .show();
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    /**
     * The title bar's other actions do nothing on this screen.
     */
    @Override
    public void onLeftTextClick(View v) {
    }

    @Override
    public void onLeftImgClick(View v) {
    }

    @Override
    public void onRightTextClick(View v) {
    }

    @Override
    public void onRightImgClick(View v) {
    }

    @Override
    public void onCenterImgClick(View v, ImageView iv) {
    }
}
