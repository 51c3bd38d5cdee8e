/*
 * Shows a three-level expandable course tree: categories, subcategories and courses. The
 * constructor maps item types 0, 1 and 2 to three row layouts, and bindCategoryItem switches on
 * the same numbers to cast each entity and fill its row. Tapping a type 0 or type 1 row expands or
 * collapses it at its current position. The arrow beside the title follows the expanded state.
 * Tapping a type 2 row opens SearchListActivity filtered by that course's category.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.CourseCategory;
import com.renteto.parents.x.api.result.CourseItem;
import com.renteto.parents.x.api.result.CourseSubCategory;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程分类适配器
 */
public class CourseCategoryAdapter extends BaseMultiItemQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Casting here requires every item in the data list to implement MultiItemEntity.
        bindCategoryItem(baseViewHolder, (MultiItemEntity) o);
    }

    /**
     * The type numbers here must match the switch cases below. For example, an entity reporting
     * type 1 gets item_category_1 and is bound by case 1, which casts it to CourseSubCategory.
     */
    public CourseCategoryAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_category_0);
        addItemType(1, R.layout.item_category_1);
        addItemType(2, R.layout.item_category_2);
    }

    protected void bindCategoryItem(final BaseViewHolder holder, final MultiItemEntity entity) {
        // Fetched before the switch, so all three layouts must contain tv_course_name.
        final TextView titleView = (TextView) holder.getView(R.id.tv_course_name);
        switch (holder.getItemViewType()) {
            case 0:
                // A type 0 entity that is not a CourseCategory throws ClassCastException here.
                final CourseCategory category = (CourseCategory) entity;
                holder.setText(R.id.tv_course_name, category.name)
                        .setText(R.id.tv_count, category.count);
                // A collapsed row gets the right-pointing arrow and an expanded row the downward
                // one. It is drawn at the left of the title.
                Drawable drawable = mContext.getResources().getDrawable(!category.isExpanded() ? R.mipmap.indicator_right : R.mipmap.indicator_down);
                titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time rather than at bind time, because
                        // expanding or collapsing rows above this one shifts it.
                        int pos = holder.getAdapterPosition();
                        // The state checked at tap time chooses the direction, so each tap flips
                        // the row.
                        if (category.isExpanded()) {
                            CourseCategoryAdapter.this.collapse(pos);
                        } else {
                            CourseCategoryAdapter.this.expand(pos);
                        }

                    }
                });
                break;
            case 1:
                // Same flow as case 0, one level down: subcategory rows expand to course rows.
                final CourseSubCategory subCategory = (CourseSubCategory) entity;
                holder.setText(R.id.tv_course_name, subCategory.name)
                        .setText(R.id.tv_count, subCategory.count);
                // Same arrow rule as for categories, driven by the subcategory's own expanded
                // state.
                Drawable drawableSub = mContext.getResources().getDrawable(!subCategory.isExpanded() ? R.mipmap.indicator_right : R.mipmap.indicator_down);
                titleView.setCompoundDrawablesWithIntrinsicBounds(drawableSub, null, null, null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        if (subCategory.isExpanded()) {
                            CourseCategoryAdapter.this.collapse(pos);
                        } else {
                            CourseCategoryAdapter.this.expand(pos);
                        }

                    }
                });
                break;
            // Course rows are leaves: no arrow is set for them; a tap opens that category's courses.
            case 2:
                // Read by the click listener below, so it must stay unassigned after this line.
                CourseItem item = (CourseItem) entity;
                holder.setText(R.id.tv_course_name, item.name);
                //科目类型下的课程，隐藏数量
                holder.setGone(R.id.tv_count, false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The filter carries only the course's category. The course name and false
                        // go to SearchListActivity as separate arguments.
                        SearchFilter filter = new SearchFilter.SearchFilterBuilder().setCategory(item.category).build();
                        // Casting the row's context to Activity requires the list to be inflated
                        // with an Activity context.
                        SearchListActivity.startFromActivityWithCategory((Activity) view.getContext(), filter, item.name, false);
                    }
                });
                break;
        }
    }
}
