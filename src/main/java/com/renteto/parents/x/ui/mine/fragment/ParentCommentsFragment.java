/*
 * Shows parent comments as a paged, pull-to-refresh list. initData wires pull-to-refresh,
 * load-more, the empty page's retry and scroll-triggered auto-load to the presenter, then starts
 * the first fetch. The presenter answers through the view callbacks: showComments fills or extends
 * the list, showEmptyPage and showError swap in the empty page, showNoMoreData shows a snackbar,
 * and stopLoading clears both spinners. Tapping a comment opens CommentOnLessonsActivity for that
 * comment.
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
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.ParentCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

/**
 * 家长评论
 */
public class ParentCommentsFragment extends BaseFragment implements ParentCommentsView {


    /**
     * The id swipe_target, the RecyclerView that the SwipeToLoadLayout scrolls.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Stays null until the first showComments, then lives for as long as it is the list's adapter.
     */
    private ParentCommentsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // The callbacks cast presenter to ParentCommentsPresenter, so this must return that type.
        return createParentCommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_comments;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Vertical and not reversed, so the newest item is whatever the presenter puts first.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        // A pull-down asks the presenter to reload from the start; the result arrives with
        // isRefresh true.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((ParentCommentsPresenter) presenter).refresh();
            }
        });
        // A pull-up asks for the next page, which showComments appends.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((ParentCommentsPresenter) presenter).loadMore();
            }
        });
        // Retry from the empty or error page shows the loading state first, then reloads from the
        // start.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                ((ParentCommentsPresenter) presenter).refresh();
            }
        });
        // Scrolling near the end switches the layout into load-more, the same state a manual
        // pull-up enters, and the first fetch starts as soon as this wiring is done.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getBaseActivity()) {
            @Override
            protected void onAutoLoad() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        ((ParentCommentsPresenter) presenter).fetchComments();
    }

    protected ParentCommentsPresenter createParentCommentsPresenter() {
        return new ParentCommentsPresenter();
    }

    @Override
    public void stopLoading() {
        // Clears both indicators whichever one was active, so the presenter can call this after
        // any request.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Issues the same fetch that initData starts.
     */
    @Override
    public void loadData() {
        ((ParentCommentsPresenter) presenter).fetchComments();
    }

    @Override
    public void showComments(List<ParentCommentsResponse.Result.ParentComment> comments, boolean isRefresh) {
        // The list and the empty page swap visibility, so exactly one of them is shown after any
        // result.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The adapter is created on the first result for the current list view, whatever isRefresh
        // is. Later results replace the list on refresh and append on load-more.
        if (adapter == null || swipeTarget.getAdapter() != adapter) {
            // The tapped comment object is handed to the next screen.
            adapter = new ParentCommentsAdapter(comments, new ParentCommentsAdapter.OnCommentClickListener() {
                @Override
                public void onCommentClick(ParentCommentsResponse.Result.ParentComment comment) {
                    CommentOnLessonsActivity.start(getBaseActivity(), comment);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            // isRefresh replaces the whole list; otherwise the page is appended after the rows
            // already shown.
            if (isRefresh)
                adapter.setData(comments);
            else
                adapter.addData(comments);
        }
    }

    @Override
    public void showEmptyPage() {
        // Hides the list and shows the empty state; the retry listener above reloads from it.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showError() {
        // Uses the same container as the empty state, but shows its error look.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showNoMoreData() {
        // Anchored to the swipe layout, so that view must be attached when the presenter reports
        // the last page.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
