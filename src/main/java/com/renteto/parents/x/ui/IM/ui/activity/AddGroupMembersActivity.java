/*
 * Shows a selectable contact list for adding group members. Friends already stored through
 * FriendDao fill the list at once, then AcquaintancesPresenter is asked for the current user's
 * acquaintances. When those arrive in showAcquaintances, each one is written back to the local
 * table and the list is replaced. The header's organization row opens the organization picker, and
 * finish() calls SelectedFriends.clearSelected() before closing.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.FriendDao;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.ui.adapter.SelectFriendAdapter;
import com.renteto.parents.x.ui.IM.ui.view.MyAcquaintancesView;
import com.renteto.parents.x.ui.IM.ui.presenter.AcquaintancesPresenter;
import com.renteto.parents.x.ui.IM.utils.ContactHelper;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class AddGroupMembersActivity extends BaseMvpActivity implements View.OnClickListener, MyAcquaintancesView {
    private FriendDao friendDao;
    private ListView contactList;
    private SelectFriendAdapter adapter;
    private View headerView;
    private TextView organizationText;
    private ContactHelper imHelper;
    private List<Friend> friends;

    @Override
    protected BasePresenter createPresenter() {
        // The base class calls this for its presenter; loadData later casts the presenter field to
        // AcquaintancesPresenter, which newPresenter's return type guarantees.
        return newPresenter();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddGroupMembersActivity.class));
    }

    @Override
    protected void initView() {
        // bindViews must run first, because loadData calls adapter.setFriends and the adapter is
        // only created in bindViews.
        bindViews();
        loadData();
    }

    private void bindViews() {
        contactList = (ListView) findViewById(R.id.lv_contacts);
        // The header is inflated without a parent and attached with addHeaderView before
        // setAdapter, which older Android versions require.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_contact_list_header, null);
        RelativeLayout reGroups = (RelativeLayout) headerView.findViewById(R.id.re_groups);
        RelativeLayout reOrganization = (RelativeLayout) headerView.findViewById(R.id.rl_organization);
        organizationText = (TextView) headerView.findViewById(R.id.tv_organization);
        // Only the organization row of the shared header stays visible and clickable on this
        // screen.
        reGroups.setVisibility(View.GONE);
        reOrganization.setOnClickListener(this);
        contactList.addHeaderView(headerView);
        // The adapter starts with no list; loadData supplies the locally stored friends.
        adapter = new SelectFriendAdapter(this, null);
        contactList.setAdapter(adapter);
    }

    private void loadData() {
        imHelper = ContactHelper.getInstance();
        imHelper.init(this);
        friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
        // The stored rows are shown while the acquaintance request is still pending.
        friends = friendDao.loadAll();
        adapter.setFriends(friends);
        ((AcquaintancesPresenter) presenter).loadAcquaintances(UserSession.getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_members;
    }

    protected AcquaintancesPresenter newPresenter() {
        return new AcquaintancesPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_organization) {
            // Passes the organization text currently shown in the header to the picker.
            OrganizationSelectActivity.start(getActivity(), organizationText.getText().toString());
        }
    }

    @Override
    public void showAcquaintances(MyAcquaintancesResponse response) {
        // A null or empty result leaves the locally loaded list on screen.
        if (response.result != null && response.result.size() > 0) {
            friends = new ArrayList<>();
            for (MyAcquaintancesResponse.ResultDatas friend : response.result) {
                Friend rFriend = new Friend(friend.toUserId, friend.toUserName, friend.toUserAvatar,
                        friend.toUserRemarkName, "", friend.user_type, friend.merchant_id);
                friends.add(rFriend);
                // insertOrReplace overwrites a row with the same key; locally stored friends
                // missing from the response are not removed.
                friendDao.insertOrReplace(rFriend);
            }
            adapter.setFriends(friends);
        }
    }


    @Override
    public void finish() {
        // SelectedFriends.clearSelected() runs before super.finish(), so picks made here are
        // dropped whenever this screen finishes.
        SelectedFriends.clearSelected();
        super.finish();
    }
}
