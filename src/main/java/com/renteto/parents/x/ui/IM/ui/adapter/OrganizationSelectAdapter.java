/*
 * Lays out the same flat list as OrganizationAdapter: the sub-units of the first OrganizationInfo
 * come first, then its friends, and a friend's index is the position minus the sub-list size. Each
 * friend row has a checkbox whose state is read from SelectedFriends on every bind, and the
 * adapter also writes that state onto the Friend as "1" or "2" through setIsSelect. The checkbox
 * gets no listener here. A row tap goes to the shared listener with the friend index and 1, and
 * the checkbox is redrawn from SelectedFriends on the next bind. Sub-unit taps report the DataBean
 * with its position and 0.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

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
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.entity.OrganizationInfo;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.List;

public class OrganizationSelectAdapter extends BaseRecyclerAdapter<OrganizationInfo> {
    private int currentType = 0;

    public OrganizationSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 1 inflates a sub-unit row and type 2 inflates a friend row with a checkbox from
        // item_organization_user_select.
        return viewType == 1 ? new OrganizationGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_organization_group, parent, false))
                :viewType == 2 ? new SelectOrganizationFriendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_organization_user_select, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first OrganizationInfo in items is read, for every position.
        OrganizationInfo info = items.get(0);
        if (holder instanceof OrganizationGroupViewHolder) {
            if (info.getSubList() != null && info.getSubList().size() > 0) {
                final List<OrganizationResponse.ResultBean.DataBean> list = info.getSubList();
                final OrganizationResponse.ResultBean.DataBean bean = list.get(position);
                ((OrganizationGroupViewHolder) holder).groupName.setText(bean.name);
                ((OrganizationGroupViewHolder) holder).num.setText(bean.num);

                // The spacer under the last sub-unit row shows only when friend rows follow it,
                // and it is reset to GONE otherwise because holders are recycled.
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

        } else if (holder instanceof SelectOrganizationFriendViewHolder) {
            if (info.getFriends() != null && info.getFriends().size() > 0) {
                // Friend index is the position minus the group count: with 2 groups, position 4
                // reads friend 2. A null sub-list counts as zero groups.
                final int groupNum = info.getSubList() == null ? 0 : info.getSubList().size();
                final Friend friend = info.getFriends().get(position - groupNum);

                // The selection is kept in SelectedFriends, not in the holder, so a recycled row
                // is re-checked from it on each bind. The Friend's own flag is overwritten with
                // "1" when it is selected and "2" when it is not.
                if (SelectedFriends.isSelected(friend)) {
                    friend.setIsSelect("1");
                    ((SelectOrganizationFriendViewHolder) holder).checkBox.setChecked(true);
                } else {
                    friend.setIsSelect("2");
                    ((SelectOrganizationFriendViewHolder) holder).checkBox.setChecked(false);
                }

                ((SelectOrganizationFriendViewHolder) holder).userName.setText(ContactNameUtils.getDisplayName(friend.getName(), friend.getPhone(), friend.getUserType()));
                ImageLoader.load(context, friend.getPortraitUri(), ((SelectOrganizationFriendViewHolder) holder).avatar, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);

                ((SelectOrganizationFriendViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the friend index, not the adapter position: with 2 sub-units, a
                        // tap on position 4 reports 2, and the last argument 1 marks a friend tap.
                        listener.onItemClick(((SelectOrganizationFriendViewHolder) holder).container, friend, position - groupNum, 1);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int groupNum = 0;
        int friendNum = 0;

        // No OrganizationInfo means no rows; a null sub-list or friend list counts as zero, so 2
        // sub-units and 5 friends give a count of 7.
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
        // With 2 sub-units, positions 0 and 1 are type 1 and positions from 2 on are type 2; a
        // null sub-list makes every position type 2, and an empty items list gives -1.
        return items == null || items.size() <= 0 ? -1 : items.get(0).getSubList() == null || items.get(0).getSubList().size() <= position ? 2 : 1;
    }

    /**
     * Holds the views of a friend row, including its checkbox; the LinearLayout container receives
     * the tap listener.
     */
    private static class SelectOrganizationFriendViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private SelectableRoundedImageView avatar;  //成员头像
        private TextView userName;  //成员名字
        private CheckBox checkBox;

        public SelectOrganizationFriendViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.ll_organization);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            userName = (TextView) itemView.findViewById(R.id.tv_user_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_select_friend);
        }
    }

    /**
     * Holds the views of a sub-unit row, including the spacer that separates the last sub-unit
     * from the friend rows.
     */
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
