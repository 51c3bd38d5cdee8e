/*
 * Shows a flat list of Friend rows with a single view type, each row holding a display name and an
 * avatar. Rows come from replaceItems in the base class, and no click handling is attached.
 */
package com.renteto.parents.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.im.R;
import com.renteto.parents.im.utils.AuthUrlParams;
import com.renteto.parents.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.g_2;

public class CreateGroupMembersAdapter extends BaseRecyclerAdapter<Friend> {

    public CreateGroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it to the parent, because the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_group_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MemberViewHolder) {
            Friend friend = items.get(position);
            ((MemberViewHolder) holder).nameText.setText(AuthUrlParams.displayName(friend.getName(), friend.getPhone(), friend.getUserType()));
            g_2.c(context).a(friend.getPortraitUri()).j().a(R.mipmap.de_default_portrait).b(R.mipmap.de_default_portrait).a(((MemberViewHolder) holder).avatar);
        }
    }

    /**
     * Looks up the avatar and name views once per inflated row, so rebinding a recycled row needs
     * no further lookups.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;
        private TextView nameText;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
