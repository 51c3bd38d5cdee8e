/*
 * Lists groups with a name, an avatar and a type badge, and reports a tap on a row's container to
 * the shared listener along with the group, its position and 0 as the last argument. Group avatars
 * load through the application context rather than the adapter's context, with the default group
 * image as both fallbacks.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;

public class GroupListAdapter extends BaseRecyclerAdapter<Groups> {

    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupViewHolder) {
            final Groups group = items.get(position);
            ((GroupViewHolder) holder).groupName.setText(group.group_name);
            // Uses ParentApplication.getContext() for this load instead of the adapter's own
            // context.
            ImageLoader.load(ParentApplication.getContext(), group.group_avatar, ((GroupViewHolder) holder).avatar, R.mipmap.default_groups, R.mipmap.default_groups);
            ((GroupViewHolder) holder).typeMark.setVisibility(View.VISIBLE);
            // The badge was set VISIBLE just above so that a recycled holder hidden for an earlier
            // group shows again; type "1" shows 内部, "2" shows 班级, and any other value, null
            // included, hides it.
            if ("1".equals(group.type)) //内部群
                ((GroupViewHolder) holder).typeMark.setText("内部");
            else if ("2".equals(group.type))//班级群
                ((GroupViewHolder) holder).typeMark.setText("班级");
            else
                ((GroupViewHolder) holder).typeMark.setVisibility(View.GONE);


            ((GroupViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener is set anew on every bind and captures that bind's group and
                    // position, so a tap reports the values from the most recent bind of the row.
                    listener.onItemClick(((GroupViewHolder) holder).container, group, position, 0);
                }
            });

        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;  //群头像
        private TextView groupName; //群名称
        private TextView typeMark;  //类型，内部、班级
        private LinearLayout container;

        public GroupViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            groupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            typeMark = (TextView) itemView.findViewById(R.id.tv_type_mark);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
