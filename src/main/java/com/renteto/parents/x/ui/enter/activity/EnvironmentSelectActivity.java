/*
 * Lists five server environments and switches between them. initView highlights the entry that
 * matches AppInitializer.serverMode and baseUrl. A tap on any entry stores a key and mode through
 * CityManager, posts a LoginEvent and ends the process. The field names and click routing are
 * wired by the matching ViewBinder, so its ids and field names must stay in line with this class.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.bus.events.LoginEvent;
import com.renteto.parents.x.ui.enter.login.ObjectPresenter;
import com.renteto.parents.x.utils.AppInitializer;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class EnvironmentSelectActivity extends BaseMvpActivity {
    @Bind(R.id.tv_offline)
    TextView tv_offline;

    @Bind(R.id.tv_test)
    TextView tv_test;

    @Bind(R.id.tv_emulation)
    TextView tv_emulation;

    @Bind(R.id.tv_onLine_test)
    TextView tv_onLine_test;

    @Bind(R.id.tv_onLine_formal)
    TextView tv_onLine_formal;

    @Override
    protected BasePresenter createPresenter() {
        return createSelectPresenter();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EnvironmentSelectActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_environment_select;
    }

    protected ObjectPresenter createSelectPresenter() {
        return new ObjectPresenter();
    }

    @Override
    protected void initView() {
        // A serverMode matching none of the cases leaves every entry in its default color. A null
        // serverMode would throw, since a String switch on null throws NullPointerException.
        switch (AppInitializer.serverMode) {
            case "0"://离线模式
                tv_offline.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case "1"://测试环境
                tv_test.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case "2":
                tv_emulation.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            // Two entries share mode "3". baseUrl is compared with the same key string that the
            // online-test entry passes to switchEnvironment. Any other baseUrl highlights the
            // formal entry instead.
            case "3":
                if ("YOUR_TEST_APP_KEY".equals(AppInitializer.baseUrl)) {
                    tv_onLine_test.setTextColor(getResources().getColor(R.color.themeColor));
                } else {
                    tv_onLine_formal.setTextColor(getResources().getColor(R.color.themeColor));
                }
                break;
        }
    }


    @OnClick({R.id.tv_offline, R.id.tv_test, R.id.tv_emulation, R.id.tv_onLine_test, R.id.tv_onLine_formal})
    public void onClick(View view) {
        // The two online entries both use mode "3" and differ only in the key passed as the first
        // argument.
        switch (view.getId()) {
            case R.id.tv_offline:
                CityManager.switchEnvironment("YOUR_TEST_APP_KEY", "0");
                break;
            case R.id.tv_test:
                CityManager.switchEnvironment("YOUR_TEST_APP_KEY", "1");
                break;
            case R.id.tv_emulation:
                CityManager.switchEnvironment("YOUR_TEST_APP_KEY", "2");
                break;
            case R.id.tv_onLine_test:
                CityManager.switchEnvironment("YOUR_TEST_APP_KEY", "3");
                break;
            case R.id.tv_onLine_formal:
                CityManager.switchEnvironment("YOUR_FORMAL_APP_KEY", "3");
                break;
        }
        // The event is posted before System.exit(0), which stops the whole process rather than
        // just closing this screen.
        RxBus.post(new LoginEvent("PwdLoginActivity"));
        System.exit(0);
        finish();

    }

}
