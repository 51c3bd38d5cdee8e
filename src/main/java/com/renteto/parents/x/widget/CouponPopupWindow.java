/*
 * Shows a full-width popup, half the screen tall, that lists an order's coupons with a final row
 * for none, and dims the activity while it is open. The base constructor inflates the layout and
 * then calls onViewReady, which builds the adapter and wires up the list and the close button. It
 * then calls onSetup, which restores the activity background on dismiss. Only after that does this
 * constructor store the coupons. A tap on a row hands the adapter's item to the
 * CouponSelectListener (null for the last row) and closes the popup.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.OrderCouponListResponse;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon chooser of an order, opened from the bottom: one row per usable coupon and a last row
 * for using none. A tap reports the coupon (null for none) and closes the popup.
 */
public class CouponPopupWindow extends BasePopupWindow {
    // No initialiser: the list view asks for the count while the base constructor runs, before
    // field initialisers would.
    private List<OrderCouponListResponse.ResultBean.EffectiveBean> coupons;
    /**
     * Set in onViewReady while the base constructor runs; because this field has no initialiser,
     * that assignment is kept.
     */
    private CouponAdapter adapter;
    /**
     * May be null; a row tap then only closes the popup.
     */
    private CouponSelectListener listener;

    public CouponPopupWindow(Activity activity, List<OrderCouponListResponse.ResultBean.EffectiveBean> coupons) {
        super(activity);
        // Runs after the base constructor has created the adapter, so the notifyDataSetChanged
        // call in setCoupons has an adapter to act on.
        setCoupons(coupons);
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        // Half of the height ScreenUtils reports for the activity; for example, a reported 1920
        // gives a height of 960.
        return ScreenUtils.getScreenHeight(activity) / 2;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popupwindow_coupon;
    }

    @Override
    protected void onViewReady(View contentView) {
        ListView list = (ListView) contentView.findViewById(R.id.coupon_list);
        adapter = new CouponAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem maps the last position to null, so the listener receives null when the
                // none row is tapped.
                if (listener != null) listener.onCouponSelected(adapter.getItem(position));
                dismiss();
            }
        });
        contentView.findViewById(R.id.coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onSetup() {
        super.onSetup();
        // Undoes the dimming from showAtLocation every time the popup closes, whether through a
        // row, the close button or a touch outside.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.resetBackground(activity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens after the popup is shown, and only this show method dims; other show
        // methods leave the alpha alone, though dismissing still resets it.
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
    }

    public void setCoupons(List<OrderCouponListResponse.ResultBean.EffectiveBean> coupons) {
        // Copies the list, so later changes to the caller's list do not alter the rows until
        // setCoupons is called again. A null list becomes an empty one, which leaves only the none
        // row.
        this.coupons = coupons == null ? new ArrayList<OrderCouponListResponse.ResultBean.EffectiveBean>()
                : new ArrayList<>(coupons);
        adapter.notifyDataSetChanged();
    }

    public void setOnCouponSelectListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    private class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One more than the number of coupons, for the none row; a null or empty list gives a
            // count of 1.
            return (coupons == null ? 0 : coupons.size()) + 1;
        }

        /**
         * The row after the coupons stands for using none: null.
         */
        @Override
        public OrderCouponListResponse.ResultBean.EffectiveBean getItem(int position) {
            return coupons != null && position < coupons.size() ? coupons.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so each branch below sets all three views, including whether
            // detail is visible.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_coupon_item, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.coupon_name);
            TextView amount = (TextView) convertView.findViewById(R.id.coupon_amount);
            TextView detail = (TextView) convertView.findViewById(R.id.coupon_detail);
            OrderCouponListResponse.ResultBean.EffectiveBean coupon = getItem(position);
            if (coupon == null) {
                name.setText(R.string.widget_coupon_none);
                amount.setText("");
                detail.setVisibility(View.GONE);
            } else {
                name.setText(coupon.coupon_name);
                amount.setText(parent.getContext().getString(R.string.widget_coupon_amount, coupon.amount));
                // An empty limit, or one written as "0" or "0.00", is shown as no minimum.
                // Anything else, such as "50", goes into the limit text.
                String limit = TextUtils.isEmpty(coupon.use_limit_amount) || "0".equals(coupon.use_limit_amount)
                        || "0.00".equals(coupon.use_limit_amount)
                        ? parent.getContext().getString(R.string.widget_coupon_no_limit)
                        : parent.getContext().getString(R.string.widget_coupon_limit, coupon.use_limit_amount);
                // When a date is present, it follows the limit text after two spaces.
                detail.setText(TextUtils.isEmpty(coupon.effective_date) ? limit
                        : limit + "  " + parent.getContext().getString(R.string.widget_coupon_date, coupon.effective_date));
                detail.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    public interface CouponSelectListener {
        void onCouponSelected(OrderCouponListResponse.ResultBean.EffectiveBean coupon);
    }
}
