/*
 * Lets the user name a new group made of friends chosen on an earlier page and passed in through
 * start. initView lists those friends and, when the create button is tapped, hands the typed name
 * and the list to CreateGroupPresenter. The presenter reports back through showGroup. showGroup
 * stores the group locally, refreshes the IM group cache, opens the group chat and closes this
 * page.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.Reserved;
import com.renteto.parents.x.ui.IM.ui.adapter.CreateGroupMembersAdapter;
import com.renteto.parents.x.ui.IM.ui.presenter.CreateGroupPresenter;
import com.renteto.parents.x.ui.IM.ui.view.GroupView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建群组：选中的成员、群名称；建好后进入群聊
 */
public class CreateGroupActivity extends BaseMvpActivity implements GroupView {

    public static void start(Activity activity, String title, List<Friend> friends) {
        Intent intent = new Intent(activity, CreateGroupActivity.class);
        intent.putExtra("TITLE", title);
        // The extra requires an ArrayList, so the list is copied; friends must not be null.
        intent.putParcelableArrayListExtra("FRIENDS", new ArrayList<>(friends));
        activity.startActivity(intent);
    }

    private EditText groupNameText;
    private List<Friend> friends;

    @Override
    protected BasePresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("TITLE");
        // A missing or empty title keeps the page's default title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        friends = getIntent().getParcelableArrayListExtra("FRIENDS");
        groupNameText = (EditText) findViewById(R.id.et_group_name);
        RecyclerView membersRecycler = (RecyclerView) findViewById(R.id.rv_members);
        membersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CreateGroupMembersAdapter adapter = new CreateGroupMembersAdapter(this);
        membersRecycler.setAdapter(adapter);
        adapter.setData(friends);
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CreateGroupPresenter) presenter).createGroup(groupNameText.getText().toString(), friends);
            }
        });
    }

    /**
     * 新群保存到本地并进入群聊
     */
    @Override
    public void showGroup(Groups groups) {
        hideLoading();
        // insertOrReplace overwrites an existing local row for the same key instead of failing.
        DaoSessionHelper.getDaoSession().getGroupsDao().insertOrReplace(groups);
        // The cache is refreshed before startConversation so the chat page can show the new name
        // and avatar. An empty avatar becomes a null Uri.
        RongIM.getInstance().refreshGroupInfoCache(new Group(groups.id, groups.group_name,
                TextUtils.isEmpty(groups.group_avatar) ? null : Uri.parse(groups.group_avatar)));
        // Tells RxBus subscribers of Reserved that a group was created.
        RxBus.post(new Reserved());
        Bundle extras = new Bundle();
        extras.putParcelable("GROUPS", groups);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, groups.id, groups.group_name, extras);
        // Finishing after the chat starts means pressing back in the chat skips this page.
        finish();
    }
}
