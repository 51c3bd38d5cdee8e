/*
 * Shows a plain list of Friend rows from the items given to setData, each with a display name and
 * a portrait; rows here get no click handling.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

public class CreateGroupMembersAdapter extends BaseRecyclerAdapter<Friend> {
    public CreateGroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every position gets a MemberViewHolder inflated from
        // item_create_group_member.
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_create_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {
            // The row label comes from ContactNameUtils, which is given the name, phone and user
            // type together.
            Friend friend = items.get(position);
            ((MemberViewHolder) holder).name.setText(ContactNameUtils.getDisplayName(friend.getName(), friend.getPhone(), friend.getUserType()));
            // The default portrait resource is passed as both fallback arguments of
            // ImageLoader.load.
            ImageLoader.load(context, friend.getPortraitUri(), ((MemberViewHolder) holder).avatar, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);
        }
    }

    /**
     * Caches the avatar and name views found in the row layout, so binding does no repeated
     * lookups.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;  //头像
        private TextView name;  //姓名

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
