/*
 * Holds the views of one course row in the invoice course list and fills them from an
 * InvoiceCourse. The constructor looks up each child view once. InvoiceCourseAdapter then calls
 * bind for every row binding, passing the row data and its selection flag. bind switches the
 * selector icon and sets the teacher photo, the names, the date and the amount.
 */
package com.renteto.parents.x.invoice.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.common.ui.adapter.BaseViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.util.ResourceUtils;

//开票课程列表中每一个cell使用的holder
public class InvoiceCourseViewHolder extends BaseViewHolder<InvoiceCoursesResponse.Result.InvoiceCourse> {
    ImageView selectorView;
    ImageView logoView;
    TextView teacherNameView;
    TextView courseNameView;
    TextView campusNameView;
    TextView openDateView;
    TextView costCoinsView;

    public InvoiceCourseViewHolder(View itemView) {
        super(itemView);
        // The adapter inflates the row with a null parent, so layout params are set here: -1 and
        // -2 are MATCH_PARENT width and WRAP_CONTENT height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        selectorView = (ImageView) findView(R.id.invoiceCourseSelector);
        logoView = (ImageView) findView(R.id.logo);
        teacherNameView = (TextView) findView(R.id.teacherName);
        courseNameView = (TextView) findView(R.id.courseName);
        campusNameView = (TextView) findView(R.id.campusName);
        openDateView = (TextView) findView(R.id.openDate);
        costCoinsView = (TextView) findView(R.id.costCoins);
    }

    /**
     * Every view is set again on each call, so a recycled holder is overwritten with the new row's
     * values.
     */
    public void bind(InvoiceCoursesResponse.Result.InvoiceCourse data, int position, boolean isSelected) {
        //选中状态
        if (isSelected) {
            selectorView.setImageResource(R.mipmap.single_button);
        } else {
            selectorView.setImageResource(R.mipmap.ic_invoice_header_type_unselected);
        }
        //user logo，获取从网络加载的图片，而不是本地图片
        ImageLoader.load(ParentApplication.getInstance(), data.photo, logoView, R.mipmap.ic_invoice_default_teacher, R.mipmap.ic_invoice_default_teacher);
        //老师名字
        teacherNameView.setText(data.teacher_name);
        //课程名字
        courseNameView.setText(data.goods_name);
        //校区
        campusNameView.setText(data.campus_name);
        //开课时间
        openDateView.setText(data.goods_date);
        //金额
        costCoinsView.setText(ResourceUtils.formatString(itemView.getContext(), R.string.text_rmb_prefix, data.amount));
    }
}
