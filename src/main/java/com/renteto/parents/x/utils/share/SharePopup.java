/*
 * Builds a focusable, full-width popup from a layout with send, copy and cancel buttons, and each
 * button dismisses it. Dismissing, by a button or a touch outside, restores the dimmed background
 * through the dismiss listener. The dimming happens in showAtLocation, and both ends act only when
 * the context is an Activity, so the two calls stay paired. send and copyLink read the ShareInfo
 * given at construction and cope with it or its fields being null.
 */
package com.renteto.parents.x.utils.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareInfo;

/**
 * The share sheet of a web page: send the page's title, text and link through any app that takes
 * text (the system chooser), or copy the link. The page behind is dimmed while it is open.
 */
public class SharePopup extends PopupWindow {
    private final Context context;
    private final ShareInfo shareInfo;

    public SharePopup(Context context, ShareInfo shareInfo) {
        // The last argument makes the popup focusable, so it takes key and touch events while
        // open.
        super(LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.shareInfo = shareInfo;
        setOutsideTouchable(true);
        // setOutsideTouchable works together with a background drawable; a transparent one keeps
        // the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View content = getContentView();
        content.findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
                dismiss();
            }
        });
        content.findViewById(R.id.share_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
                dismiss();
            }
        });
        content.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only an Activity was dimmed in showAtLocation, so only an Activity is restored
                // here.
                if (SharePopup.this.context instanceof Activity) {
                    ScreenUtils.resetBackground((Activity) SharePopup.this.context);
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens after the popup is shown and is undone by resetBackground in the dismiss
        // listener.
        if (context instanceof Activity) ScreenUtils.setBackgroundAlpha((Activity) context, 0.5f);
    }

    private void send() {
        // Puts the text first, then the link, with a newline only when both are present: text
        // "Read this" and url "u" give "Read this\nu". Either one alone is sent alone, and with
        // neither the text is empty.
        StringBuilder text = new StringBuilder();
        if (shareInfo != null) {
            if (!TextUtils.isEmpty(shareInfo.text)) text.append(shareInfo.text);
            if (!TextUtils.isEmpty(shareInfo.url)) {
                if (text.length() > 0) text.append('\n');
                text.append(shareInfo.url);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is added only when a title exists, so receiving apps get no null subject.
        if (shareInfo != null && shareInfo.title != null) intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.widget_share_title));
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private void copyLink() {
        String url = shareInfo == null ? null : shareInfo.url;
        // Without a link there is nothing to copy, so the user sees a message instead.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, R.string.widget_share_no_link, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The title labels the clip, and a null title becomes an empty label.
            clipboard.setPrimaryClip(ClipData.newPlainText(shareInfo.title == null ? "" : shareInfo.title, url));
            Toast.makeText(context, R.string.widget_share_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
