/*
 * Shows one organization level as a single flat list, with sub-units first and then the friends
 * directly under it, both read from the first OrganizationInfo in items. getItemCount adds the two
 * list sizes, and getItemViewType marks positions below the sub-list size as type 1 and the rest
 * as type 2. onBindViewHolder maps a type 2 position back into the friend list by subtracting the
 * sub-list size. A sub-unit tap reports its DataBean with the position and 0, and a friend tap
 * reports the Friend with its friend index and 1.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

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
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.List;

public class OrganizationAdapter extends BaseRecyclerAdapter<OrganizationInfo> {
    private int currentType = 0;

    public OrganizationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 1 inflates a sub-unit row and type 2 inflates a friend row, matching the types from
        // getItemViewType.
        return viewType == 1 ? new OrganizationGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_organization_group, parent, false))
                :viewType == 2 ? new OrganizationFriendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_organization_user, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position binds from the first OrganizationInfo; later elements of items are never
        // read.
        OrganizationInfo info = items.get(0);
        if (holder instanceof OrganizationGroupViewHolder) {
            if (info.getSubList() != null && info.getSubList().size() > 0) {
                final List<OrganizationResponse.ResultBean.DataBean> list = info.getSubList();
                final OrganizationResponse.ResultBean.DataBean bean = list.get(position);
                ((OrganizationGroupViewHolder) holder).groupName.setText(bean.name);
                ((OrganizationGroupViewHolder) holder).num.setText(bean.num);

                // The spacer under the last sub-unit row shows only when friend rows follow it; it
                // is set back to GONE in every other case because holders are recycled.
                if (position == list.size() - 1 && (info.getFriends() != null && info.getFriends().size() > 0))
                    ((OrganizationGroupViewHolder) holder).spaceView.setVisibility(View.VISIBLE);
                else
                    ((OrganizationGroupViewHolder) holder).spaceView.setVisibility(View.GONE);

                ((OrganizationGroupViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A sub-unit whose num equals the text "0" ignores taps; any other value,
                        // null included, reaches the listener.
                        if (!"0".equals(bean.num))
                            listener.onItemClick(((OrganizationGroupViewHolder) holder).container, bean, position, 0);
                    }
                });
            }

        } else if (holder instanceof OrganizationFriendViewHolder) {
            // Friend rows bind only when the friend list is non-empty, and their label falls back
            // to the phone number when the name is null or empty.
            if (info.getFriends() != null && info.getFriends().size() > 0) {
                // Friend index is the position minus the group count: with 3 groups, position 5
                // reads friend 2. A null sub-list counts as zero groups.
                final int groupCount = info.getSubList() == null ? 0 : info.getSubList().size();
                final Friend friend = info.getFriends().get(position - groupCount);

                ((OrganizationFriendViewHolder) holder).userName.setText(TextUtils.isEmpty(friend.getName()) ? friend.getPhone() : friend.getName());
                ImageLoader.load(context, friend.getPortraitUri(), ((OrganizationFriendViewHolder) holder).avatar, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);

                ((OrganizationFriendViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the index into the friend list rather than the adapter position,
                        // with 1 as the last argument to mark a friend tap.
                        listener.onItemClick(((OrganizationFriendViewHolder) holder).container, friend, position - groupCount, 1);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int groupNum = 0;
        int friendNum = 0;

        // No OrganizationInfo means no rows; a null sub-list or friend list counts as zero, so 3
        // sub-units and 4 friends give a count of 7.
        if (items == null || items.size() == 0)
            return 0;

        if (items.get(0).getSubList() != null)
            groupNum = items.get(0).getSubList().size();
        if (items.get(0).getFriends() != null)
            friendNum = items.get(0).getFriends().size();

        return groupNum + friendNum;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 sub-units, positions 0 to 2 are type 1 and positions from 3 on are type 2; a null
        // sub-list makes every position type 2, and an empty items list gives -1.
        return items == null || items.size() <= 0 ? -1 : items.get(0).getSubList() == null || items.get(0).getSubList().size() <= position ? 2 : 1;
    }

    /**
     * Holds the views of a friend row; its RelativeLayout container receives the click listener.
     */
    private static class OrganizationFriendViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private SelectableRoundedImageView avatar;  //成员头像
        private TextView userName;  //成员名字

        public OrganizationFriendViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            userName = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

    private static class OrganizationGroupViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView groupName;  //群组名字
        private TextView num;  //人数
        private View spaceView;

        public OrganizationGroupViewHolder(View itemView) {
            super(itemView);

            groupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            spaceView = itemView.findViewById(R.id.view_space);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
        }
    }

}
