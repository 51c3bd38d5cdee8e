/*
 * A chat input plugin that sends a course card. onClick captures the conversation fragment and
 * opens SelectCourseWebActivity with request code 97. A result with code 96 has its "DATA" extra
 * parsed by Gson into CourseData. That is wrapped in a CourseMessageWithUser and sent as
 * "JY:CourseMsg" to the fragment's target and friend. The fragment and the token are fields shared
 * between the two callbacks, so onClick must run first.
 */
package com.renteto.parents.x.ui.IM.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.IM.entity.ChatSender;
import com.renteto.parents.x.ui.IM.entity.CourseData;
import com.renteto.parents.x.ui.IM.entity.CourseMessageWithUser;
import com.renteto.parents.x.ui.IM.ui.activity.SelectCourseWebActivity;
import com.renteto.parents.x.ui.IM.ui.fragment.ConversationFragment;
import com.google.gson.Gson;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class CoursePluginModule implements IPluginModule {
    private ConversationFragment fragment;
    private RongToken rongToken;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_course_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_course);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (currentFragment instanceof ConversationFragment) {
            fragment = (ConversationFragment) currentFragment;
        }
        // 97 is the request code that onActivityResult checks for.
        extension.startActivityForPluginResult(new Intent(fragment.getActivity(), SelectCourseWebActivity.class), 97, this);
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 97 && resultCode == 96) {
            String str = data.getStringExtra("DATA");
            // A missing or empty "DATA" extra sends nothing.
            if (!TextUtils.isEmpty(str)) {
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw; fields absent from the JSON keep their Java
                // defaults.
                CourseData courseData = gson.fromJson(str, CourseData.class);
                List<RongToken> list = DaoSessionHelper.getDaoSession().getRongTokenDao().loadAll();
                // The token is cached only when exactly one is stored; otherwise any earlier value
                // stays and may still be null.
                if (list.size() == 1) {
                    rongToken = list.get(0);
                }
                Friend friend = fragment.getFriend();
                if (rongToken != null) {
                    ChatSender sender = fragment.getMessageSender().getSender();
                    // Course id, name and info come from the parsed data, and the sender details
                    // from the fragment's message sender; the third and seventh arguments are
                    // empty strings.
                    CourseMessageWithUser messageData = new CourseMessageWithUser(courseData.getCourseId(), courseData.getCourseName(), "", courseData.getCourseInfo(), RongIMClient.getInstance().getCurrentUserId(), sender.getName(), "", sender);
                    fragment.getMessageSender().sendMessage(rongToken.getUserId(), fragment.getTargetId(), "JY:CourseMsg", messageData, friend);
                }
            }
        }
    }
}
