/*
 * Lists the sub-orders of a single order. The constructor and updateData copy the given list into
 * the adapter's own list. Each getView fills a row with the teacher photo, course, teacher, campus
 * and start date. It also shows the price, formatted by the mall_cost string with the amount as
 * its format argument.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one order in the order list: course, teacher, campus, start date and price.
 */
public class SubOrderAdapter2 extends BaseAdapter {
    /**
     * Owned copy, never null, so a null list gives zero rows.
     */
    private final List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders = new ArrayList<>();

    public SubOrderAdapter2(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders) {
        if (subOrders != null) this.subOrders.addAll(subOrders);
    }

    /**
     * Clears before copying, so the rows always match only the latest list given.
     */
    public void updateData(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders) {
        this.subOrders.clear();
        if (subOrders != null) this.subOrders.addAll(subOrders);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return subOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused but no holder is kept, so each call looks up its six views again with
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_order, parent, false);
        }
        ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder = subOrders.get(position);
        // The same default teacher image is given for both trailing image arguments of
        // ImageLoader.load. The photo is set on every bind, so a reused row gets the current
        // sub-order's photo.
        ImageLoader.load(parent.getContext(), subOrder.sub_teacher_photo, (ImageView) convertView.findViewById(R.id.subTeacherPhoto), R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
        ((TextView) convertView.findViewById(R.id.subGoodsName)).setText(subOrder.sub_goods_name);
        ((TextView) convertView.findViewById(R.id.subTeacherName)).setText(subOrder.sub_teacher_name);
        ((TextView) convertView.findViewById(R.id.subCampusName)).setText(subOrder.sub_campus_name);
        ((TextView) convertView.findViewById(R.id.subStartDate)).setText(subOrder.sub_start_date);
        ((TextView) convertView.findViewById(R.id.subRealAmount)).setText(parent.getContext().getString(R.string.mall_cost, subOrder.sub_real_amount));
        return convertView;
    }
}
