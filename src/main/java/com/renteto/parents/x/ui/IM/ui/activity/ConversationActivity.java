package com.renteto.parents.x.ui.IM.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.StatusBarHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.fragment.ConversationFragment;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.widget.ToolbarWrapper;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends FragmentActivity {
    private ConversationFragment conversationFragment;
    private ToolbarWrapper toolbar;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Friend friend;
    private Groups group;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // The white status bar colour is applied only when switching the status bar to light mode
        // succeeds.
        if (StatusBarHelper.setLightMode(this, true)) {
            StatusBarHelper.setStatusBarColor(this, R.color.white);
        }
        initToolbar();
        initData();
    }

    private void initToolbar() {
        toolbar = (ToolbarWrapper) findViewById(R.id.toolbar);
        toolbar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // conversationType is set by initData, which onCreate runs right after
                // initToolbar, so it is set before any click can arrive.
                if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    FriendSettingActivity.start(ConversationActivity.this, friend, targetId);
                } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                    GroupSettingActivity.start(ConversationActivity.this, group, targetId);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationActivity.this.finish();
            }
        });
        conversationFragment = new ConversationFragment();
    }


    private void initData() {
        Intent intent = getIntent();
        // The launching Intent must carry a data URI; getData() is dereferenced with no null
        // check.
        targetId = intent.getData().getQueryParameter("targetId");//获取会话的聊天对象ID
        title = intent.getData().getQueryParameter("title");//获取会话标题
        // Locale.US keeps upper-casing independent of the device language; for example, a path
        // ending in "private" gives PRIVATE. A segment that matches no ConversationType makes
        // valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));//获取会话类型
        Bundle bundle = intent.getExtras();
        if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
            // When extras are present, a private chat expects a Friend under "FRIEND", because it
            // is dereferenced at once.
            if (bundle != null) {
                friend = bundle.getParcelable("FRIEND");
                // Loads the friend's display name and avatar URL into RongIM's user cache so the
                // conversation shows them.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getId(), ContactNameUtils.getDisplayName(friend.getName(), "", friend.getUserType()), Uri.parse(ContactNameUtils.getAvatarUrl(friend.getPortraitUri()))));
            } else {
                // With no extras, the friend is looked up by target id through
                // ContactNameUtils.findFriend.
                friend = ContactNameUtils.findFriend(targetId);
            }
        } else if (Conversation.ConversationType.GROUP.equals(conversationType)) {
            if (bundle != null) {
                group = bundle.getParcelable("GROUPS");
                RongIM.getInstance().refreshGroupInfoCache(new Group(group.id, group.group_name, Uri.parse(group.getGroup_avatar())));
            } else {
                // This local Group hides the group field, which is why the next line assigns
                // through this.group; a null portrait becomes an empty avatar string.
                Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                if (group != null) {
                    this.group = new Groups(group.getId(), group.getName(), group.getPortraitUri() == null ? "" : group.getPortraitUri().toString());
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }
        }
        loadTitle(conversationType, targetId);
        showConversation(conversationType, targetId);

    }

    private void loadTitle(Conversation.ConversationType conversationType, String fromId) {
        if (conversationType != null) {
            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                setPrivateTitle(fromId);
            } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                setGroupTitle(fromId);
            }
        }
    }


    private void showConversation(Conversation.ConversationType conversation, String targetId) {
        conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(conversation.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransacton = fm.beginTransaction();
        fragmentTransacton.add(R.id.rong_content, conversationFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // such an add can be lost on restore.
        fragmentTransacton.commitAllowingStateLoss();
    }


    /**
     * 获取聊天对象 Title
     */
    private void setPrivateTitle(String friendId) {
        // If the title is empty, the raw friend id is shown. If it is the literal text "null",
        // RongIM's cached user name is used, and the toolbar stays unchanged when none is cached.
        // Otherwise the title is shown as given.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("null")) {
                if (!TextUtils.isEmpty(friendId)) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(friendId);
                    if (userInfo != null) {
                        setCenterTitle(userInfo.getName());
                    }
                }
            } else {
                setCenterTitle(title);
            }
        } else {
            setCenterTitle(friendId);
        }
    }

    /**
     * 获取群组的 Title
     */
    private void setGroupTitle(String groupId) {
        // Groups get no cache lookup: the title if it is non-empty, otherwise the group id.
        if (!TextUtils.isEmpty(title)) {
            setCenterTitle(title);
        } else {
            setCenterTitle(groupId);
        }
    }


    private void setCenterTitle(String title) {
        toolbar.setCenterTitle(title);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_UP with a focused view, the soft keyboard is hidden and the event is reported
        // as handled when hiding succeeded; every other event goes to the default handling.
        if (this.getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity returning 501 closes the conversation as well, whatever the request
        // code.
        if (resultCode == 501) {
            finish();
        }
    }
}
