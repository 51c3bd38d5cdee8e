/*
 * Starts the app's SDKs in two phases. init runs the startup set in a fixed order, and
 * initLazySdks runs a deferred set whose exceptions are caught and printed. init picks a server
 * mode from ApiClient.logDisabled or from CityManager. That mode then selects the API environment
 * and the Rong IM app key. The static fields baseUrl and serverMode carry the choice into
 * initApiEnvironment and initRongIm. The context must be an Application, because several steps
 * cast it.
 */
package com.renteto.parents.x.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.PreferenceHelper;
import cn.udesk.UdeskSDKManager;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.common.CommonSdk;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.common.utils.ToastUtils;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.homework.core.HomeworkSdk;
import com.renteto.parents.x.ui.IM.ui.plugin.ConversationExtensionModule;
import com.renteto.parents.x.ui.IM.utils.RongInitializer;
import com.renteto.parents.x.ui.IM.utils.RongUtils;
import com.renteto.parents.x.ui.IM.utils.SealAppContext;
import com.renteto.parents.x.widget.activedialog.util.ScreenConfig;
import com.renteto.parents.x.wrapper.LogConfig;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.renteto.parents.x.wrapper.manager.WrapperInit;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;
import io.rong.imlib.model.Conversation;

import java.util.List;

import skin.support.SkinCompatManager;

/**
 * Description:应用初始化
 */
public class AppInitializer {

    /**
     * Passed to UdeskSDKManager in init and also written to the "init_base_name" preferences under
     * the keys domain, appkey and appid.
     */
    private static String udeskDomain = "";
    private static String udeskAppId = "";
    private static String udeskAppKey = "";
    /**
     * Set by init, and used by initApiEnvironment only for the JiaYi flavor.
     */
    public static String baseUrl;
    /**
     * Set by init to a mode string before initRongIm reads it, so it is non-null from then on.
     */
    public static String serverMode;

    /**
     * 初始化各SDK与运行环境
     *
     * @param context
     */
    public static void init(Context context) {
        // Set first so the cost log at the end of init uses this configuration.
        LogUtils.logger.setConfig(LogConfig.debug);
        long startTime = System.currentTimeMillis();
        //工具类
        ToastUtils.init(context);
        MobSDK.init(context);
        CommonSdk.init(context, false);
        WrapperInit.init(context);
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        //初始化环境配置
        AppConfig.init((Application) context, AppConfig.AppFlavor.JiaYi);
        //第三方组件
        initUiComponents(context);
        UdeskSDKManager.getInstance().initApiKey(context, udeskDomain, udeskAppKey, udeskAppId);
        PreferenceHelper.write(context, "init_base_name", "domain", udeskDomain);
        PreferenceHelper.write(context, "init_base_name", "appkey", udeskAppKey);
        PreferenceHelper.write(context, "init_base_name", "appid", udeskAppId);

        // When logging is disabled, the CityManager values are ignored, and online mode "3" is
        // forced with an empty base URL.
        if (ApiClient.logDisabled) {
            baseUrl = "";
            serverMode = "3";
        } else {
            baseUrl = TextUtils.isEmpty(CityManager.getBaseUrl())?"":CityManager.getBaseUrl();
            // TextUtils.isEmpty also covers null. For example, a null stored mode becomes "2",
            // which the switch maps to Emulation.
            serverMode = TextUtils.isEmpty(CityManager.getServerMode())?"2":CityManager.getServerMode();
        }
        // This runs after AppConfig.init, because initApiEnvironment switches on AppConfig.flavor.
        // A mode other than "0" to "3" matches no case, so init does not call ApiInitializer.
        switch (serverMode) {
            case "0":
                initApiEnvironment(context, ApiConfig.Environment.OffLine);
                break;
            case "1":
                initApiEnvironment(context, ApiConfig.Environment.Test);
                break;
            case "2":
                initApiEnvironment(context, ApiConfig.Environment.Emulation);
                break;
            case "3":
                initApiEnvironment(context, ApiConfig.Environment.OnLine);
                break;
        }

        //融云初始化
        initRongIm(context);

        // The elapsed time covers every step of init, including Rong IM.
        LogUtils.logger.log("Initialize","Initialize cost %sms",System.currentTimeMillis()-startTime);
    }

    /**
     * 初始化ui组件
     *
     * @param context
     */
    private static void initUiComponents(Context context) {
        //腾讯X5
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            // Both callbacks are empty, so init does not observe the outcome of the X5 setup.
            @Override
            public void onViewInitFinished(boolean isSuccess) {

            }
            @Override
            public void onCoreInitFinished() {

            }
        });//x5内核初始化接口
        QbSdk.c(true);

        com.talmeno.i.a_2.a((Application) context);
        SkinCompatManager.a((Application) context).k();//动态换肤
        SkinCompatManager.a().a(false);
    }

    /**
     * 初始化API环境
     *
     * @param context
     * @param environment
     */
    private static void initApiEnvironment(Context context, ApiConfig.Environment environment) {
        // Only JiaYi uses the chosen baseUrl and environment. Jerry always gets OnLine with an
        // empty URL, whatever serverMode is. Any other flavor leaves ApiInitializer uncalled.
        switch (AppConfig.flavor) {
            case JiaYi:
                ApiInitializer.init(((Application) context), baseUrl,
                        "", environment, false);
                break;
            case Jerry:
                ApiInitializer.init(((Application) context),
                        "",
                        "",
                        ApiConfig.Environment.OnLine, false);
                break;
        }

    }

    /**
     * 延迟执行的初始化方法
     *
     * @param context
     */
    public static void initLazySdks(Context context) {
        // An exception from any step below is printed and not rethrown, and it skips the steps
        // after it. For example, if HomeworkSdk.init throws, Bugly and Umeng never start.
        try {
            long startTime = System.currentTimeMillis();

            HomeworkSdk.init(context, null);
            //腾讯Bugly
            String cnannel = com.a.a.a.a_2.a(context);
            BuglyStrategy buglyStrategy = new BuglyStrategy();//bugly设置渠道
            buglyStrategy.setAppChannel(cnannel);
            initScreenMetrics(context);
            Fresco.initialize(context);
            LogUtils.logger.log("Initialize","Channel: %s",buglyStrategy.getAppChannel());
            // Set before Bugly.init, so it is in place when Bugly starts.
            Beta.autoCheckUpgrade = false;//页面不自动检查升级
            Bugly.init(context, AppConfig.getAppCode(), false, buglyStrategy);

            //友盟统计
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context,AppConfig.getPushAppKey(),
                    cnannel,
                    MobclickAgent.EScenarioType.E_UM_NORMAL));
            LogUtils.logger.log("Initialize","Lazy initialize cost %sms",System.currentTimeMillis()-startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the display metrics into ScreenConfig's static fields. The dp sizes are the pixel
     * sizes passed through ScreenConfig.pxToDp.
     */
    public static void initScreenMetrics(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ScreenConfig.density = dm.density;
        ScreenConfig.densityDpi = dm.densityDpi;
        ScreenConfig.widthPixels = dm.widthPixels;
        ScreenConfig.heightPixels = dm.heightPixels;
        ScreenConfig.widthDp = ScreenConfig.pxToDp(context, dm.widthPixels);
        ScreenConfig.heightDp = ScreenConfig.pxToDp(context, dm.heightPixels);
    }

    /**
     * Mode "3" uses the plain RongIM.init. Every other mode reads the RONG_CLOUD_APP_KEY_DEVELOP
     * manifest meta-data. If the package lookup throws, RongIM.init is skipped, but the steps
     * after it still run.
     */
    private static void initRongIm(Context context) {
        String appKey = "";
        if (serverMode.equals("3")) {
            RongIM.init(context);
        }else {

            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                appKey = appInfo.metaData.getString("RONG_CLOUD_APP_KEY_DEVELOP");
                RongIM.init(context,appKey);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        RongUtils.setEnabled(true);
        SealAppContext.init(context);
        RongInitializer.init(context);
        //替换+号项
        replaceDefaultExtensionModule();
        //设置已读未读
        setReadReceiptTypes();
        // Replaces the thread default handler, so any default handler installed before this point
        // stops being the default.
        Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(context));
    }

    /**
     * Swaps the first registered DefaultExtensionModule (subclasses included) for a
     * ConversationExtensionModule. With a null list or no match, nothing changes.
     */
    public static void replaceDefaultExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ConversationExtensionModule());
            }
        }
    }

    /**
     * Calls RongIM.getInstance, so RongIM should already be initialised, as initRongIm does before
     * calling this.
     */
    public static void setReadReceiptTypes() {
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[2];
        conversationTypes[0] = Conversation.ConversationType.PRIVATE;
        conversationTypes[1] = Conversation.ConversationType.GROUP;
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
    }
}
