/*
 * Shows the other person in a private chat, plus two switches for that conversation: pin to top
 * and do not disturb. initView fills the header from the Friend extra and asks the IM SDK for the
 * current pin and notification state. Each switch gets its listener only inside its callback,
 * after its initial state is set. From then on, onCheckedChanged writes each user toggle back
 * through ConversationUtils.
 */
package com.renteto.parents.x.ui.IM.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.presenter.ChatSettingsPresenter;
import com.renteto.parents.x.ui.IM.ui.view.PlaceholderView;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.ui.IM.utils.ConversationUtils;
import com.renteto.parents.x.ui.IM.widget.SwitchButton;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 私聊设置：对方的头像与名字，置顶聊天与消息免打扰
 */
public class FriendSettingActivity extends BaseMvpActivity implements PlaceholderView, CompoundButton.OnCheckedChangeListener {

    /**
     * friend may be null; the page then shows targetId as the name.
     */
    public static void start(Activity activity, Friend friend, String targetId) {
        Intent intent = new Intent(activity, FriendSettingActivity.class);
        intent.putExtra("FRIEND", friend);
        intent.putExtra("TARGET_ID", targetId);
        activity.startActivity(intent);
    }

    /**
     * Conversation id used by every read and write on this page.
     */
    private String targetId;
    private SwitchButton topSwitch;
    private SwitchButton notificationSwitch;

    @Override
    protected BasePresenter createPresenter() {
        return new ChatSettingsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected void initView() {
        setTitle(R.string.im_friend_setting);
        Friend friend = getIntent().getParcelableExtra("FRIEND");
        targetId = getIntent().getStringExtra("TARGET_ID");
        TextView nameView = (TextView) findViewById(R.id.tv_name);
        ImageView avatarView = (ImageView) findViewById(R.id.iv_avatar);
        topSwitch = (SwitchButton) findViewById(R.id.sw_friend_top);
        notificationSwitch = (SwitchButton) findViewById(R.id.sw_friend_notification);
        if (friend != null) {
            // An empty name falls back to role plus phone tail; for example, a parent with no name
            // shows 家长 followed by the last four digits.
            nameView.setText(ContactNameUtils.getDisplayName(friend.getName(), friend.getPhone(), friend.getUserType()));
            ImageLoader.load(this, friend.getPortraitUri(), avatarView, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);
        } else {
            nameView.setText(targetId);
        }
        // Attaching the listener only after setChecked keeps the initial state from being written
        // straight back through ConversationUtils as if the user had toggled it.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null result leaves the switch at its layout default, but the switch is still
                // made active.
                if (conversation != null) {
                    topSwitch.setChecked(conversation.isTop());
                }
                topSwitch.setOnCheckedChangeListener(FriendSettingActivity.this);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error the switch keeps its default yet still becomes active, so the user can
                // still set it.
                topSwitch.setOnCheckedChangeListener(FriendSettingActivity.this);
            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Only DO_NOT_DISTURB turns the switch on; any other status shows it off.
                        notificationSwitch.setChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        notificationSwitch.setOnCheckedChangeListener(FriendSettingActivity.this);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        notificationSwitch.setOnCheckedChangeListener(FriendSettingActivity.this);
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the source view decides which setting changes;
        // both use the private conversation type.
        if (buttonView == topSwitch) {
            ConversationUtils.setTop(this, Conversation.ConversationType.PRIVATE, targetId, isChecked);
        } else if (buttonView == notificationSwitch) {
            ConversationUtils.setNotification(this, Conversation.ConversationType.PRIVATE, targetId, isChecked);
        }
    }
}
