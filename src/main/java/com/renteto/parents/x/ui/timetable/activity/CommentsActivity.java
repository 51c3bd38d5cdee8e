/*
 * Lists a course's comments one page at a time. start puts the title, campus id and goods id in
 * the intent. initData hands the two ids to the presenter, which answers with showComments for
 * each page and with onNoMoreComments once none are left. The scroll listener drives paging by
 * asking the presenter for the next page. comments is the one list given to the adapter, so it is
 * changed in place and the adapter is told after each change.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.GoodsCommentAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CommentsPresenter;
import com.renteto.parents.x.ui.timetable.view.CommentsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All comments of a course at a campus, under the title it is given; scrolling to the end loads
 * the next page.
 */
public class CommentsActivity extends BaseMvpActivity implements CommentsView {
    private ListView commentList;
    private TextView countText;
    private TextView emptyText;
    /**
     * Final and never reassigned; it is the list handed to the adapter in initView, so pages are
     * cleared from and added to it in place.
     */
    private final List<GoodsCommentsResponse.Result.GoodsComment> comments = new ArrayList<>();
    private GoodsCommentAdapter adapter;

    public static void start(Activity activity, String title, String campusId, String goodsId) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("CAMPUS_ID", campusId);
        intent.putExtra("GOODS_ID", goodsId);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("TITLE"));
        commentList = (ListView) findViewById(R.id.lv_comments);
        countText = (TextView) findViewById(R.id.tv_comments_count);
        emptyText = (TextView) findViewById(R.id.tv_comments_empty);
        adapter = new GoodsCommentAdapter(comments);
        commentList.setAdapter(adapter);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for more only once scrolling stops with the last row visible. With 20 rows,
                // getLastVisiblePosition() must be 19. With an empty list both sides are -1, so a
                // stop there also asks for more.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    ((CommentsPresenter) presenter).loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void initData() {
        ((CommentsPresenter) presenter).loadComments(getIntent().getStringExtra("CAMPUS_ID"), getIntent().getStringExtra("GOODS_ID"));
    }

    /**
     * Page 1 replaces what is shown and later pages append to it. total is the server's count
     * text, and it is shown as given for every page.
     */
    @Override
    public void showComments(int page, String total, List<GoodsCommentsResponse.Result.GoodsComment> data) {
        countText.setText("共" + total + "条评论");
        if (page == 1) {
            comments.clear();
        }
        // A null page adds nothing, but the count text and the empty state are still refreshed.
        if (data != null) {
            comments.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // The empty text and the list swap visibility, so exactly one of them is shown.
        boolean empty = comments.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        commentList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNoMoreComments() {
        showToast("没有更多评论了");
    }
}
