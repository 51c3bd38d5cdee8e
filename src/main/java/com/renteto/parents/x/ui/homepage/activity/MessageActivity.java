/*
 * Gives MessageFragment a screen of its own, started from a fragment and titled with the message
 * string.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.message.fragment.MessageFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * The parent's messages, opened from the home tab: the message list in a screen of its own.
 */
public class MessageActivity extends BaseMvpActivity {

    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), MessageActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_message);
        // After the activity is recreated, the fragment manager restores the fragment already in
        // the container, so adding only when none is there avoids stacking a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.messageContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.messageContainer, new MessageFragment())
                    .commit();
        }
    }
}
