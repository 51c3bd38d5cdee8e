/*
 * Shows course search results as a vertical list under a pull-to-refresh layout and serves as the
 * view for CourseSearchPresenter. The list, empty page and scroll listener pass user gestures to
 * the presenter, which answers through showCourseData, showEmptyView, showErrorView,
 * showNoMoreData and stopRefreshing. The adapter is built on the first data callback and
 * afterwards either replaced or appended to, depending on isRefresh. Filter changes from the host
 * activity clear the shown list before new results load. Item taps open course details, and the
 * audition and order callbacks start their screens, sending a user who is not logged in to login
 * first.
 */
package com.renteto.parents.x.ui.homepage.fragment;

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
import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.rx.click.ApplyIntroduceClickHandler;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.CourseSearchAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseSearchPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseSearchView;
import com.renteto.parents.x.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchListFragment extends BaseFragment implements SearchListActivity.CourseFilterCallback, CourseSearchView,SearchCourseExtrasPopupWindow.ExtrasCallback {

	/**
	 * The presenter stores and reads this numeric course filter through setCourseFilter and
	 * getCourseFilter; it starts at 0.
	 */
	private int courseFilter = 0;
	/**
	 * Read from the CAMPUS_SEARCH_RESULT argument in onViewCreated and handed to the adapter only
	 * when the adapter is first built, so later changes do not reach an existing adapter.
	 */
	private boolean isCampusSearchResult = false;
	
	@Bind(R.id.swipe_target)
	RecyclerView swipeTarget;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@Bind(R.id.emptyPage)
	EmptyPageLayout emptyPage;
	@Bind(R.id.toApplyIntroduce)
	View toApplyIntroduce;

	private CourseSearchAdapter adapter;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_searchlist_course;
	}

	@Override
	protected BasePresenter createPresenter() {
		return createCourseSearchPresenter();
	}

	/**
	 * Kept apart from createPresenter so a subclass can supply another CourseSearchPresenter;
	 * every cast of presenter in this class depends on it being one.
	 */
	@SuppressWarnings("WeakerAccess")
	protected CourseSearchPresenter createCourseSearchPresenter() {
		return new CourseSearchPresenter();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Hides the apply-introduce entry for the JiaYi and Jerry flavors; any other flavor keeps
		// the visibility set by the layout.
		switch (AppConfig.flavor) {
			case JiaYi:
				toApplyIntroduce.setVisibility(View.GONE);
				break;
			case Jerry:
				toApplyIntroduce.setVisibility(View.GONE);
				break;
			default:
				break;
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(getBaseContext()));
		// With no arguments, isCampusSearchResult stays false.
		if (getArguments() != null) {
			isCampusSearchResult = getArguments().getBoolean("CAMPUS_SEARCH_RESULT",false);
		}
		// A retry from the empty or error page shows the loading indicator before it asks the
		// presenter to reload courses.
		emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
			@Override
			public void onRefresh() {
				showLoading();
				((CourseSearchPresenter) presenter).reloadCourses();
			}
		});
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				((CourseSearchPresenter) presenter).reloadCourses();
			}
		});
		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				((CourseSearchPresenter) presenter).loadMoreCourses();
			}
		});
		// Reaching the end of the list puts the layout into loading-more, and SwipeToLoadLayout
		// then fires the load-more listener above, which calls loadMoreCourses.
		swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getBaseContext()) {
			@Override
			public void onAutoLoad() {
				swipeToLoadLayout.setLoadingMore(true);
			}
		});

		addSubscription(RxView.clicks(toApplyIntroduce).subscribe(new ApplyIntroduceClickHandler(getBaseContext())));
	}

	@Override
	public void stopRefreshing() {
		// Resets both the refresh and the load-more indicator, so one call ends whichever kind of
		// request was running.
		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);
	}

	@Override
	public void onFilterChanged(SearchFilter filter) {
		// Clears the old filter's results before the new query runs; no adapter exists yet before
		// the first results arrive.
		if (adapter != null) {
			adapter.setData(null);
		}
		((CourseSearchPresenter) presenter).showCourseResults(filter);
	}

	@Override
	public void onCourseFilterChanged(SearchFilter searchFilter, CourseFilterPopupWindow.FilterParams courseFilter) {
		// Clears the list only when the presenter reports that the filter was applied, so a filter
		// it rejects leaves the current results on screen.
		if (((CourseSearchPresenter) presenter).applyCourseFilter(searchFilter, courseFilter) && adapter != null) {
			adapter.setData(null);
		}
	}

	@Override
	public void showEmptyView() {
		emptyPage.setVisibility(View.VISIBLE);
		swipeToLoadLayout.setVisibility(View.GONE);
		emptyPage.showEmpty();
	}

	@Override
	public void showErrorView() {
		emptyPage.setVisibility(View.VISIBLE);
		swipeToLoadLayout.setVisibility(View.GONE);
		emptyPage.showError();
	}

	@Override
	public void showNoMoreData() {
		// Shows only a short Snackbar and leaves the list and indicators as they are.
		Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void setCourseFilter(int courseFilter) {
		this.courseFilter = courseFilter;
	}

	@Override
	public int getCourseFilter() {
		return courseFilter;
	}

	@Override
	public void showCourseData(List<GoodsResponse.Result.Goods> data, boolean isRefresh) {
		swipeToLoadLayout.setVisibility(View.VISIBLE);
		emptyPage.setVisibility(View.GONE);
		// The first batch builds the adapter directly from the data, so isRefresh has no effect on
		// that call; later batches replace the list when isRefresh is true and append to it
		// otherwise. The item action listener given here implements no methods.
		if (adapter == null) {
			adapter = new CourseSearchAdapter(data, new CourseSearchAdapter.OnItemActionListener() {
			}, isCampusSearchResult);
			adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsResponse.Result.Goods>() {
				@Override
				public void onItemClick(GoodsResponse.Result.Goods course, int position) {
					// A null item is skipped instead of opening the details screen.
					if (course != null) {
						CourseDetailsActivity.startFromFragment(CourseSearchListFragment.this, course.goods_id, false);
					}
				}
			});
			swipeTarget.setAdapter(adapter);
		} else {
			if (isRefresh) {
				adapter.setData(data);
			} else {
				adapter.appendData(data);
			}
		}
	}

	@Override
	public void onAuditionClick(GoodsResponse.Result.Goods course) {
		AddAuditionActivity.start(this, course.goods_id, course.name);
	}

	@Override
	public void onOrderClick(GoodsResponse.Result.Goods course) {
		// A logged-in user goes straight to the order screen with a one-item list of goods ids;
		// anyone else is sent to password login, and this method does not resume the order
		// afterwards.
		if (UserSession.isLoggedIn()) {
			List<String> goodsIds = new ArrayList<>();
			goodsIds.add(course.goods_id);
			SubOrderActivity.start(getActivity(), UserSession.getUserId(), goodsIds, "2");
		} else {
			PwdLoginActivity.start(CourseSearchListFragment.this, null);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Shows or hides the root view to match the visibility hint; before the view exists
		// getView is null and only the super call runs.
		if (getView() != null) {
			getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
		}
	}

}
