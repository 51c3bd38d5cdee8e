/*
 * Backs a ListView of friends, each row with a checkbox whose checked state mirrors the shared
 * SelectedFriends selection. Each bind sets the checkbox from SelectedFriends and then installs a
 * listener that adds or removes that friend when the user toggles it, so the selection lives
 * outside the recycled row views.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.selection.SelectedFriends;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.List;

public class SelectFriendAdapter extends BaseAdapter {
    private Context context;
    private List<Friend> friends;

    public SelectFriendAdapter(Context context, List<Friend> friends) {
        this.context = context;
        this.friends = friends;
    }

    /**
     * Keeps the given list by reference and redraws; a null list shows no rows because getCount
     * returns 0.
     */
    public void setFriends(List<Friend> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends != null ? friends.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return friends != null && i < friends.size() ? friends.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Friend friend = friends.get(i);
        SelectFriendViewHolder friendViewHolder;
        // A fresh row is inflated and its holder stored as the view tag, and a recycled row reuses
        // that holder.
        if (view == null) {
            friendViewHolder = new SelectFriendViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.select_friend_item, viewGroup, false);
            friendViewHolder.nameView = (TextView) view.findViewById(R.id.friendname);
            friendViewHolder.avatarView = (SelectableRoundedImageView) view.findViewById(R.id.frienduri);
            friendViewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_select_friend);
            view.setTag(friendViewHolder);
        } else {
            friendViewHolder = (SelectFriendViewHolder) view.getTag();
        }

        // The old listener is cleared before setChecked. Otherwise, restoring the state of a
        // recycled row would fire the previous friend's listener and change the selection of the
        // wrong friend.
        friendViewHolder.checkBox.setOnCheckedChangeListener(null);
        friendViewHolder.checkBox.setChecked(SelectedFriends.isSelected(friend));

        friendViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Checking adds the friend through SelectedFriends.select, and unchecking passes
                // it to SelectedFriends.removeFirst.
                if (checked) {
                    SelectedFriends.select(friend);
                } else {
                    SelectedFriends.removeFirst(friend);
                }
            }
        });

        // Shows getName directly, with no phone-number fallback.
        friendViewHolder.nameView.setText(friend.getName());
        ImageLoader.load(context, friend.getPortraitUri(), friendViewHolder.avatarView, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);
        return view;
    }

    final static class SelectFriendViewHolder {
        TextView nameView;
        SelectableRoundedImageView avatarView;
        CheckBox checkBox;
    }
}
