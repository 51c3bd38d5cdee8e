/*
 * A chat input plugin with the student icon and title. Clicking it only reads the stored
 * RongTokens and caches one when exactly one row exists; it starts no activity, and
 * onActivityResult does nothing.
 */
package com.renteto.parents.x.ui.IM.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.x.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class StudentPluginModule implements IPluginModule {
    private RongToken rongToken;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_student_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_student);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        List<RongToken> list = DaoSessionHelper.getDaoSession().getRongTokenDao().loadAll();
        // With zero or several stored tokens, the previous value is kept, which is null until a
        // single token has been seen.
        if (list.size() == 1) {
            rongToken = list.get(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
