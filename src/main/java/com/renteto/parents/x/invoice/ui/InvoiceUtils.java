/*
 * Static helpers shared by the invoice screens: a cancel/OK confirmation dialog, an email format
 * check, and the account name from UserSession.
 */
package com.renteto.parents.x.invoice.ui;

import android.content.Context;
import android.text.TextUtils;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ConfirmDialog;
import com.renteto.parents.x.wrapper.UserSession;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//存放一些静态方法供开票模块的其他类使用
class InvoiceUtils {
    /**
     * Builds a new dialog on each call with fixed resource texts; only the message and the
     * listener vary.
     */
    public static void showConfirmDialog(Context context, ConfirmDialog.DialogActionListener listener,String contentMsg) {
        new ConfirmDialog.MessageDialogBuilder()
                .setContext(context)
                .setNegativeText(ResourceUtils.getString(context, R.string.dialog_title_cancle))
                .setPositiveText(ResourceUtils.getString(context, R.string.dialog_button_ok))
                .setTitle(ResourceUtils.getString(context, R.string.dialog_title_tips))
                .setListener(listener)
                .build()
                .showWithMessage(contentMsg);
    }

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String exp_email = "^(\\w)+(\\.\\w+)*@(\\w)+(-\\w+)*(\\.\\w+(-\\w+)*)*\\.\\w{2,}$";
        Pattern pattern = Pattern.compile(exp_email);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static String getAccountName() {
        return UserSession.getAccountName();
    }
}
