/*
 * Lists groups with a name, an avatar and a type label, and passes each tapped row's group and
 * position to the shared item click listener. Types "1" and "2" each map to a fixed label. Any
 * other type, null included, hides the label.
 */
package com.renteto.parents.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.im.R;
import com.renteto.parents.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.g_2;

public class GroupListAdapter extends BaseRecyclerAdapter<Groups> {

    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupViewHolder) {
            final Groups item = items.get(position);
            ((GroupViewHolder) holder).groupNameText.setText(item.group_name);
            // Avatar loading starts from ParentApplication.getContext() rather than the adapter's
            // context, and the default groups image resource is passed twice.
            g_2.c(ParentApplication.getContext()).a(item.group_avatar)
                    .j()
                    .a(R.mipmap.default_groups)
                    .b(R.mipmap.default_groups)
                    .a(((GroupViewHolder) holder).avatar);
            // a recycled holder may have had its mark hidden
            ((GroupViewHolder) holder).typeMarkText.setVisibility(View.VISIBLE);
            // Comparing against the literal first means a null type does not throw and falls
            // through to the hidden branch.
            if ("1".equals(item.type)) {
                ((GroupViewHolder) holder).typeMarkText.setText("内部");
            } else if ("2".equals(item.type)) {
                ((GroupViewHolder) holder).typeMarkText.setText("班级");
            } else {
                ((GroupViewHolder) holder).typeMarkText.setVisibility(View.GONE);
            }
            ((GroupViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before rows can be tapped, because it is called
                    // here without a null check.
                    itemClickListener.onItemClick(((GroupViewHolder) holder).container, item, position, 0);
                }
            });
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It caches the
     * four views that the bind step writes to.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;
        private TextView groupNameText;
        private TextView typeMarkText;
        private LinearLayout container;

        public GroupViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            groupNameText = (TextView) itemView.findViewById(R.id.tv_group_name);
            typeMarkText = (TextView) itemView.findViewById(R.id.tv_type_mark);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
