/*
 * Shows teacher comments as a paged, pull-to-refresh list driven by TeacherCommentsPresenter.
 * initData wires pull-to-refresh, load-more, the empty page's retry and auto-load on scroll,
 * clears the adapter, and starts the first fetch. The presenter replies through showComments,
 * showEmptyPage, showError, showNoMoreData and stopLoading. Rows have no click handler.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.TeacherCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.TeacherCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

/**
 * 导师评论
 */
public class TeacherCommentsFragment extends BaseFragment implements TeacherCommentsView {

    /**
     * Bound to swipe_target inside the SwipeToLoadLayout.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Null until showComments builds it; initData resets it.
     */
    private TeacherCommentsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // The callbacks cast presenter to TeacherCommentsPresenter, so this must return that type.
        return createTeacherCommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comments;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        // A pull-down reloads from the start; the result arrives with isRefresh true.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeacherCommentsPresenter) presenter).refresh();
            }
        });
        // A pull-up fetches the next page, which showComments appends.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((TeacherCommentsPresenter) presenter).loadMore();
            }
        });
        // Retry from the empty or error page reloads without first showing a loading state.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((TeacherCommentsPresenter) presenter).refresh();
            }
        });
        // Near the end of the list this enters the load-more state, just as a manual pull-up does.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getBaseActivity()) {
            @Override
            protected void onAutoLoad() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Dropping the old adapter makes the next showComments create one and attach it to the
        // RecyclerView bound for this view.
        adapter = null;
        ((TeacherCommentsPresenter) presenter).fetchComments();
    }

    protected TeacherCommentsPresenter createTeacherCommentsPresenter() {
        return new TeacherCommentsPresenter();
    }

    @Override
    public void stopLoading() {
        // Stops both spinners whichever one the request came from.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showComments(List<TeacherCommentsResponse.Result.TeacherComment> comments, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // Only a null adapter is checked, so an adapter kept from earlier is updated in place
        // rather than re-attached.
        if (adapter == null) {
            adapter = new TeacherCommentsAdapter(comments);
            swipeTarget.setAdapter(adapter);
        } else {
            // isRefresh replaces the rows; otherwise the new page is appended.
            if (isRefresh)
                adapter.setData(comments);
            else
                adapter.addData(comments);
        }
    }

    @Override
    public void showEmptyPage() {
        // Hides the list and shows the empty state, from which retry reloads.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showError() {
        // Same swap as the empty state, with the page's error look.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showNoMoreData() {
        // Only a short snackbar; the rows already loaded stay visible.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
