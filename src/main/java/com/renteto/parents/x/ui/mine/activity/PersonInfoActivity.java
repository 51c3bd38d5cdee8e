/*
 * Fills the signed-in parent's page from UserSession in initView; nothing is requested from a
 * server or edited here.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息: the signed-in parent's avatar, name and phone.
 */
public class PersonInfoActivity extends BaseMvpActivity {
    @Bind(R.id.personAvatar)
    CircleImageView personAvatar;
    @Bind(R.id.personName)
    TextView personName;
    @Bind(R.id.personPhone)
    TextView personPhone;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PersonInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        // Values are read once, when the view is set up, so later changes in UserSession appear
        // only when the screen is opened again.
        ImageLoader.load(this, UserSession.getAvatar(), personAvatar, R.mipmap.user_avatar, R.mipmap.user_avatar);
        personName.setText(UserSession.getName());
        personPhone.setText(UserSession.getPhone());
    }
}
