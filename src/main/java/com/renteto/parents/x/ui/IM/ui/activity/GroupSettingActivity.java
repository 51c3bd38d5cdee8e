/*
 * Shows a chat group's settings: a header with the avatar, name, creation time, member count and
 * two switches for do-not-disturb and pinning, above a list of members, plus a dissolve section
 * that starts hidden. On start it reads a Groups object and a group id from the intent. If the
 * object is missing or has no creation time, GroupPresenter fetches the group and showGroupInfo
 * then fills the header and asks for members; otherwise both happen at once. Switch states are
 * read from the RongIM client's stored conversation and written back through ConversationUtils.
 * Tapping another member of type "2" opens a popup to chat, open their home page or remove them,
 * and dissolving returns result code 501.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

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
import com.renteto.parents.x.ui.IM.entity.PairInfo;
import com.renteto.parents.x.ui.IM.ui.adapter.GroupMembersAdapter;
import com.renteto.parents.x.ui.IM.ui.adapter.listener.OnItemClickListener;
import com.renteto.parents.x.ui.IM.ui.presenter.GroupPresenter;
import com.renteto.parents.x.ui.IM.ui.view.GroupMembersView;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.ui.IM.utils.ConversationUtils;
import com.renteto.parents.x.ui.IM.widget.MemberPopup;
import com.renteto.parents.x.ui.IM.widget.SwitchButton;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Description   :群设置的页面
 */

public class GroupSettingActivity extends BaseMvpActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        OnItemClickListener,GroupMembersView{

    /**
     * Opens the screen with request code 0; the caller can recognise a dissolved group by the
     * result code 501 set in onGroupDissolved.
     */
    public static void start(Activity activity, Groups groups, String groupId) {
        Intent intent = new Intent(activity, GroupSettingActivity.class);
        intent.putExtra("GROUPS", groups);
        intent.putExtra("GROUP_ID",groupId);
        activity.startActivityForResult(intent, 0);
    }

    private ImageView backButton;
    private RecyclerView membersRecycler;
    private GroupMembersAdapter membersAdapter;

    private View headerView;
    private ImageView avatarView;
    private TextView groupNameView;
    private TextView createdView;
    private TextView memberCountView;
    private SwitchButton notificationSwitch;
    private SwitchButton topSwitch;

    /**
     * Null until the intent extra or showGroupInfo supplies it; the switch handlers ignore changes
     * while it is null.
     */
    private Groups group;
    /**
     * Id used for every RongIM and presenter call except the member load in showGroupInfo, which
     * uses group.id instead.
     */
    private String groupId;
    private LinearLayout dissolveLayout;
    private Button dissolveButton;
    /**
     * Built on the first dissolve tap and reused for later taps.
     */
    private ConfirmDialog dissolveDialog;
    /**
     * Replaced on each qualifying member tap so that its actions refer to the member that was
     * tapped.
     */
    private MemberPopup memberPopup;

    @Override
    protected BasePresenter createPresenter() {
        return createGroupSettingPresenter();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.apply(getActivity());
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    /**
     * Views must be bound before loading, because loadGroupData may fill the header and the
     * switches straight away.
     */
    @Override
    protected void initView() {
        bindViews();
        loadGroupData();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        membersRecycler = (RecyclerView) findViewById(R.id.rv_members);
        dissolveLayout = (LinearLayout) findViewById(R.id.ll_dissolve);
        // Hidden at first; in this class only showError makes the dissolve section visible.
        dissolveLayout.setVisibility(View.GONE);
        dissolveButton = (Button) findViewById(R.id.btn_dissolve);
        dissolveButton.setOnClickListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        membersRecycler.setLayoutManager(layoutManager);
        // The header is inflated without a parent and handed to the adapter, so the group details
        // scroll as the first row of the member list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_group_setting, null);
        avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        groupNameView = (TextView) headerView.findViewById(R.id.tv_group_name);
        createdView = (TextView) headerView.findViewById(R.id.tv_group_created);
        memberCountView = (TextView) headerView.findViewById(R.id.tv_member_count);
        notificationSwitch = (SwitchButton) headerView.findViewById(R.id.sw_group_notification);
        topSwitch = (SwitchButton) headerView.findViewById(R.id.sw_group_top);
        // Both switches share one listener, and onCheckedChanged tells them apart by view id.
        notificationSwitch.setOnCheckedChangeListener(this);
        topSwitch.setOnCheckedChangeListener(this);
        membersAdapter = new GroupMembersAdapter(getActivity());

        membersAdapter.setHeaderView(headerView);
        membersRecycler.setAdapter(membersAdapter);
        membersAdapter.setOnItemListener(this);
    }

    private void loadGroupData() {
        group = getIntent().getParcelableExtra("GROUPS");
        groupId = getIntent().getStringExtra("GROUP_ID");
        // A missing object or an empty creation time means the extra is incomplete, so the full
        // record is fetched and showGroupInfo carries on from there; otherwise the header is drawn
        // from the extra right away.
        if (group == null||TextUtils.isEmpty(group.created)) {
            ((GroupPresenter) presenter).refreshGroupInfo(groupId);
        } else {
            showGroupInfo2(group);
            loadConversationStatus();
            ((GroupPresenter) presenter).loadGroupMembers(groupId);
        }

    }

    private void loadConversationStatus() {
        // Reads the locally stored group conversation to set the pin switch; a null conversation
        // is skipped and errors leave the switch as it is.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                applyTopState((Conversation) o);
            }

            void applyTopState(Conversation conversation) {
                if (conversation != null) {
                    topSwitch.setChecked(conversation.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // DO_NOT_DISTURB turns the notification switch on and any other status turns it off;
        // errors leave it untouched.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                groupId, new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        applyNotificationState((Conversation.ConversationNotificationStatus) o);

                    }

                    void applyNotificationState(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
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

    private void showGroupInfo2(Groups group) {
        if (group != null) {
            ImageLoader.load(ParentApplication.getContext(), group.group_avatar, avatarView,
                    R.mipmap.group_header_bg, R.mipmap.group_header_bg);
            groupNameView.setText(group.group_name);
            // Puts the label meaning "created on" in front of the raw created string; no date
            // formatting is done here.
            createdView.setText("创建于 " + group.created);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    protected GroupPresenter createGroupSettingPresenter() {
        return new GroupPresenter();
    }

    @Override
    public void showGroupInfo(Groups groups) {
        this.group = groups;
        showGroupInfo2(group);
        loadConversationStatus();
        ((GroupPresenter) presenter).loadGroupMembers(group.id);
    }

    @Override
    public void showGroupMembers(List<GroupMember> members) {
        memberCountView.setText(""+members.size());
        membersAdapter.setData(members);
    }

    @Override
    public void showError() {
        dissolveLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGroupDissolved() {
        // Result code 501 with an empty intent tells the opener that the group no longer exists.
        setResult(501, new Intent());
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each switch writes its new state for this group id through ConversationUtils, but only
        // after group has been set.
        switch (buttonView.getId()) {
            case R.id.sw_group_notification:
                if (group != null) {
                    ConversationUtils.setNotification(getActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
                }
                break;
            case R.id.sw_group_top:
                if (group != null) {
                    ConversationUtils.setTop(getActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position, int type) {
        // The popup opens only for members who are not the signed-in user and whose user_type is
        // "2"; taps on yourself or on other types do nothing.
        final GroupMember member= (GroupMember) data;
        if (!UserSession.getUserId().equals(member.user_id)&&"2".equals(member.user_type)){
            memberPopup = new MemberPopup(getActivity());
            memberPopup.setMember(member);
            memberPopup.setActionListener(new MemberPopup.OnActionListener() {
                @Override
                public void onChat(String phone) {
                    // Builds a Friend from the member and starts a private RongIM chat, passing
                    // the Friend in the extras under "FRIEND".
                    Friend friend = new Friend(member);
                    Bundle extras = new Bundle();
                    extras.putParcelable("FRIEND",friend);
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                            friend.getId(), friend.getName(), extras);
                }

                @Override
                public void onHomePage(String phone) {
                    if ("2".equals(member.user_type)){
                        // The phone and merchant id are serialized to JSON and appended as
                        // page_param to the web teacher page URL, followed by the shared query
                        // parameters from ContactNameUtils.
                        PairInfo pairInfo=new PairInfo(phone,member.merchant_id);
                        String info=new Gson().toJson(pairInfo);
                        String url= ApiConfig.webviewUrl +"view/IM/teacher.html?page_param=" + info+ ContactNameUtils.getQueryParams() ;
                        TeacherHomePageActivity.start(getActivity(),url,true);
                    }
                }

                // Asks the presenter to remove this member from the group, using both the phone
                // and the member id.
                @Override
                public void onRemove(String phone) {
                    ((GroupPresenter) presenter).quitGroup(groupId,phone,member.id);
                }
            });
            showMemberPopup(view);
        }
    }

    /**
     * Shows the popup at the bottom of the window that holds the tapped view; a null popup is
     * ignored.
     */
    private void showMemberPopup( View spinner) {
        if (memberPopup!=null){
            memberPopup.showAtLocation(spinner, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dissolve:
                // The confirm dialog is built lazily. Only its positive button asks the presenter
                // to dissolve the group, and the presenter's onGroupDissolved callback then closes
                // the screen.
                if (dissolveDialog == null) {
                    dissolveDialog = new ConfirmDialog.MessageDialogBuilder()
                            .setContext(getActivity())
                            .setTitle("是否解散该群组")
                            .setPositiveText("是")
                            .setNegativeText("否")
                            .setListener(new ConfirmDialog.DialogConfirmListener() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    ((GroupPresenter) presenter).dissolveGroup(groupId);
                                    dialog.dismiss();
                                }
                            }).build();
                }
                dissolveDialog.show();
                break;
        }

    }
}
