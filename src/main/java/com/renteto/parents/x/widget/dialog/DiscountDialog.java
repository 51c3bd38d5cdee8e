/*
 * A DialogFragment shown as a bottom sheet. onCreateDialog drops the title bar, and onCreateView
 * loads the discount plan page into a WebView and wires a close button and a select button.
 * onStart then sizes the window to full width and three fifths of the screen height, with a
 * transparent background. Select only reports the id to the listener; it does not dismiss the
 * sheet.
 */
package com.renteto.parents.x.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;

/**
 * A sheet from the bottom with the details page of a discount plan (argument DISCOUNTID) and a
 * button to see the courses it applies to, which hands the plan id to the OnSelectListener.
 */
public class DiscountDialog extends DialogFragment {
    private static final String TAG = "DiscountDialog";
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void showDialog(FragmentManager manager) {
        // Skips show when the fragment is already added, so a second call while the sheet is up
        // does not add it again.
        if (!isAdded()) show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Called before any content is set, which requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_discount, container, false);
        // Null when no arguments were set; the same value goes into the url and to the listener.
        final String discountId = getArguments() == null ? null : getArguments().getString("DISCOUNTID");
        WebView web = (WebView) view.findViewById(R.id.discount_web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(Constants.discountPlanDetailUrl + discountId);
        view.findViewById(R.id.discount_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.discount_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open; the listener decides whether to dismiss it.
                if (onSelectListener != null) onSelectListener.onSelect(discountId);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Applied in onStart, when the dialog window exists, so this size overrides the
            // theme's. A screen 1920 px tall gives a height of 1152 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 3 / 5);
            // Clears the window's own background, so only the layout's background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public interface OnSelectListener {
        void onSelect(String id);
    }
}
