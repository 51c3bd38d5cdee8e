package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.appconfig.LogoutManager;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.bus.LogoutEvent;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.utils.CacheUtils;
import com.renteto.parents.x.wrapper.storage.UserDataCleaner;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 设置: opened from the Mine tab. Shows the cache size and clears it on tap, and logs out as the
 * kick-out does, then opens the password login.
 */
public class AppSettingActivity extends BaseMvpActivity {

    @Bind(R.id.cacheSize)
    TextView cacheSize;

    private final CacheUtils.SizeCallback sizeCallback = new CacheUtils.SizeCallback() {
        @Override
        public void onSizeCalculated(String totalSize) {
            cacheSize.setText(totalSize);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initData() {
        CacheUtils.calculateCacheSize(sizeCallback);
    }

    @OnClick({R.id.clearCache, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearCache:
                CacheUtils.clearCache(sizeCallback);
                break;
            case R.id.logout:
                UserDataCleaner.clear();
                LogoutManager.logout();
                // An attached MainPresenter finishes the main screen on this event.
                RxBus.post(new LogoutEvent());
                ActivityNavigator.Launcher.start(this, PwdLoginActivity.class);
                finish();
                break;
        }
    }
}
