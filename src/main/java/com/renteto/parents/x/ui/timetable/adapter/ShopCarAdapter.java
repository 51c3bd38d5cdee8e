/*
 * Turns the server's cart into a flat list of Entry rows and keeps which rows are checked.
 * setStudents rebuilds the rows, which drops all checks. getView draws child rows and entry rows
 * with two layouts. A tap on an entry's box goes through setChecked, which keeps checks within one
 * child and then calls the listener. The getChecked methods read the same rows to give the screen
 * its ids, count, total and child.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart as rows: a row for each child, then one row for each entry put in the cart for it. A
 * package is one entry, so is a discount plan with its courses; any other course is an entry of
 * its own. Checked entries all belong to one child, since an order is for one child: checking an
 * entry of another child clears the others.
 */
public class ShopCarAdapter extends BaseAdapter {
    /**
     * Two view types, so ListView recycles child rows and entry rows apart. getViewTypeCount must
     * stay 2, with these two values in 0..1.
     */
    private static final int TYPE_CHILD = 0;
    private static final int TYPE_ENTRY = 1;

    private final Context context;
    /**
     * Each child's header followed by its entries, in server order. A position in this list is the
     * ListView position.
     */
    private final List<Entry> entries = new ArrayList<>();
    private OnCheckChangeListener onCheckChangeListener;

    public ShopCarAdapter(Context context) {
        this.context = context;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public void setStudents(List<ShopCarDetailResponse.ResultBean> students) {
        entries.clear();
        for (ShopCarDetailResponse.ResultBean student : students) {
            // The header row has no price and no ids. setChecked ignores child rows, so it is
            // never checked.
            entries.add(new Entry(student, true, student.student_name, "", "", new ArrayList<String>()));
            if (student.student_sub_goods == null) {
                continue;
            }
            for (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean group : student.student_sub_goods) {
                // A group without sub_goods counts as empty. A type 1 or 2 group still gives one
                // entry; any other type gives none.
                List<ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean> courses =
                        group.sub_goods == null ? new ArrayList<ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean>() : group.sub_goods;
                if ("1".equals(group.type) || "2".equals(group.type)) {
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean course : courses) {
                        ids.add(course.id);
                        names.add(course.goods_name);
                    }
                    // A package is kept in the cart as one row; a discount plan as its courses.
                    if ("1".equals(group.type)) {
                        // For a package, the course ids are replaced by the group's own id:
                        // courses a and b give [group.id], not [a, b].
                        ids.clear();
                        ids.add(group.id);
                    }
                    String title = "1".equals(group.type) ? group.package_name : group.discount_plans_name;
                    // payment_price is used when it is not empty; otherwise package_price is used.
                    String price = TextUtils.isEmpty(group.payment_price) ? group.package_price : group.payment_price;
                    entries.add(new Entry(student, false, title, TextUtils.join("、", names), price, ids));
                } else {
                    for (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean course : courses) {
                        List<String> ids = new ArrayList<>();
                        ids.add(course.id);
                        // Teacher, date and address, skipping empty ones. A course with only a
                        // teacher T and an address A shows "T  A".
                        String detail = join(course.teacher_name, course.open_date, course.address);
                        entries.add(new Entry(student, false, course.goods_name, detail, course.mall_cost, ids));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the non-empty parts with two spaces. All empty or null gives an empty string.
     */
    private static String join(String... parts) {
        List<String> shown = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                shown.add(part);
            }
        }
        return TextUtils.join("  ", shown);
    }

    /**
     * Header rows cannot be checked. Checking an entry first clears every entry of other children,
     * comparing student by reference. setStudents puts the same object in all of one child's rows,
     * so a child's own checks stay. Unchecking changes nothing else. The listener runs after
     * notifyDataSetChanged, so it reads the new state.
     */
    public void setChecked(int position, boolean checked) {
        Entry entry = entries.get(position);
        if (entry.child) {
            return;
        }
        if (checked) {
            for (Entry other : entries) {
                if (other.student != entry.student) {
                    other.checked = false;
                }
            }
        }
        entry.checked = checked;
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChanged();
        }
    }

    /**
     * Ids in row order: a package entry adds its one group id, and a discount plan adds its course
     * ids.
     */
    public List<String> getCheckedCartIds() {
        List<String> ids = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.checked) {
                ids.addAll(entry.cartIds);
            }
        }
        return ids;
    }

    public int getCheckedCount() {
        int count = 0;
        for (Entry entry : entries) {
            if (entry.checked) {
                count++;
            }
        }
        return count;
    }

    /**
     * Empty prices and prices that are not numbers are skipped. The sum is a float, so 0.1 + 0.2
     * may be slightly off; the screen rounds it to two decimals.
     */
    public float getCheckedTotal() {
        float total = 0;
        for (Entry entry : entries) {
            if (entry.checked && !TextUtils.isEmpty(entry.price)) {
                try {
                    total += Float.parseFloat(entry.price);
                } catch (NumberFormatException e) {
                    // A price that is not a number adds nothing.
                }
            }
        }
        return total;
    }

    /**
     * The child whose entries are checked, or null when none is.
     */
    public StudentsResponse.Student getCheckedStudent() {
        // Built from the first checked entry. Checks stay within one child, so every checked entry
        // would give the same child.
        for (Entry entry : entries) {
            if (entry.checked) {
                ShopCarDetailResponse.ResultBean s = entry.student;
                return new StudentsResponse.Student(s.student_id, s.student_avatar, s.student_name, s.student_is_default,
                        s.student_sex, s.student_birthday, s.student_relation, s.is_new_old_student);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Entry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever setStudents rebuilds the rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Chooses which of the two layouts, and which recycle pool, a row uses.
        return entries.get(position).child ? TYPE_CHILD : TYPE_ENTRY;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Entry entry = entries.get(position);
        if (entry.child) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_car_child, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_cart_child_name)).setText(entry.title);
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_car_course, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_cart_course_name)).setText(entry.title);
        ((TextView) convertView.findViewById(R.id.tv_cart_course_detail)).setText(entry.detail);
        ((TextView) convertView.findViewById(R.id.tv_cart_course_price)).setText(
                String.format(context.getString(R.string.mall_cost), TextUtils.isEmpty(entry.price) ? "0" : entry.price));
        // A recycled row keeps its old CheckBox, so both its state and its listener are set again
        // for this position on every call. By the time the listener runs, the click has already
        // toggled the box, and setChecked then redraws all rows.
        final CheckBox checker = (CheckBox) convertView.findViewById(R.id.cb_cart_course);
        checker.setChecked(entry.checked);
        checker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(position, checker.isChecked());
            }
        });
        return convertView;
    }

    /**
     * One row: a child header or a cart entry. Only checked changes after creation. cartIds are
     * the ids sent for settle and delete.
     */
    public static class Entry {
        final ShopCarDetailResponse.ResultBean student;
        final boolean child;
        final String title;
        final String detail;
        final String price;
        final List<String> cartIds;
        boolean checked;

        Entry(ShopCarDetailResponse.ResultBean student, boolean child, String title, String detail, String price, List<String> cartIds) {
            this.student = student;
            this.child = child;
            this.title = title;
            this.detail = detail;
            this.price = price;
            this.cartIds = cartIds;
        }
    }

    public interface OnCheckChangeListener {
        void onCheckChanged();
    }
}
