/*
 * Uses the same flattened layout as the organization list, sub-groups then users, read from the
 * first OrganizationInfo only, but user rows carry a check box that mirrors FriendSelection. On
 * each bind, a user's selected state is read from FriendSelection and written both to the check
 * box and to the Friend's isSelect field, "1" for selected and "2" otherwise. Taps are only
 * reported to the item click listener, which receives the Friend, its index in the user list and
 * code 1.
 */
package com.renteto.parents.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.im.R;
import com.renteto.parents.im.selection.FriendSelection;
import com.renteto.parents.im.entity.OrganizationInfo;
import com.renteto.parents.im.utils.AuthUrlParams;
import com.renteto.parents.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.g_2;

import java.util.List;

public class OrganizationSelectAdapter extends BaseRecyclerAdapter<OrganizationInfo> {
    private int mode = 0;

    public OrganizationSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_group, parent, false);
            return new SelectGroupViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_user_select, parent, false);
            return new SelectUserViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the first OrganizationInfo is read. Items must be non-empty, as they are whenever
        // getItemCount is non-zero.
        OrganizationInfo info = items.get(0);
        if (holder instanceof SelectGroupViewHolder) {
            if (info.getSublist() != null && info.getSublist().size() > 0) {
                List<OrganizationResponse.ResultBean.DataBean> sublist = info.getSublist();
                final OrganizationResponse.ResultBean.DataBean dataBean = sublist.get(position);
                ((SelectGroupViewHolder) holder).groupNameText.setText(dataBean.name);
                ((SelectGroupViewHolder) holder).numText.setText(dataBean.num);
                // The spacer appears under the last sub-group only when user rows follow. For
                // example, with 2 groups and 4 users it shows at position 1.
                if (position == sublist.size() - 1 && info.getUser_info() != null && info.getUser_info().size() > 0) {
                    ((SelectGroupViewHolder) holder).spaceView.setVisibility(View.VISIBLE);
                } else {
                    ((SelectGroupViewHolder) holder).spaceView.setVisibility(View.GONE);
                }
                ((SelectGroupViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sub-groups whose num text is exactly "0" ignore taps. Others report the
                        // group, its adapter position and code 0.
                        if (!"0".equals(dataBean.num)) {
                            itemClickListener.onItemClick(((SelectGroupViewHolder) holder).container, dataBean, position, 0);
                        }
                    }
                });
            }
        } else if (holder instanceof SelectUserViewHolder) {
            if (info.getUser_info() != null && info.getUser_info().size() > 0) {
                // users are listed after the sub-groups
                final int subSize = info.getSublist() == null ? 0 : info.getSublist().size();
                // Users start after the sub-groups: with 2 groups, position 5 reads user index 3.
                // Each user_info entry is cast to Friend.
                final Friend friend = (Friend) info.getUser_info().get(position - subSize);
                // Selection state lives in FriendSelection, not in the row, so every bind takes
                // one of the two branches. A recycled row's check box is always overwritten, and
                // the Friend's isSelect is brought in line with it.
                if (FriendSelection.isSelected(friend)) {
                    friend.setIsSelect("1");
                    ((SelectUserViewHolder) holder).selectBox.setChecked(true);
                } else {
                    friend.setIsSelect("2");
                    ((SelectUserViewHolder) holder).selectBox.setChecked(false);
                }
                ((SelectUserViewHolder) holder).nameText.setText(AuthUrlParams.displayName(friend.getName(), friend.getPhone(), friend.getUserType()));
                g_2.c(context).a(friend.getPortraitUri()).j().a(R.mipmap.de_default_portrait).b(R.mipmap.de_default_portrait).a(((SelectUserViewHolder) holder).avatar);
                ((SelectUserViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the index within the user list, not the adapter position, with
                        // code 1.
                        itemClickListener.onItemClick(((SelectUserViewHolder) holder).container, friend, position - subSize, 1);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null items list yields no rows, and a null sub-list or user list counts as
        // zero.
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
        // For example, 2 sub-groups and 4 users give 6 rows.
        return subSize + userSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0) {
            // Positions inside the sub-group list are type 1 and everything after is type 2. With
            // no items the type is -1, for which onCreateViewHolder returns null.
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
     * Holds the container, avatar, name and check box of a selectable user row. Its container is
     * cast to LinearLayout, while the group row's is cast to RelativeLayout.
     */
    private static class SelectUserViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private SelectableRoundedImageView avatar;
        private TextView nameText;
        private CheckBox selectBox;

        public SelectUserViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_organization);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            selectBox = (CheckBox) itemView.findViewById(R.id.cb_select_friend);
        }
    }

    /**
     * Caches the views of a sub-group row, inflated from the same layout the plain organization
     * list uses.
     */
    private static class SelectGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView groupNameText;
        private TextView numText;
        private View spaceView;
        private RelativeLayout container;

        public SelectGroupViewHolder(View itemView) {
            super(itemView);
            groupNameText = (TextView) itemView.findViewById(R.id.tv_group_name);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            spaceView = itemView.findViewById(R.id.view_space);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
        }
    }
}
