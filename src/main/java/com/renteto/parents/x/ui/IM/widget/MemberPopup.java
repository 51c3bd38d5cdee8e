/*
 * Popup of actions on one group member: chat, home page, remove and cancel. setMember must run
 * before the popup is used, since it stores the member and shows its display name. Each tap first
 * dismisses the popup. Then, if a listener and a member are both set, the member's user_id goes to
 * the matching callback. Cancel only dismisses.
 */
package com.renteto.parents.x.ui.IM.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.utils.ContactNameUtils;

/**
 * 群成员操作弹窗：发消息、查看主页、移出群组；回调带出成员的用户 id
 */
public class MemberPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Each callback receives the tapped member's user_id.
     */
    public interface OnActionListener {
        void onChat(String phone);

        void onHomePage(String phone);

        void onRemove(String phone);
    }

    private final TextView nameView;
    private GroupMember member;
    private OnActionListener actionListener;

    public MemberPopup(Context context) {
        // The last constructor argument, true, makes the window focusable, so it takes touches and
        // the back key.
        super(LayoutInflater.from(context).inflate(R.layout.popup_member, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        nameView = (TextView) content.findViewById(R.id.tv_member_name);
        content.findViewById(R.id.tv_chat).setOnClickListener(this);
        content.findViewById(R.id.tv_home_page).setOnClickListener(this);
        content.findViewById(R.id.tv_remove).setOnClickListener(this);
        content.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Opaque white background; older Android releases need a background set on a PopupWindow
        // before outside touches can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }

    public void setMember(GroupMember member) {
        this.member = member;
        // An empty string goes where the phone would, so only user_name and user_type shape the
        // shown name.
        nameView.setText(ContactNameUtils.getDisplayName(member.user_name, "", member.user_type));
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the checks means Cancel, or a tap with no listener or member, still
        // closes the popup.
        dismiss();
        if (actionListener == null || member == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_chat) {
            actionListener.onChat(member.user_id);
        } else if (id == R.id.tv_home_page) {
            actionListener.onHomePage(member.user_id);
        } else if (id == R.id.tv_remove) {
            actionListener.onRemove(member.user_id);
        }
    }
}
