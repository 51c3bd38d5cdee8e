/*
 * Rows for the user's coupons in one of two modes fixed at construction. In outdate mode each row
 * shows a stamp chosen by status. Otherwise it shows a use button chosen by coupon_status, and
 * taps on usable coupons go to CouponClickListener. Each row's detail section opens and closes by
 * flipping the coupon's show flag and redrawing the list. updateCoupons either replaces or appends
 * coupons before refreshing.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GetMyCouponListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseRecyclerAdapter;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class MyCouponAdapter extends BaseRecyclerAdapter<GetMyCouponListResponse.ResultBean.Coupon> {
    /**
     * Set once in the constructor, so one adapter serves only one tab.
     */
    private boolean outdateMode;

    public MyCouponAdapter(boolean outdateMode) {
        this.outdateMode = outdateMode;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params, not attached, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, final GetMyCouponListResponse.ResultBean.Coupon coupon) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An empty, "0" or "0.00" limit gets the no-threshold text. Any other value, such as
        // "100", produces "订单满100使用". "0.0" goes to the else branch.
        if (TextUtils.isEmpty(coupon.use_limit_amount) || "0".equals(coupon.use_limit_amount) || "0.00".equals(coupon.use_limit_amount)) {
            viewHolder.couponDes.setText("无门槛");
        } else {
            viewHolder.couponDes.setText("订单满"+coupon.use_limit_amount+"使用");
        }
        viewHolder.validityDate.setText("有效期："+coupon.effective_date);
        // Resources come from the application instance, since the holder keeps no Context.
        viewHolder.tvValue.setText(ParentApplication.getInstance().getString(R.string.mall_cost,coupon.amount));
        viewHolder.tvName.setText(coupon.student_name);
        // The expanded state lives on the coupon model, not the holder, so it survives row
        // recycling and rebinding.
        if (coupon.show){
            viewHolder.tvMore.setImageResource(R.mipmap.ic_arror_youhui_down);
            viewHolder.llMore.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvMore.setImageResource(R.mipmap.ic_arror_youhui_up);
            viewHolder.llMore.setVisibility(View.GONE);
        }
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, show false becomes true, and the redraw turns the arrow down and
                // makes llMore visible.
                coupon.show=!coupon.show;
                notifyDataSetChanged();
            }
        });
        viewHolder.tvKemu.setText("报读科目数："+coupon.category_num);
        viewHolder.tvXueKe.setText("适用学科："+coupon.category_name);

        // Status "3" selects coupon_outdate; any other status selects ic_discard.
        if (outdateMode) {///过期或者已使用的Tab
            if ("3".equals(coupon.status)) {
                viewHolder.ivOutDate.setImageResource(R.mipmap.coupon_outdate);
            } else {
                viewHolder.ivOutDate.setImageResource(R.mipmap.ic_discard);
            }
            viewHolder.ivOutDate.setVisibility(View.VISIBLE);
        } else {///可用的tab
            // coupon_status "1" selects immediateuse; anything else selects ic_coupon_unable.
            if ("1".equals(coupon.coupon_status)) {
                viewHolder.ivUser.setImageResource(R.mipmap.immediateuse);
            } else {
                viewHolder.ivUser.setImageResource(R.mipmap.ic_coupon_unable);
            }
            viewHolder.ivOutDate.setVisibility(View.GONE);
            viewHolder.ivUser.setVisibility(View.VISIBLE);
        }
        viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only coupon_status "1", the same test that picks immediateuse, fires the
                // callback. setListener must have been called before such a tap arrives.
                if ("1".equals(coupon.coupon_status)) {
                    listener.onCouponClick(coupon);
                }

            }
        });
    }

    /**
     * With append false the coupons shown are replaced. With append true the coupons are added
     * after the current ones.
     */
    public void updateCoupons(List<GetMyCouponListResponse.ResultBean.Coupon> coupons, boolean append) {
        // setData and appendData come from BaseRecyclerAdapter. Both paths end with a full redraw.
        if (!append) {
            setData(coupons);
        } else {
            appendData(coupons);
        }
        notifyDataSetChanged();
    }

    /**
     * Null until setListener is called.
     */
    private CouponClickListener listener;

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    public interface CouponClickListener {
        void onCouponClick(GetMyCouponListResponse.ResultBean.Coupon coupon);
    }

    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @Bind(R.id.validityDate)
        TextView validityDate;
        @Bind(R.id.couponDes)
        TextView couponDes;
        @Bind(R.id.tvValue)
        TextView tvValue;
        @Bind(R.id.ivUser)
        ImageView ivUser;
        @Bind(R.id.ivOutDate)
        ImageView ivOutDate;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tvMore)
        ImageView tvMore;
        @Bind(R.id.llMore)
        LinearLayout llMore;
        @Bind(R.id.tvKemu)
        TextView tvKemu;
        @Bind(R.id.tvXueKe)
        TextView tvXueKe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
