/*
 * Turns a flat list of order rows into a confirmation screen: setData copies the rows,
 * getItemViewType reads each row's itemType, onCreateViewHolder picks a holder for that type and
 * onBindViewHolder hands the row to the holder's bind. Most taps are passed outward through three
 * optional listener interfaces. The child row instead opens the child picker itself, and ticking
 * the agreement box opens the signature pad. The adapter keeps one piece of state of its own,
 * whether the agreement box is ticked, so rebinding the total row restores the tick instead of
 * reading it from the row data.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyChildrenActivity;
import com.renteto.parents.x.ui.mine.activity.SignaturePadActivity;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the order confirmation, told apart by itemType: 1 the child (a tap picks another), 2 a
 * spacer, 3 a group header (package or discount plan), 4 a course, 5 a group's price, 6 the total
 * with the coupon and the training agreement. Ticking the agreement opens the signature pad.
 */
public class SubOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values of a row's itemType. onCreateViewHolder maps each to a layout, and any value not
     * listed here, TYPE_SPACE included, falls through to the spacer.
     */
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_SPACE = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_COURSE = 4;
    public static final int TYPE_PRICE = 5;
    public static final int TYPE_TOTAL = 6;

    /**
     * Needed by money to read the price format, by the child row to load avatars and start the
     * picker, and by the total row to start the signature pad.
     */
    private final Activity activity;
    /**
     * The adapter's own list: setData copies rows into it, so later changes to the caller's list
     * don't alter what is shown until setData is called again.
     */
    private final List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> items = new ArrayList<>();
    /**
     * Kept in the adapter rather than in the row data, so a tick survives rebinding of the total
     * row; only the checkbox listener writes it.
     */
    private boolean agreementSigned;
    /**
     * These are optional; while unset, taps on course rows, the agreement text or the coupon row
     * do nothing.
     */
    private OnCourseClickListener onCourseClickListener;
    private OnAgreementClickListener onAgreementClickListener;
    private OnCouponClickListener onCouponClickListener;

    public SubOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces all rows, and null simply clears the list. notifyDataSetChanged redraws every row,
     * so a changed coupon or total shows only after the whole list is passed in again.
     */
    public void setData(List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports the last state of the agreement box, recorded when the user ticks or unticks it.
     */
    public boolean isAgreementSigned() {
        return agreementSigned;
    }

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener;
    }

    public void setOnAgreementClickListener(OnAgreementClickListener onAgreementClickListener) {
        this.onAgreementClickListener = onAgreementClickListener;
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    /**
     * Returns the row's itemType unchanged, so it must be one of the TYPE_ values for the row to
     * get a matching holder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type gets its own inflated layout, and the default branch shows unknown types as
        // spacers rather than failing.
        switch (viewType) {
            case TYPE_CHILD:
                return new ChildHolder(inflater.inflate(R.layout.item_sub_order_child, parent, false));
            case TYPE_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.item_sub_order_header, parent, false));
            case TYPE_COURSE:
                return new CourseHolder(inflater.inflate(R.layout.item_sub_order_course, parent, false));
            case TYPE_PRICE:
                return new PriceHolder(inflater.inflate(R.layout.item_sub_order_price, parent, false));
            case TYPE_TOTAL:
                return new TotalHolder(inflater.inflate(R.layout.item_sub_order_total, parent, false));
            default:
                return new SpaceHolder(inflater.inflate(R.layout.item_sub_order_space, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders match no branch and get no binding, since their layout shows no data.
        SubOrderListResponse.ResultBean.DataBean.SubGoodsBean item = items.get(position);
        if (holder instanceof ChildHolder) {
            ((ChildHolder) holder).bind(item);
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(item);
        } else if (holder instanceof CourseHolder) {
            ((CourseHolder) holder).bind(item);
        } else if (holder instanceof PriceHolder) {
            ((PriceHolder) holder).bind(item);
        } else if (holder instanceof TotalHolder) {
            ((TotalHolder) holder).bind(item);
        }
    }

    /**
     * Formats an amount with the app's price string. A null or empty amount is shown as "0", so
     * money(null) and money("") both format "0".
     */
    private String money(String value) {
        return String.format(activity.getString(R.string.mall_cost), TextUtils.isEmpty(value) ? "0" : value);
    }

    class ChildHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        ChildHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_child_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_child_name);
        }

        /**
         * Shows the child's name and avatar, with the default child image passed as both fallback
         * images.
         */
        void bind(final SubOrderListResponse.ResultBean.DataBean.SubGoodsBean item) {
            name.setText(item.child_name);
            ImageLoader.load(activity, item.avatar, avatar, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no child_id the picker starts with no current child. Otherwise the
                    // row's fields are packed into a Student and passed as the current child.
                    StudentsResponse.Student current = TextUtils.isEmpty(item.child_id) ? null
                            : new StudentsResponse.Student(item.child_id, item.avatar, item.child_name, item.is_default,
                            item.sex, item.birthday, item.relation, item.is_new_old_student);
                    MyChildrenActivity.startForResult(activity, true, current);
                }
            });
        }
    }

    class SpaceHolder extends RecyclerView.ViewHolder {
        SpaceHolder(View itemView) {
            super(itemView);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;

        HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_group_name);
        }

        void bind(SubOrderListResponse.ResultBean.DataBean.SubGoodsBean item) {
            // A type of "1" marks a package group; any other value, null included, shows the
            // discount plan's name.
            title.setText("1".equals(item.type) ? item.package_name : item.discount_plans_name);
        }
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView campus;
        final TextView teacher;
        final TextView date;
        final TextView price;

        CourseHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            campus = (TextView) itemView.findViewById(R.id.tv_campus_name);
            teacher = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            date = (TextView) itemView.findViewById(R.id.tv_course_date);
            price = (TextView) itemView.findViewById(R.id.tv_course_price);
        }

        void bind(SubOrderListResponse.ResultBean.DataBean.SubGoodsBean item) {
            name.setText(item.goods_name);
            campus.setText(item.campus_name);
            // An empty teacher name or start date leaves its line blank rather than showing a
            // label with nothing after it. The date line joins start and end with a connecting
            // character.
            teacher.setText(TextUtils.isEmpty(item.teacher_name) ? "" : "授课老师：" + item.teacher_name);
            date.setText(TextUtils.isEmpty(item.start_date) ? "" : item.start_date + "至" + item.end_date);
            // The payment price is used when present, otherwise the listed mall cost. If both are
            // empty, money shows "0".
            price.setText(money(TextUtils.isEmpty(item.payment_price) ? item.mall_cost : item.payment_price));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCourseClickListener != null) {
                        onCourseClickListener.onCourseClick();
                    }
                }
            });
        }
    }

    class PriceHolder extends RecyclerView.ViewHolder {
        final TextView discount;
        final TextView payment;

        PriceHolder(View itemView) {
            super(itemView);
            discount = (TextView) itemView.findViewById(R.id.tv_group_discount);
            payment = (TextView) itemView.findViewById(R.id.tv_group_payment);
        }

        void bind(SubOrderListResponse.ResultBean.DataBean.SubGoodsBean item) {
            // Each amount gets fixed text in front of it: a discount label here and a subtotal
            // label below. Empty amounts show as "0".
            discount.setText("优惠 " + money(item.discount_money));
            payment.setText("小计 " + money(item.payment_price));
        }
    }

    class TotalHolder extends RecyclerView.ViewHolder {
        final TextView original;
        final TextView books;
        final TextView discount;
        final View couponRow;
        final TextView coupon;
        final TextView actual;
        final CheckBox agreementChecker;
        final TextView agreement;

        TotalHolder(View itemView) {
            super(itemView);
            original = (TextView) itemView.findViewById(R.id.tv_original_price);
            books = (TextView) itemView.findViewById(R.id.tv_books_price);
            discount = (TextView) itemView.findViewById(R.id.tv_discount_price);
            couponRow = itemView.findViewById(R.id.rl_coupon);
            coupon = (TextView) itemView.findViewById(R.id.tv_coupon);
            actual = (TextView) itemView.findViewById(R.id.tv_actual_price);
            agreementChecker = (CheckBox) itemView.findViewById(R.id.cb_agreement);
            agreement = (TextView) itemView.findViewById(R.id.tv_agreement);
        }

        /**
         * Shows the order totals. The discount line gets a leading minus sign, while the original,
         * books and actual prices are shown as given.
         */
        void bind(SubOrderListResponse.ResultBean.DataBean.SubGoodsBean item) {
            original.setText(money(item.order_original_price));
            books.setText(money(item.order_books_price));
            discount.setText("-" + money(item.order_discount_price));
            actual.setText(money(item.order_actual_price));
            // The coupon row shows once coupons were loaded; an empty amount invites a choice.
            couponRow.setVisibility(item.haveCoupon ? View.VISIBLE : View.GONE);
            // With an amount, the row shows it as a deduction with a minus sign.
            coupon.setText(TextUtils.isEmpty(item.coupon_money) ? "选择优惠券" : "-" + money(item.coupon_money));
            couponRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCouponClickListener != null) {
                        onCouponClickListener.onCouponClick();
                    }
                }
            });
            agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAgreementClickListener != null) {
                        onAgreementClickListener.onAgreementClick();
                    }
                }
            });
            // The old listener is removed before setChecked. Otherwise setChecked would fire it on
            // a recycled view, which could reopen the signature pad or overwrite agreementSigned
            // with a stale state.
            agreementChecker.setOnCheckedChangeListener(null);
            agreementChecker.setChecked(agreementSigned);
            agreementChecker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unticking also reaches here and records false, but opens nothing.
                    agreementSigned = isChecked;
                    // Signing the agreement: the pad sends its bitmap back through RxBus.
                    if (isChecked) {
                        SignaturePadActivity.start(activity);
                    }
                }
            });
        }
    }

    /**
     * None of the three callbacks carries the tapped row or any data, so a listener must look up
     * whatever it needs itself.
     */
    public interface OnCourseClickListener {
        void onCourseClick();
    }

    public interface OnAgreementClickListener {
        void onAgreementClick();
    }

    public interface OnCouponClickListener {
        void onCouponClick();
    }
}
