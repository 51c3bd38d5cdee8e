/*
 * A chat input plugin that sends a contact card. onClick opens OrganizationActivity in
 * card-selection mode with request code 95. A result with code 94 carrying a Friend is turned into
 * a ContactMessageWithUser and sent as "JY:CardMsg" through the conversation fragment's message
 * sender. onActivityResult reuses the fragment captured in onClick, so a click from a
 * ConversationFragment must come first.
 */
package com.renteto.parents.x.ui.IM.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.entity.ChatSender;
import com.renteto.parents.x.ui.IM.entity.ContactMessageWithUser;
import com.renteto.parents.x.ui.IM.ui.activity.OrganizationActivity;
import com.renteto.parents.x.ui.IM.ui.fragment.ConversationFragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class ContactPluginModule implements IPluginModule {

    /**
     * Captured in onClick and read again in onActivityResult.
     */
    private ConversationFragment fragment;
    /**
     * Kept across calls; assigned only when the token table holds exactly one row, and not cleared
     * afterwards.
     */
    private RongToken rongToken;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_contact_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_contact);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (currentFragment instanceof ConversationFragment) {
            fragment = ((ConversationFragment) currentFragment);
        }
        // If no ConversationFragment has ever been captured, fragment is null here.
        Intent intent = new Intent(fragment.getActivity(), OrganizationActivity.class);
        intent.putExtra("TITLE", currentFragment.getString(R.string.organization));
        intent.putExtra("SELECT_CARD", true);
        // 95 is the request code that onActivityResult checks for.
        extension.startActivityForPluginResult(intent, 95, this);
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 95 && resultCode == 94) {
            Friend friend = data.getParcelableExtra("FRIEND");
            if (friend != null) {
                List<RongToken> list = DaoSessionHelper.getDaoSession().getRongTokenDao().loadAll();
                // With zero or several stored tokens, any earlier value is kept; on first use that
                // leaves it null, so nothing is sent.
                if (list.size() == 1) {
                    rongToken = list.get(0);
                }
                if (rongToken != null) {
                    ChatSender sender = fragment.getMessageSender().getSender();
                    ContactMessageWithUser messageData = new ContactMessageWithUser(friend.getId(), friend.getName(),
                            friend.getPortraitUri(), RongIMClient.getInstance().getCurrentUserId(),
                            sender.getName(), ApiInitializer.getClientId(), "", sender);
                    // The stored token's user id is passed as the sender, together with the
                    // fragment's target id and friend.
                    fragment.getMessageSender().sendMessage(rongToken.getUserId(), fragment.getTargetId(), "JY:CardMsg", messageData, fragment.getFriend());
                }
            }
        }
    }
}
