/*
 * A RecyclerView adapter with one row per sub-order of a refund-details response. Each row
 * inflates widget_quitapply_item, and onBindViewHolder fills in course name, date, student,
 * teacher, a price formatted through the mall_cost string, and the teacher photo. setOrders swaps
 * the list and redraws every row. A null list shows zero rows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.List;

public class ApplyRefundAdapter extends RecyclerView.Adapter {
    private List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> orders;
    private Context context;

    public ApplyRefundAdapter(Context context, List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> orders) {
        // Stores the caller's list reference; later changes to that list show up only after a
        // notify call.
        this.orders = orders;
        this.context = context;
    }

    /**
     * Replaces the list and refreshes all rows with notifyDataSetChanged.
     */
    public void setOrders(List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachToRoot false leaves adding the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_quitapply_item, parent, false);
        ApplyRefundViewHolder holder = new ApplyRefundViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplyRefundViewHolder viewHolder = (ApplyRefundViewHolder) holder;
        // position always lies in 0 to getItemCount() - 1, so get does not go out of range while
        // the list is non-null.
        OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean subOrder = orders.get(position);
        viewHolder.tvCourseTitle.setText(subOrder.goods_name);
        viewHolder.tvCourseData.setText(subOrder.date);
        viewHolder.tvChildName.setText(subOrder.student_name);
        viewHolder.tvTeacherName.setText(subOrder.teacher_name);
        // real_amount is passed as the format argument of mall_cost.
        viewHolder.tvLessonPrice.setText(context.getString(R.string.mall_cost, subOrder.real_amount));
        // ic_default_teacher_comment is passed in both trailing image arguments.
        ImageLoader.load(context, subOrder.teacher_photo, viewHolder.ivCourse, R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView can render before setOrders is
        // called.
        return orders == null ? 0 : orders.size();
    }

    static class ApplyRefundViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCourse)
        ImageView ivCourse;
        @Bind(R.id.tvCourseTitle)
        TextView tvCourseTitle;
        @Bind(R.id.tvCourseData)
        TextView tvCourseData;
        @Bind(R.id.tvChildName)
        TextView tvChildName;
        @Bind(R.id.tvTeacherName)
        TextView tvTeacherName;
        @Bind(R.id.tvLessonPrice)
        TextView tvLessonPrice;
        @Bind(R.id.itemLayout)
        LinearLayout itemLayout;

        public ApplyRefundViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view handed to super.
            ButterKnife.bind(this, itemView);
        }
    }
}
