/*
 * Shows a campus's pictures and videos in a three-column grid driven by GoodsImgVideoPresenter.
 * The campus id comes from the CAMPUS_ID argument. onViewCreated starts the first query, and a
 * scroll listener asks the presenter for more when scrolling stops at the bottom. The presenter
 * reports back through the GoodsImgVideoView methods, which toggle the loading view, fill the
 * adapter, and show the empty, no-more, refresh-failed or error states.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CampusMediaAdapter;
import com.renteto.parents.x.ui.homepage.presenter.GoodsImgVideoPresenter;
import com.renteto.parents.x.ui.homepage.view.GoodsImgVideoView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

import java.util.List;

/**
 * A campus's home page: its pictures and videos in a grid, the next page loaded when the grid is
 * scrolled to its end.
 */
public class CampusHomePageFragment extends BaseFragment implements GoodsImgVideoView {
    private String campusId;
    private RecyclerView mediaGrid;
    private TextView emptyText;
    private View loading;
    private CampusMediaAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_home_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoodsImgVideoPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the fragment has no arguments; the presenter then receives a null campus id.
        campusId = getArguments() == null ? null : getArguments().getString("CAMPUS_ID");
        mediaGrid = (RecyclerView) view.findViewById(R.id.mediaGrid);
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        loading = view.findViewById(R.id.loading);
        // Three columns per row.
        mediaGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new CampusMediaAdapter(CampusMediaAdapter.Orientation.GRID);
        mediaGrid.setAdapter(adapter);
        mediaGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once nothing more lies below, so this fires only
                // after scrolling settles at the last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    ((GoodsImgVideoPresenter) presenter).loadMoreVideos(campusId);
                }
            }
        });
        ((GoodsImgVideoPresenter) presenter).startVideoQuery(campusId);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showVideos(List<CampusDetailResponse.Result.Media> media, boolean refresh) {
        emptyText.setVisibility(View.GONE);
        // The flag passed is true only for a non-refresh result while the grid already holds
        // items. Example: refresh false with 9 items shown gives true; refresh true, or an empty
        // grid, gives false.
        adapter.setData(media, !refresh && adapter.getItemCount() > 0);
    }

    @Override
    public void showEmpty() {
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreVideos() {
        showToast(R.string.text_no_more_media);
    }

    @Override
    public void showRefreshFailed() {
        showToast(R.string.text_media_refresh_failed);
    }

    @Override
    public void showError(String message) {
        showToast(message);
        // The empty text appears only when nothing has been loaded, so an error after earlier
        // pages leaves it hidden.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
