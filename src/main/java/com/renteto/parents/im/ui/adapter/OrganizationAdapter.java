/*
 * Flattens the first OrganizationInfo in items into one list, with its sub-groups first and then
 * its users; any further entries in items are ignored. getItemViewType and getItemCount derive the
 * layout from the sizes of those two lists. onBindViewHolder maps a position back to a sub-group
 * or, after subtracting the sub-group count, to a user. Taps on sub-groups report the group with
 * code 0, and taps on users report the Friend with its index in the user list and code 1.
 */
package com.renteto.parents.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.im.R;
import com.renteto.parents.im.entity.OrganizationInfo;
import com.renteto.parents.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.g_2;

import java.util.List;

public class OrganizationAdapter extends BaseRecyclerAdapter<OrganizationInfo> {
    private int mode = 0;

    public OrganizationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_group, parent, false);
            return new OrgGroupViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_user, parent, false);
            return new OrgUserViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding needs items to be non-empty, which holds whenever getItemCount returned a
        // non-zero count.
        OrganizationInfo info = items.get(0);
        if (holder instanceof OrgGroupViewHolder) {
            if (info.getSublist() != null && info.getSublist().size() > 0) {
                List<OrganizationResponse.ResultBean.DataBean> sublist = info.getSublist();
                final OrganizationResponse.ResultBean.DataBean dataBean = sublist.get(position);
                ((OrgGroupViewHolder) holder).groupNameText.setText(dataBean.name);
                ((OrgGroupViewHolder) holder).numText.setText(dataBean.num);
                // The spacer shows only under the last sub-group and only when user rows follow,
                // separating the two sections. For example, 3 groups and 2 users show it at
                // position 2.
                if (position == sublist.size() - 1 && info.getUser_info() != null && info.getUser_info().size() > 0) {
                    ((OrgGroupViewHolder) holder).spaceView.setVisibility(View.VISIBLE);
                } else {
                    ((OrgGroupViewHolder) holder).spaceView.setVisibility(View.GONE);
                }
                ((OrgGroupViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sub-groups whose num text is exactly "0" ignore taps.
                        if (!"0".equals(dataBean.num)) {
                            itemClickListener.onItemClick(((OrgGroupViewHolder) holder).container, dataBean, position, 0);
                        }
                    }
                });
            }
        } else if (holder instanceof OrgUserViewHolder) {
            if (info.getUser_info() != null && info.getUser_info().size() > 0) {
                // users are listed after the sub-groups
                final int subSize = info.getSublist() == null ? 0 : info.getSublist().size();
                // With 3 sub-groups, position 4 maps to user index 1. Each user_info entry is cast
                // to Friend, so any other type throws ClassCastException here.
                final Friend friend = (Friend) info.getUser_info().get(position - subSize);
                ((OrgUserViewHolder) holder).nameText.setText(TextUtils.isEmpty(friend.getName()) ? friend.getPhone() : friend.getName());
                g_2.c(context).a(friend.getPortraitUri()).j().a(R.mipmap.de_default_portrait).b(R.mipmap.de_default_portrait).a(((OrgUserViewHolder) holder).avatar);
                ((OrgUserViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the group click, the position reported here is the index within
                        // the user list, not the adapter position.
                        itemClickListener.onItemClick(((OrgUserViewHolder) holder).container, friend, position - subSize, 1);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // No OrganizationInfo means no rows, and a null sub-list or user list counts as zero.
        if (items == null || items.size() == 0) {
            return 0;
        }
        int subSize = 0;
        int userSize = 0;
        if (items.get(0).getSublist() != null) {
            subSize = items.get(0).getSublist().size();
        }
        if (items.get(0).getUser_info() != null) {
            userSize = items.get(0).getUser_info().size();
        }
        // For example, 3 sub-groups and 2 users give 5 rows.
        return subSize + userSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0) {
            // Positions below the sub-group count are group rows (type 1), and everything after is
            // a user row (type 2). For example, with 3 groups, positions 0 to 2 are type 1 and 3
            // to 4 are type 2.
            if (items.get(0).getSublist() != null && items.get(0).getSublist().size() > position) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return -1;
        }
    }

    /**
     * Caches the container, avatar and name views of a user row.
     */
    private static class OrgUserViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private SelectableRoundedImageView avatar;
        private TextView nameText;

        public OrgUserViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

    private static class OrgGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView groupNameText;
        private TextView numText;
        private View spaceView;
        private RelativeLayout container;

        public OrgGroupViewHolder(View itemView) {
            super(itemView);
            groupNameText = (TextView) itemView.findViewById(R.id.tv_group_name);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            spaceView = itemView.findViewById(R.id.view_space);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
        }
    }
}
