/*
 * A bottom sheet made from a PopupWindow, built once in the constructor with one row per offer.
 * show places it at the bottom of parent and dims the activity to half alpha. The dismiss listener
 * restores the background however the popup closes: by the close button, an outside tap or back.
 * Row clicks read the listener fields when tapped, so listeners may be set after construction. A
 * row tap does not dismiss the popup.
 */
package com.renteto.parents.x.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.TabLayoutUtils;

import java.util.List;

/**
 * A sheet from the bottom of the page that lists a course's offers, each as its tag and message.
 * A tap on the package offer (type "2") goes to the OnPackageClickListener, a tap on any other
 * offer to the OnPromotionClickListener.
 */
public class PackageDialog {
    /**
     * Compared as TYPE_PACKAGE.equals(offer.type), so an offer with a null type counts as a
     * promotion.
     */
    private static final String TYPE_PACKAGE = "2";
    private final Context context;
    private final View parent;
    private final PopupWindow popup;
    private OnPackageClickListener onPackageClickListener;
    private OnPromotionClickListener onPromotionClickListener;

    public PackageDialog(Context context, View parent, List<GoodsDetailResponse.Result.DiscountActive> discountInfo) {
        this.context = context;
        this.parent = parent;
        // Inflated without a root; the PopupWindow constructor below supplies the size.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_package, null);
        LinearLayout list = (LinearLayout) content.findViewById(R.id.package_list);
        // A null list gives a popup with no rows, only the close button.
        if (discountInfo != null) {
            for (final GoodsDetailResponse.Result.DiscountActive offer : discountInfo) {
                View row = LayoutInflater.from(context).inflate(R.layout.widget_package_item, list, false);
                TabLayoutUtils.setDiscountIcon((TextView) row.findViewById(R.id.package_tag), offer.tag, offer.colour, 4);
                ((TextView) row.findViewById(R.id.package_msg)).setText(offer.msg);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The offer is captured per row, so each row checks its own type.
                        if (TYPE_PACKAGE.equals(offer.type)) {
                            if (onPackageClickListener != null) onPackageClickListener.onClick();
                        } else if (onPromotionClickListener != null) {
                            onPromotionClickListener.onClick();
                        }
                    }
                });
                list.addView(row);
            }
        }
        content.findViewById(R.id.package_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The last argument makes the popup focusable, so it receives the back key and touches
        // outside it.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A non-null background, transparent here, lets outside touches and back dismiss the popup
        // on older platform versions.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only an Activity context is dimmed in show, so only then is the background
                // restored.
                if (PackageDialog.this.context instanceof Activity) {
                    ScreenUtils.resetBackground((Activity) PackageDialog.this.context);
                }
            }
        });
    }

    public void setOnPackageClickListener(OnPackageClickListener onPackageClickListener) {
        this.onPackageClickListener = onPackageClickListener;
    }

    public void setOnPromotionClickListener(OnPromotionClickListener onPromotionClickListener) {
        this.onPromotionClickListener = onPromotionClickListener;
    }

    public void show() {
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims after the popup is shown; 0.5f is the alpha applied through ScreenUtils.
        if (context instanceof Activity) ScreenUtils.setBackgroundAlpha((Activity) context, 0.5f);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public interface OnPackageClickListener {
        void onClick();
    }

    public interface OnPromotionClickListener {
        void onClick();
    }
}
