/*
 * Lists group members under an optional header view: position 0 belongs to the header and
 * positions 1 onward to members. View types tie this together: 0 wraps the view given to
 * setHeaderView, 1 binds a member row, and 2 puts an empty view at position 0 when no header is
 * set. Each member row shows a display name, an avatar, a children line only on the signed-in
 * user's own row, and a manager badge, and it reports taps to the shared listener. The header
 * holder wraps whichever view is set when that holder is created, and setHeaderView triggers no
 * refresh by itself.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.ui.adapter.holder.ItemViewHolder;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.UserSession;

public class GroupMembersAdapter extends BaseRecyclerAdapter<GroupMember> {
    /**
     * Stays null until setHeaderView is called; getItemViewType checks it to choose between the
     * header and the empty view at position 0.
     */
    private View headerView;

    public GroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the header view and type 1 inflates a member row; any other type wraps an
        // empty view that fills the header slot when no header view is set.
        return viewType == 0 ? new ItemViewHolder(headerView) : viewType == 1 ? new GroupMemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_members, parent, false)) : new ItemViewHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupMemberViewHolder) {
            // The member index is the position minus one because the header takes slot 0, so
            // position 3 reads member 2.
            final GroupMember member = items.get(position == 0 ? position : position -1);
            ((GroupMemberViewHolder) holder).name.setText(ContactNameUtils.getDisplayName(member.user_name, "", member.user_type));

            // The children line shows only on the signed-in user's own row and only when students
            // is non-empty; otherwise it is hidden and cleared so a recycled row keeps no other
            // member's text.
            if (member.user_id.equals(UserSession.getUserId()) && !TextUtils.isEmpty(member.students)) {
                ((GroupMemberViewHolder) holder).child.setVisibility(View.VISIBLE);
                ((GroupMemberViewHolder) holder).child.setText("孩子：" + member.students);
            } else {
                ((GroupMemberViewHolder) holder).child.setVisibility(View.GONE);
                ((GroupMemberViewHolder) holder).child.setText("");
            }

            ImageLoader.load(context, member.user_avatar, ((GroupMemberViewHolder) holder).avatar, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);
            // Only duty_type "1" shows the manager badge; every other value, null included, hides
            // it.
            if ("1".equals(member.duty_type))
                ((GroupMemberViewHolder) holder).manager.setVisibility(View.VISIBLE);
            else if ("3".equals(member.duty_type))
                ((GroupMemberViewHolder) holder).manager.setVisibility(View.GONE);
            else
                ((GroupMemberViewHolder) holder).manager.setVisibility(View.GONE);

            ((GroupMemberViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position is the adapter position counting the header, not the
                    // index into items.
                    listener.onItemClick(((GroupMemberViewHolder) holder).container,member,position, 0);
                }
            });
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        // One slot more than the member count, for the header or the empty view, so an empty
        // member list still yields one row.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (0) only when a header view exists, otherwise an empty slot (2);
        // every later position is a member row (1).
        return  position == 0 && headerView != null ? 0 : position > 0 ? 1 : 2;
    }

    private static class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;  //成员头像
        private TextView name;  //成员名字
        private TextView child; //孩子名字
        private TextView manager;
        private LinearLayout container;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            child = (TextView) itemView.findViewById(R.id.tv_child);
            manager = (TextView) itemView.findViewById(R.id.tv_manager);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }

}
