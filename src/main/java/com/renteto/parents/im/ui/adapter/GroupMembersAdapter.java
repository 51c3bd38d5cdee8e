/*
 * Shows group members below one extra slot at position 0, which holds the caller's header view
 * when one is set and an empty view otherwise. Each member row shows a display name and an avatar.
 * A manager mark appears only for duty type "1", and the children's names appear only for the
 * signed-in user. A tap passes the member and its adapter position to the item click listener.
 */
package com.renteto.parents.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.im.R;
import com.renteto.parents.im.ui.adapter.holder.HeaderViewHolder;
import com.renteto.parents.im.utils.AuthUrlParams;
import com.renteto.parents.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.CurrentUser;
import com.bumptech.glide.g_2;

public class GroupMembersAdapter extends BaseRecyclerAdapter<GroupMember> {

    /**
     * Position 0 gets the header type only while this is non-null; otherwise it gets type 2 and an
     * empty View. The same view instance is wrapped each time, not inflated.
     */
    private View headerView;

    public GroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_group_members, parent, false);
            return new GroupMemberViewHolder(view);
        } else {
            // Type 2 means position 0 with no header, which gets a bare empty View so the slot
            // still exists.
            return new HeaderViewHolder(new View(context));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupMemberViewHolder) {
            // position 0 is taken by the header view
            final GroupMember member = items.get(position == 0 ? position : position - 1);
            ((GroupMemberViewHolder) holder).nameText.setText(AuthUrlParams.displayName(member.user_name, "", member.user_type));
            // The children line appears only on the current user's row and only when its students
            // text is non-empty. Every other row hides it, so a recycled row does not keep it.
            if (member.user_id.equals(CurrentUser.getUserId()) && !TextUtils.isEmpty(member.students)) {
                ((GroupMemberViewHolder) holder).childText.setVisibility(View.VISIBLE);
                ((GroupMemberViewHolder) holder).childText.setText("孩子：" + member.students);
            } else {
                ((GroupMemberViewHolder) holder).childText.setVisibility(View.GONE);
            }
            g_2.c(context).a(member.user_avatar).j().a(R.mipmap.de_default_portrait).b(R.mipmap.de_default_portrait).a(((GroupMemberViewHolder) holder).avatar);
            // Only duty type "1" shows the manager mark; "3" and any other value hide it.
            if ("1".equals(member.duty_type)) {
                ((GroupMemberViewHolder) holder).managerText.setVisibility(View.VISIBLE);
            } else if ("3".equals(member.duty_type)) {
                ((GroupMemberViewHolder) holder).managerText.setVisibility(View.GONE);
            } else {
                ((GroupMemberViewHolder) holder).managerText.setVisibility(View.GONE);
            }
            ((GroupMemberViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position passed on still counts the header slot, so it is one more than
                    // the member's index in items.
                    itemClickListener.onItemClick(((GroupMemberViewHolder) holder).container, member, position, 0);
                }
            });
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the member count for the position-0 slot, even with no
        // members. For example, 3 members give 4 rows, and position 2 binds member index 1.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null) {
            return 0;
        }
        // Any position after the slot is a member row, whether or not a header is set.
        if (position > 0) {
            return 1;
        }
        return 2;
    }

    private static class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;
        private TextView nameText;
        private TextView childText;
        private TextView managerText;
        private LinearLayout container;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            childText = (TextView) itemView.findViewById(R.id.tv_child);
            managerText = (TextView) itemView.findViewById(R.id.tv_manager);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
