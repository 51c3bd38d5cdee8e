/*
 * Settings page for one group: it shows the avatar, name, creation time, member count and members,
 * toggles do-not-disturb and pin-to-top, opens a member menu and dissolves the group. initView
 * builds the views, then initData reads the group and its id from the intent. A group with a
 * creation time is shown at once; otherwise the presenter fetches it and calls onGroupLoaded,
 * which runs the same steps. The presenter updates the page through showMembers,
 * showDissolveButton and onDissolved. Switch states are read from RongIM and written back through
 * ConversationSettings.
 */
package com.renteto.parents.im.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.ActivityUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.im.R;
import com.renteto.parents.im.entity.TeacherDetailEntity;
import com.renteto.parents.im.ui.adapter.GroupMembersAdapter;
import com.renteto.parents.im.ui.adapter.listener.ItemClickListener;
import com.renteto.parents.im.ui.presenter.GroupSettingPresenter;
import com.renteto.parents.im.ui.view.GroupSettingView;
import com.renteto.parents.im.utils.AuthUrlParams;
import com.renteto.parents.im.utils.ConversationSettings;
import com.renteto.parents.im.widget.GroupMemberSettingPop;
import com.renteto.parents.im.widget.SwitchButton;
import com.renteto.parents.x.CurrentUser;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群组设置页面
 */

public class GroupSettingActivity extends BaseMvpActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ItemClickListener, GroupSettingView {

    /**
     * Holds the view with id iv_back; its click listener only closes the page.
     */
    private ImageView avatarView;
    private RecyclerView membersView;
    private LinearLayout dissolveLayout;
    private Button dissolveButton;
    /**
     * Inflated separately and given to the adapter as its header, so the group info and both
     * switches scroll together with the member rows.
     */
    private View headerView;
    private ImageView headerAvatarView;
    private TextView groupNameView;
    private TextView createdView;
    private TextView memberCountView;
    private SwitchButton notificationSwitch;
    private SwitchButton topSwitch;
    private GroupMembersAdapter membersAdapter;
    /**
     * Group shown on the page. It is null until one arrives from the intent or onGroupLoaded, and
     * the switch listener saves nothing while it is null.
     */
    private Groups groups;
    /**
     * Conversation target id from the intent. It is used for the RongIM lookups, the switch
     * settings, member loading from initData, member removal and dissolving.
     */
    private String groupId;
    /**
     * Built on the first dissolve tap and reused on later taps.
     */
    private ConfirmDialog dissolveDialog;
    private GroupMemberSettingPop memberPop;

    /**
     * The group may be partial or null; initData checks its created field to decide whether it
     * must be fetched by targetId.
     */
    public static void start(Activity activity, Groups groups, String targetId) {
        Intent intent = new Intent(activity, GroupSettingActivity.class);
        intent.putExtra("GROUPS", groups);
        intent.putExtra("GROUP_ID", targetId);
        activity.startActivity(intent);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        ActivityUtils.setupWindow(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    protected GroupSettingPresenter newPresenter() {
        return new GroupSettingPresenter();
    }

    @Override
    protected void initView() {
        initMainViews();
        initData();
    }

    private void initMainViews() {
        avatarView = (ImageView) findViewById(R.id.iv_back);
        membersView = (RecyclerView) findViewById(R.id.rv_members);
        dissolveLayout = (LinearLayout) findViewById(R.id.ll_dissolve);
        // Starts hidden; only the presenter's showDissolveButton callback reveals it.
        dissolveLayout.setVisibility(View.GONE);
        dissolveButton = (Button) findViewById(R.id.btn_dissolve);
        dissolveButton.setOnClickListener(this);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        membersView.setLayoutManager(layoutManager);
        // Inflated without a parent because the adapter, not the activity layout, places the
        // header in the list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_group_setting, null);
        headerAvatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        groupNameView = (TextView) headerView.findViewById(R.id.tv_group_name);
        createdView = (TextView) headerView.findViewById(R.id.tv_group_created);
        memberCountView = (TextView) headerView.findViewById(R.id.tv_member_count);
        notificationSwitch = (SwitchButton) headerView.findViewById(R.id.sw_group_notification);
        topSwitch = (SwitchButton) headerView.findViewById(R.id.sw_group_top);
        notificationSwitch.setOnCheckedChangeListener(this);
        topSwitch.setOnCheckedChangeListener(this);
        membersAdapter = new GroupMembersAdapter(getActivity());
        membersAdapter.setHeaderView(headerView);
        membersView.setAdapter(membersAdapter);
        membersAdapter.setItemClickListener(this);
    }

    private void initData() {
        groups = this.getIntent().getParcelableExtra("GROUPS");
        groupId = this.getIntent().getStringExtra("GROUP_ID");
        // A non-empty created value marks the passed group as complete. Example: a group that
        // arrives with created set is shown, its switches are read and its members are loaded, all
        // without fetchGroup. A null group or an empty created value sends only groupId to
        // fetchGroup.
        if (groups != null && !TextUtils.isEmpty(groups.created)) {
            showGroupInfo(groups);
            loadConversationState();
            ((GroupSettingPresenter) presenter).loadMembers(groupId);
        } else {
            ((GroupSettingPresenter) presenter).fetchGroup(groupId);
        }
    }

    /**
     * 加载会话设置相关状态
     */
    private void loadConversationState() {
        // Pin state and notification status are two separate asynchronous lookups. Each switch
        // keeps its current state until its own answer arrives, and the empty onError bodies leave
        // it unchanged on failure.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object conversation) {
                setTopState((Conversation) conversation);
            }

            public void setTopState(Conversation conv) {
                // A null conversation result leaves the pin switch as it was.
                if (conv != null) {
                    topSwitch.setChecked(conv.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object conversationStatus) {
                setNotificationState((Conversation.ConversationNotificationStatus) conversationStatus);
            }

            public void setNotificationState(Conversation.ConversationNotificationStatus conversationStatus) {
                // Only DO_NOT_DISTURB turns the switch on; every other status, null included,
                // turns it off.
                if (conversationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    notificationSwitch.setChecked(true);
                } else {
                    notificationSwitch.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void showGroupInfo(Groups groups) {
        if (groups != null) {
            // Loads the group_avatar address into the header image through Glide, with the
            // group_header_bg resource passed to the chained calls.
            Glide.with(getActivity())
                    .load(groups.group_avatar)
                    .j()
                    .a(R.mipmap.group_header_bg)
                    .b(R.mipmap.group_header_bg)
                    .into(headerAvatarView);
            groupNameView.setText(groups.group_name);
            // The created value is shown exactly as received, after the fixed prefix meaning
            // "created on".
            createdView.setText("创建于 " + groups.created);
        }
    }

    @Override
    protected boolean isToolbarShown() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onGroupLoaded(Groups groups) {
        // Repeats initData's complete-group path once fetchGroup returns. Here members are loaded
        // by the fetched group's own id, not by groupId.
        this.groups = groups;
        showGroupInfo(this.groups);
        loadConversationState();
        ((GroupSettingPresenter) presenter).loadMembers(groups.id);
    }

    @Override
    public void showMembers(List<GroupMember> members) {
        // The count is the size of the received list, turned into text by appending an empty
        // string.
        memberCountView.setText(members.size() + "");
        membersAdapter.replaceItems(members);
    }

    @Override
    public void showDissolveButton() {
        dissolveLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDissolved() {
        // Returns result code 501 with an empty intent to the caller, then closes the page.
        setResult(501, new Intent());
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both switches share this listener and are told apart by view id. A change made while
        // groups is still null is not saved.
        int id = compoundButton.getId();
        if (id == R.id.sw_group_notification) {
            if (groups != null)
                ConversationSettings.setDoNotDisturb(getActivity(), Conversation.ConversationType.GROUP,
                        groupId, isChecked);

        } else if (id == R.id.sw_group_top) {
            if (groups != null)
                ConversationSettings.setTop(getActivity(), Conversation.ConversationType.GROUP,
                        groupId, isChecked);

        }
    }

    @Override
    public void onItemClick(final View view, Object data, int position, int intExtra) {
        // The menu opens only for another member whose user_type is "2"; tapping yourself or any
        // other type does nothing. Each qualifying tap builds a fresh popup whose listener
        // captures that member for all three actions.
        final GroupMember member = (GroupMember) data;
        if (!CurrentUser.getUserId().equals(member.user_id) && "2".equals(member.user_type)) {
            memberPop = new GroupMemberSettingPop(getActivity());
            memberPop.setMember(member);
            memberPop.setManagerMemberListener(new GroupMemberSettingPop.ManagerMemberListener() {
                @Override
                public void sendMessage(String memberId) {
                    // The member is turned into a Friend and passed under "FRIEND" to a private
                    // conversation keyed and titled by that friend's id and name.
                    Friend friend = new Friend(member);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("FRIEND", friend);
                    RongIM.getInstance().startConversation(getActivity(),
                            Conversation.ConversationType.PRIVATE, friend.getId(),
                            friend.getName(), bundle);
                }

                @Override
                public void checkHomePage(String memberId) {
                    if ("2".equals(member.user_type)) {
                        Gson gson = new Gson();
                        // Serializes the member id and merchant_id to JSON with Gson. The result
                        // reads as WEB_BASE_URL + "view/IM/teacher.html?page_param=" + that JSON,
                        // followed by whatever AuthUrlParams.create returns.
                        TeacherDetailEntity teacherDetailEntity = new TeacherDetailEntity(memberId, member.merchant_id);
                        String params = gson.toJson(teacherDetailEntity);
                        String url = ApiConfig.WEB_BASE_URL +
                                "view/IM/teacher.html?page_param=" +
                                params +
                                AuthUrlParams.create();
                        TeacherHomePageActivity.start(getActivity(), url, true);
                    }
                }

                // Removal sends the group id, the member's user id and the member record's own id
                // to the presenter.
                @Override
                public void removeMember(String memberId) {
                    ((GroupSettingPresenter) presenter).removeMember(groupId, memberId, member.id);
                }
            });
            showMemberMenu(view);
        }

    }

    private void showMemberMenu(View view) {
        if (memberPop != null) {
            // Anchors the popup to the tapped view, placed at the bottom of the window with no
            // offset.
            memberPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dissolve) {
            if (dissolveDialog == null) {
                dissolveDialog = new ConfirmDialog.ConfirmDialogBuilder()
                        .setContext(getActivity())
                        .setMessage("是否解散该群组")
                        .setPositiveText("是")
                        .setNegativeText("否")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                ((GroupSettingPresenter) presenter).dissolveGroup(groupId);
                                // The presenter request starts before the dialog closes; the page
                                // itself closes later, in onDissolved.
                                dialog.dismiss();
                            }
                        })
                        .build();
            }
            dissolveDialog.show();
        }
    }
}
