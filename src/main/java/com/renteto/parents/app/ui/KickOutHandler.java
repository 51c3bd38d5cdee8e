/*
 * Listens on the RxBus for KickEvent and, when one arrives, wipes local user data, logs out, and
 * then either restarts MainActivity in its kicked state on the top activity or, with no activity
 * available, shows a toast. The subscription lives in static state: subscribeKickOut replaces any
 * earlier one and unsubscribeKickOut tears it down. showKickOutDialog puts up a non-cancelable
 * notice whose buttons depend on the build flavor, and its positive button routes through
 * gotoLogin, which picks the login screen for that flavor. A static flag stops a second dialog
 * from stacking on the first, and only the dialog's dismissal clears it.
 */
package com.renteto.parents.app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.ActivityStack;
import com.renteto.parents.common.utils.ToastUtils;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.appconfig.LogoutManager;
import com.renteto.parents.x.event.bus.LogoutEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.utils.PushAliasUtils;
import com.renteto.parents.x.utils.rx.EventSubscriber;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.wrapper.storage.UserDataCleaner;

import rx.subscriptions.CompositeSubscription;

public class KickOutHandler {
    /**
     * Holds the single active KickEvent subscription; null when none is registered.
     */
    private static CompositeSubscription subscription;
    /**
     * Guards against overlapping dialogs: it is set before the dialog is built and reset only by
     * the listener's onDismiss.
     */
    private static boolean dialogShowing = false;
    private static ConfirmDialog dialog;

    public static void subscribeKickOut() {
        // Dropping any earlier subscription first means repeated calls leave exactly one listener,
        // so a single kick is not handled twice.
        unsubscribeKickOut();
        subscription = new CompositeSubscription();
        subscription.add(RxBus.toObservable(KickEvent.class).subscribe(new EventSubscriber<KickEvent>() {
            @Override
            public void handleEvent(KickEvent kickEvent) {
                // The top activity is read before anything else so it can host the restart; it may
                // be null when no activity is on the stack.
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                // 清空数据
                UserDataCleaner.clear();
                LogoutManager.logout();
                // With no foreground activity nothing can be launched, so the user only gets a
                // toast asking them to log in again.
                if (activity != null) {
                    MainActivity.startAsKicked(activity);
                } else {
                    ToastUtils.show("您的账号在其他设备登录,请重新登录");
                }
            }
        }));
    }

    private static void gotoLogin(final Activity activity) {
        // Only the JiaYi and Jerry flavors act here; for any other flavor the call has no effect.
        switch (AppConfig.flavor) {
            case JiaYi:
                // JiaYi posts LogoutEvent before opening password login, and MainPresenter reacts
                // to that event by finishing its activity.
                RxBus.post(new LogoutEvent());
                ActivityNavigator.Launcher.start(activity, PwdLoginActivity.class);
                break;
            case Jerry:
                LoginActivity.Target target = new LoginActivity.Target();
                // Jerry records the caller's class as the LoginActivity target; the generic cast
                // is unchecked, so nothing verifies here that the activity extends
                // AppCompatActivity.
                target.activityClass = (Class<? extends AppCompatActivity>) activity.getClass();
                LoginActivity.start(activity, target);
                break;
        }
    }

    public static void unsubscribeKickOut() {
        // Calling this repeatedly does no harm: a null or already-unsubscribed holder is skipped,
        // and the field is nulled either way.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    public static void showKickOutDialog(final Activity activity) {
        // A call made while a dialog is up returns at once, so the push alias is not cleared a
        // second time and no second dialog is built.
        if (!dialogShowing) {
            dialogShowing = true;
            StringBuilder sb = new StringBuilder();
            sb.append("您的账号在其他设备登录,请重新登录。");
            // The push alias is cleared as soon as the notice appears, before the user presses
            // anything.
            PushAliasUtils.clearAlias();

            switch (AppConfig.flavor) {
                case JiaYi:
                    // JiaYi shows a single 重新登录 button, and back presses and outside taps are
                    // disabled, so pressing that button is the only way out.
                    dialog = new ConfirmDialog.MessageDialogBuilder()
                            .setContext(activity)
                            .setTitle("下线通知")
                            .setMessage(sb.toString())
                            .setPositiveText("重新登录")
                            .setSingleButton(true)
                            .setListener(new ConfirmDialog.DialogActionListener() {
                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    gotoLogin(activity);
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    super.onDismiss(dialog);
                                    // Resetting the flag on dismissal rather than on a click
                                    // re-arms the guard whichever way the dialog closes.
                                    dialogShowing = false;
                                }
                            })
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .build();
                    break;
                case Jerry:
                    // Jerry adds a 确定 button that only dismisses, leaving the user on the current
                    // screen; 重新登录 still goes through gotoLogin.
                    dialog = new ConfirmDialog.MessageDialogBuilder()
                            .setContext(activity)
                            .setTitle("下线通知")
                            .setMessage(sb.toString())
                            .setNegativeText("确定")
                            .setPositiveText("重新登录")
                            .setListener(new ConfirmDialog.DialogActionListener() {
                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    gotoLogin(activity);
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    super.onDismiss(dialog);
                                    dialogShowing = false;
                                }
                            })
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .build();
                    break;
            }
            dialog.show();
        }
    }
}
