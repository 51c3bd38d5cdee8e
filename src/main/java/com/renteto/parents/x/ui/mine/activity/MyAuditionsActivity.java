/*
 * Lists the parent's auditions through MyAuditionsPresenter, which answers through the
 * MyAuditionsView callbacks with a list, an empty page or an error page. The list and the empty
 * page are toggled so that only one is visible at a time. Row buttons come back through
 * AuditionActionListener: cancelling goes to the presenter, and booking again opens
 * AddAuditionActivity with the course id and name. onAuditionCanceled swaps the changed row into
 * the adapter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.AuditionAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyAuditionsPresenter;
import com.renteto.parents.x.ui.mine.view.MyAuditionsView;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 我的试听: the parent's auditions. A booked one can be cancelled, a cancelled one booked again.
 */
public class MyAuditionsActivity extends BaseMvpActivity implements MyAuditionsView, AuditionAdapter.AuditionActionListener {
    @Bind(R.id.auditionsList)
    RecyclerView auditionsList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Built anew on each showAuditions and null until the first list arrives, so
     * onAuditionCanceled depends on a list having been shown first.
     */
    private AuditionAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyAuditionsActivity.class));
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MyAuditionsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_auditions;
    }

    @Override
    protected void initView() {
        auditionsList.setLayoutManager(new LinearLayoutManager(this));
        // Retrying from the empty or error page runs the same load as onResume.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((MyAuditionsPresenter) presenter).loadAuditions();
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading on every resume also refreshes the list after returning from AddAuditionActivity
        // or any other screen.
        super.onResume();
        ((MyAuditionsPresenter) presenter).loadAuditions();
    }

    @Override
    public void showAuditions(List<ParentAuditionsResponse.Result.Audition> auditions) {
        emptyPage.setVisibility(View.GONE);
        auditionsList.setVisibility(View.VISIBLE);
        // A new adapter on each load replaces the old rows entirely instead of merging them.
        adapter = new AuditionAdapter(auditions, this);
        auditionsList.setAdapter(adapter);
    }

    @Override
    public void onAuditionCanceled(ParentAuditionsResponse.Result.Audition audition) {
        adapter.updateAudition(audition);
    }

    @Override
    public void showEmptyPage() {
        auditionsList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showErrorPage() {
        auditionsList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void onRedoAudition(ParentAuditionsResponse.Result.Audition audition) {
        AddAuditionActivity.start(this, audition.goods_id, audition.goods_name);
    }

    @Override
    public void onCancelAudition(ParentAuditionsResponse.Result.Audition audition) {
        ((MyAuditionsPresenter) presenter).cancelAudition(audition);
    }
}
