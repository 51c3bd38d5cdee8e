/*
 * Feeds a ListView-style list with Friend rows that show each friend's name and portrait,
 * recycling row views through a holder stored as the view tag. It implements SectionIndexer but
 * reports no sections, so a fast-scroll index sees an empty section list. The friend list is held
 * by reference and swapped wholesale through setFriends.
 */
package com.renteto.parents.x.ui.IM.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.widget.SelectableRoundedImageView;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.List;

public class FriendSectionAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<Friend> friends;

    public FriendSectionAdapter(Context context, List<Friend> friends) {
        this.context = context;
        this.friends = friends;
    }

    /**
     * The list is assigned, not copied, so later changes to it appear only after another
     * notifyDataSetChanged; a null list shows no rows because getCount returns 0.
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
        // Returns null rather than throwing when no list is set or the index is at or past the
        // end.
        return friends != null && i < friends.size() ? friends.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Friend friend = friends.get(i);
        FriendViewHolder friendViewHolder;
        // A fresh row is inflated and its holder saved as the view tag; a recycled row reuses that
        // tag, so findViewById runs once per row view.
        if (view == null) {
            friendViewHolder = new FriendViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.friend_item, viewGroup, false);
            friendViewHolder.nameView = (TextView) view.findViewById(R.id.friendname);
            friendViewHolder.avatarView = (SelectableRoundedImageView) view.findViewById(R.id.frienduri);
            view.setTag(friendViewHolder);
        } else {
            friendViewHolder = (FriendViewHolder) view.getTag();
        }

        friendViewHolder.nameView.setText(friend.getName());
        ImageLoader.load(context, friend.getPortraitUri(), friendViewHolder.avatarView, R.mipmap.de_default_portrait, R.mipmap.de_default_portrait);
        return view;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int i) {
        // With no sections, every section lookup maps to -1 and every position maps to section 0.
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    final static class FriendViewHolder {
        TextView nameView;
        SelectableRoundedImageView avatarView;
    }
}
