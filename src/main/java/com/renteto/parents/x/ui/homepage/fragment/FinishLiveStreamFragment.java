/*
 * Lists finished live-stream courses in a pull-to-refresh RecyclerView and serves as the view for
 * FinishLiveStreamPresenter. initData builds the list and adapter, attaches the listeners and asks
 * for the first load; the presenter reports back through showCourseData, showEmptyView,
 * showErrorView and stopRefreshing. An item's see-course action opens the course plan for that
 * item's goods and student ids.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.adapter.FinishLiveStreamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FinishLiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.FinishLiveStreamView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class FinishLiveStreamFragment extends BaseFragment
		implements FinishLiveStreamView{
	@Bind(R.id.swipe_target)
	RecyclerView swipeTarget;
	@Bind(R.id.swipToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@Bind(R.id.emptyPage)
	EmptyPageLayout emptyPage;

	/**
	 * Created in initRecycler, which must run before bindListeners because bindListeners attaches
	 * the see-course listener to this adapter.
	 */
	private FinishLiveStreamAdapter adapter;

	@Override
	protected BasePresenter createPresenter() {
		return createFinishLiveStreamPresenter();
	}

	@SuppressWarnings("WeakerAccess")
	protected FinishLiveStreamPresenter createFinishLiveStreamPresenter() {
		return new FinishLiveStreamPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_finishe_live_stream;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initRecycler();
		bindListeners();
		((FinishLiveStreamPresenter) presenter).reloadStreams();
	}

	private void initRecycler() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		adapter = new FinishLiveStreamAdapter();
		swipeTarget.setAdapter(adapter);
	}

	private void bindListeners() {
		// Pull-to-refresh and the empty page's retry both call loadMoreStreams, while the
		// load-more gesture calls checkMoreStreams.
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				((FinishLiveStreamPresenter) presenter).loadMoreStreams();
			}
		});
		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				((FinishLiveStreamPresenter) presenter).checkMoreStreams();
			}
		});
		emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
			@Override
			public void onRefresh() {
				showLoading();
				((FinishLiveStreamPresenter) presenter).loadMoreStreams();
			}
		});
		// Scrolling to the end puts the layout into loading-more, and SwipeToLoadLayout then fires
		// the load-more listener, which calls checkMoreStreams.
		swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getBaseContext()) {
			@Override
			protected void onAutoLoad() {
				swipeToLoadLayout.setLoadingMore(true);
			}
		});
		adapter.setSeeCourseListener(new FinishLiveStreamAdapter.OnSeeCourseListener() {
			@Override
			public void onSeeCourse(FinishLiveStreamResponse.Result.Data data) {
				LookCoursePlanActivity.start(getActivity(),data.getGoods_id(),data.getStudent_id());
			}
		});
	}

	@Override
	public void stopRefreshing() {
		// Resets both indicators, so one call ends either kind of request.
		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);
	}

	@Override
	public void showEmptyView() {
		swipeToLoadLayout.setVisibility(View.GONE);
		emptyPage.setVisibility(View.VISIBLE);
		emptyPage.showEmpty();
	}

	@Override
	public void showErrorView() {
		swipeToLoadLayout.setVisibility(View.GONE);
		emptyPage.setVisibility(View.VISIBLE);
		emptyPage.showError();
	}

	/**
	 * Left empty, so running out of pages shows no message in this list.
	 */
	@Override
	public void showNoMoreData() {
	}

	@Override
	public void showCourseData(FinishLiveStreamResponse finishLiveStreamResponse, boolean isRefresh) {
		emptyPage.setVisibility(View.GONE);
		swipeToLoadLayout.setVisibility(View.VISIBLE);

		// A refresh replaces the adapter's list and any other batch is appended; the response, its
		// result and its data are used without null checks, so the presenter must pass a filled
		// response.
		if (isRefresh) {
			adapter.setData(finishLiveStreamResponse.getResult().getData());
		} else {
			adapter.appendData(finishLiveStreamResponse.getResult().getData());
		}
	}

}
