/*
 * A dropdown of three ListViews, one per category level, each headed by an "all" row, so row n of
 * a column is category n-1. Tapping a category with children opens them in the next column and
 * clears the columns after it. Tapping a leaf, or any "all" row, reports a pick to the listener.
 * openLevel0 and openLevel1 record which categories fill the second and third columns, and the
 * click handlers index into them. setCategories and show check a given category's rows through
 * CategoryHelper.findCategoryPosition, reopening the columns on its path.
 */
package com.renteto.parents.x.ui.category.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.listener.OnCategorySelectedListener;
import com.renteto.parents.x.utils.CategoryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Category filter under a filter bar: three columns, one a level. Each column starts with an "all"
 * row. A category with sub-categories opens them in the next column; the "all" row of a column
 * picks the category that opened it, and the "all" row of the first column picks no category.
 */
public class CategoryFilterPopup extends PopupWindow {

    /**
     * Rows of a category in the three columns. Row 0 of a column is its "all" row, so the first
     * category of a level is row 1.
     */
    public static class Position {
        public final int level0;
        public final int level1;
        public final int level2;

        public Position() {
            this(0, 0, 0);
        }

        public Position(int level0) {
            this(level0, 0, 0);
        }

        public Position(int level0, int level1) {
            this(level0, level1, 0);
        }

        /**
         * A zero at any level means that column's "all" row: Position(2, 1) is the second
         * top-level category, its first sub-category, and the third column's "all" row.
         */
        public Position(int level0, int level1, int level2) {
            this.level0 = level0;
            this.level1 = level1;
            this.level2 = level2;
        }
    }

    private final Activity activity;
    private final OnCategorySelectedListener listener;
    private final ListView level0List;
    private final ListView level1List;
    private final ListView level2List;
    /**
     * Never null after construction, because setCategories swaps a null list for an empty one.
     */
    private List<CategoryResponse.Result.Level0Category> categories = new ArrayList<>();
    /**
     * The category whose children fill the second column, or null when that column is empty;
     * openLevel1 does the same for the third column.
     */
    private CategoryResponse.Result.Level0Category openLevel0;
    private CategoryResponse.Result.Level0Category.Level1Category openLevel1;

    public CategoryFilterPopup(Activity activity, List<CategoryResponse.Result.Level0Category> categories,
                               OnCategorySelectedListener listener) {
        // The height comes from a dimension resource rather than the content, so the lists scroll
        // within that fixed height.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_category_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.category_filter_height));
        this.activity = activity;
        this.listener = listener;
        View content = getContentView();
        level0List = (ListView) content.findViewById(R.id.level0List);
        level1List = (ListView) content.findViewById(R.id.level1List);
        level2List = (ListView) content.findViewById(R.id.level2List);
        // Focusable so the popup takes input and the back key; with the background set below, an
        // outside touch dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.category_filter_background)));

        level0List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first column's "all" row picks null, meaning all categories.
                if (position == 0) {
                    pick(null);
                    return;
                }
                // position - 1 skips the "all" row, so a tap on row 3 takes categories.get(2).
                CategoryResponse.Result.Level0Category category = CategoryFilterPopup.this.categories.get(position - 1);
                // A null or empty child list marks a leaf, which is picked at once. Any other
                // category opens its children with their "all" row checked, and nothing is picked
                // yet.
                if (category.child == null || category.child.isEmpty()) {
                    pick(category);
                } else {
                    openLevel0(category, 0);
                }
            }
        });
        level1List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The second column's "all" row picks the category that opened the column.
                    pick(openLevel0);
                    return;
                }
                // This column has rows only after openLevel0 filled it, so openLevel0 is set
                // whenever a row here can be tapped.
                CategoryResponse.Result.Level0Category.Level1Category category = openLevel0.child.get(position - 1);
                if (category.child == null || category.child.isEmpty()) {
                    pick(category);
                } else {
                    openLevel1(category, 0);
                }
            }
        });
        level2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The third column has no deeper level, so every tap picks: row 0 picks the open
                // sub-category, and any other row picks its child at position - 1.
                pick(position == 0 ? openLevel1 : openLevel1.child.get(position - 1));
            }
        });
        setCategories(categories, null);
    }

    /**
     * Shows the popup under anchor with the selected category's rows checked.
     */
    public void show(View anchor, Category selected) {
        // Rows are checked from selected each time the popup is shown, so it opens at the caller's
        // current choice rather than where the user last browsed.
        select(CategoryHelper.findCategoryPosition(categories, selected));
        showAsDropDown(anchor);
    }

    /**
     * Replaces the categories and checks the rows of the selected one.
     */
    public void setCategories(List<CategoryResponse.Result.Level0Category> categories, Category selected) {
        // The list is kept as given, not copied, and the click handlers index into it.
        this.categories = categories == null ? new ArrayList<CategoryResponse.Result.Level0Category>() : categories;
        setRows(level0List, this.categories);
        // A new list resets all three columns and checks the selected category's rows again.
        select(CategoryHelper.findCategoryPosition(this.categories, selected));
    }

    /**
     * Empties both lower columns and forgets the open categories, then reopens along the
     * position's path. For Position(2, 3) it opens the second top-level category with row 3
     * checked, then that category's third sub-category with its "all" row checked.
     */
    private void select(Position position) {
        level0List.setItemChecked(position.level0, true);
        openLevel0 = null;
        openLevel1 = null;
        setRows(level1List, null);
        setRows(level2List, null);
        // A level0 of 0 is the "all" row, which opens nothing below it.
        if (position.level0 > 0) {
            openLevel0(categories.get(position.level0 - 1), position.level1);
            if (position.level1 > 0) {
                openLevel1(openLevel0.child.get(position.level1 - 1), position.level2);
            }
        }
    }

    private void openLevel0(CategoryResponse.Result.Level0Category category, int checkedRow) {
        openLevel0 = category;
        openLevel1 = null;
        // Opening another level-0 category forgets any open sub-category and empties the third
        // column.
        setRows(level1List, category.child);
        // The row is checked only after setRows, because setRows clears a column's checked choice.
        level1List.setItemChecked(checkedRow, true);
        setRows(level2List, null);
    }

    private void openLevel1(CategoryResponse.Result.Level0Category.Level1Category category, int checkedRow) {
        openLevel1 = category;
        setRows(level2List, category.child);
        level2List.setItemChecked(checkedRow, true);
    }

    /**
     * A column's rows: "all" and then the names. A column with no categories is left empty.
     */
    private void setRows(ListView list, List<? extends Category> rowCategories) {
        List<String> rows = new ArrayList<>();
        if (rowCategories != null) {
            rows.add(activity.getString(R.string.category_filter_all));
            for (Category category : rowCategories) {
                rows.add(category.getName());
            }
        }
        // A fresh adapter each call, and clearChoices drops any checked row, so callers must check
        // rows after this call.
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.item_category_filter, rows));
        list.clearChoices();
    }

    private void pick(Category category) {
        // Without a listener a pick is ignored, and a pick never dismisses the popup itself.
        if (listener != null) {
            listener.onCategorySelected(category);
        }
    }
}
