/*
 * Shows the current session user's groups in a vertical list and opens a group chat when one is
 * tapped. initView wires the RecyclerView and adapter, then asks the presenter first for locally
 * stored groups and then for the groups of UserSession's user id. Both loads report back through
 * showGroups. showGroups writes every received group into the local database before binding them,
 * and swaps to an empty page when nothing arrives. onItemClick hands the tapped group to a RongIM
 * group conversation.
 */
package com.renteto.parents.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.GroupsDao;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.im.R;
import com.renteto.parents.x.ui.IM.ui.adapter.GroupListAdapter;
import com.renteto.parents.x.ui.IM.ui.adapter.listener.OnItemClickListener;
import com.renteto.parents.x.ui.IM.ui.presenter.GroupListPresenter;
import com.renteto.parents.x.ui.IM.ui.view.GroupListView;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群组列表页面
 */

public class GroupListActivity extends BaseMvpActivity implements OnItemClickListener, GroupListView {

    private RecyclerView recyclerView;
    private EmptyPageLayout emptyPage;
    private GroupListAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GroupListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    protected GroupListPresenter newPresenter() {
        return new GroupListPresenter();
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_groups);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        // A vertical, non-reversed list; the adapter sends row taps back to this activity's
        // onItemClick.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(this);
        ((GroupListPresenter) presenter).loadLocalGroups();
        ((GroupListPresenter) presenter).loadGroups(UserSession.getUserId());
    }

    @Override
    public void showGroups(List<Groups> groups) {
        // A null or empty list takes the else branch, which hides the list and shows the empty
        // page with its message. Otherwise each group is upserted with insertOrReplace, so a group
        // whose key already exists overwrites the stored row instead of adding a second one.
        if (groups != null && groups.size() > 0) {
            GroupsDao groupsDao = DaoSessionHelper.getDaoSession().getGroupsDao();
            for (Groups g : groups) {
                groupsDao.insertOrReplace(g);
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.setData(groups);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyPage.showEmpty();
            emptyPage.setMessageText("暂无群组");
            emptyPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onItemClick(View view, Object data, int position, int intExtra) {
        // The adapter passes the Groups item as data. The group travels in the conversation bundle
        // under "GROUPS", while its id and group_name become the conversation target and title.
        Groups groups = (Groups) data;
        Bundle bundle = new Bundle();
        bundle.putParcelable("GROUPS", groups);
        RongIM.getInstance().startConversation(getActivity(),
                Conversation.ConversationType.GROUP, groups.id,
                groups.group_name, bundle);
    }
}
