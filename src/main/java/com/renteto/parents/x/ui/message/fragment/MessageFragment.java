/*
 * Shows the paged message list and carries out the MessageView callbacks. createPresenter supplies
 * a MessagePresenter, and onViewCreated gives that same presenter to the adapter, wires the
 * scroll, refresh, load-more and badge listeners, and asks for the first page. Results come back
 * through showMessages, which replaces the list for the first page and appends for later ones.
 * showEmpty and showError swap the list for the empty page. removeItem drops a deleted row and
 * shows the empty page once no rows are left.
 */
package com.renteto.parents.x.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.data.badge.BadgeCounts;
import com.renteto.parents.x.ui.message.adapter.MessageAdapter;
import com.renteto.parents.x.ui.message.view.MessageView;
import com.renteto.parents.x.ui.message.presenter.MessagePresenter;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

import rx.functions.Action1;

public class MessageFragment extends BaseFragment implements MessageView {
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView messageList;
    /**
     * Stays null until onViewCreated, which is why removeItem checks it first.
     */
    MessageAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createMessagePresenter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter here is the one from createPresenter, which returns a MessagePresenter, so
        // the cast holds while that override stays.
        adapter = new MessageAdapter(getActivityContext(), (MessagePresenter) presenter);
        messageList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Declares that content changes never resize the list, so the RecyclerView does not
        // relayout itself on each update.
        messageList.setHasFixedSize(true);
        messageList.setAdapter(adapter);
        setupListeners();
        ((MessagePresenter) presenter).refresh();
    }

    private void setupListeners() {

        messageList.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getActivityContext()) {
            @Override
            protected void onAutoLoad() {
                // Only switches the swipe layout to its loading-more state; SwipeToLoadLayout then
                // reports it through the OnLoadMoreListener set below.
                stl_load_more.setLoadingMore(true);
            }
        });

        // Retry on the empty page and pull-to-refresh both call loadMore, while a load-more
        // gesture goes through checkLoadMore.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessagePresenter)presenter).loadMore();
            }
        });

        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((MessagePresenter)presenter).checkLoadMore();
            }
        });
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessagePresenter)presenter).loadMore();
            }
        });

        ((MessagePresenter)presenter).addSubscription(RxBus.toObservable(BadgeCounts.class).subscribe(new Action1<BadgeCounts>() {
            @Override
            public void call(BadgeCounts badgeCounts) {
                handleBadgeCounts(badgeCounts);
            }

            // This reads the static BadgeCounts.count rather than a field of the event received,
            // and null or zero does nothing. The subscription is passed to the presenter through
            // addSubscription.
            public void handleBadgeCounts(BadgeCounts badgeCounts) {
                if (BadgeCounts.count != null && BadgeCounts.count > 0) {
                    ((MessagePresenter)presenter).pullToRefresh();
                }
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    protected MessagePresenter createMessagePresenter() {
        return new MessagePresenter();
    }


    @Override
    public void showMessages(List<GetMessageListResponse.Result.PushCourse> messages, boolean isFirstPage) {
        //隐藏空白页，显示列表
        emptyPage.setVisibility(View.GONE);
        stl_load_more.setVisibility(View.VISIBLE);

        // For example, a first page of 10 replaces the rows, and a following page of 10 brings the
        // total to 20.
        if (isFirstPage) {
            adapter.setItems(messages);
        } else {
            adapter.addItems(messages);
        }
    }


    @Override
    public void stopLoading() {
        stl_load_more.setRefreshing(false);
        // Ends both the refresh spinner and the load-more spinner, whichever one started the
        // request.
        stl_load_more.setLoadingMore(false);
    }

    @Override
    public void showEmpty() {
        emptyPage.setVisibility(View.VISIBLE);
        // The swipe layout also holds the list, so hiding it leaves only the empty page visible;
        // showError does the same.
        stl_load_more.setVisibility(View.GONE);
        emptyPage.showEmpty();
    }

    @Override
    public void showError() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.showError();
    }

    @Override
    public void showNoMoreMessages() {
        // Anchored to the list view so it appears over the message screen.
        Snackbar.make(messageList, R.string.text_no_more_message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void removeItem(String messageId) {
        if (adapter != null) {
            adapter.removeItem(messageId);
            // Removing the last remaining row switches the screen to the empty page.
            if (adapter.getItemCount() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageList != null) {
            // Clears the auto-load scroll listener; messageList can be null if the view was never
            // bound.
            messageList.clearOnScrollListeners();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // getView is null before the view exists; otherwise the whole view is hidden whenever
            // the fragment is not visible to the user.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
