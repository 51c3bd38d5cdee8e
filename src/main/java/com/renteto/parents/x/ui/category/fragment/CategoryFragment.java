/*
 * Shows the course category tree in a RecyclerView, with an empty-page layout that takes the
 * list's place when there is nothing to show or the load failed. On view creation it asks
 * CategoryPresenter to load, and a refresh from the empty page asks again. The presenter answers
 * with showCategories, showEmpty or showError. showCategories turns the three-level response into
 * nested CourseCategory, CourseSubCategory and CourseItem entities for the expandable adapter.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.CourseCategory;
import com.renteto.parents.x.api.result.CourseItem;
import com.renteto.parents.x.api.result.CourseSubCategory;
import com.renteto.parents.x.ui.category.presenter.CategoryPresenter;
import com.renteto.parents.x.ui.category.view.CategoryView;
import com.renteto.parents.x.ui.mine.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab: every course category as a list that opens level by level, a category into
 * its sub-categories and those into their courses.
 */
public class CategoryFragment extends BaseFragment implements CategoryView {
    @Bind(R.id.categoryList)
    RecyclerView categoryList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A refresh reloads the whole tree, and each successful load replaces the adapter.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
            @Override
            public void onRefresh() {
                ((CategoryPresenter) presenter).loadCategories();
            }
        });
        ((CategoryPresenter) presenter).loadCategories();
    }

    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> categories) {
        // Only top-level categories go into items; sub-categories and courses hang beneath them as
        // sub-items for the adapter to expand.
        List<MultiItemEntity> items = new ArrayList<>();
        for (CategoryResponse.Result.Level0Category level0 : categories) {
            List<CategoryResponse.Result.Level0Category.Level1Category> level1List = childrenOf(level0.child);
            // The count shown with a category is its number of sub-categories as text: three
            // sub-categories give "3", and a null child list gives "0".
            CourseCategory category = new CourseCategory(level0.getName(), String.valueOf(level1List.size()));
            for (CategoryResponse.Result.Level0Category.Level1Category level1 : level1List) {
                List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2List = childrenOf(level1.child);
                // A sub-category likewise carries its course count, taken after childrenOf turns a
                // null list into an empty one.
                CourseSubCategory subCategory = new CourseSubCategory(level1.getName(), String.valueOf(level2List.size()));
                for (CategoryResponse.Result.Level0Category.Level1Category.Level2Category level2 : level2List) {
                    subCategory.addSubItem(new CourseItem(level2));
                }
                category.addSubItem(subCategory);
            }
            items.add(category);
        }
        // Swapping visibility here undoes an earlier empty or error state.
        emptyPage.setVisibility(View.GONE);
        categoryList.setVisibility(View.VISIBLE);
        // A new adapter on each load, so a reload loses any expanded state.
        categoryList.setAdapter(new CourseCategoryAdapter(items));
    }

    /**
     * Null becomes a new empty list so the loops and counts need no null checks; a non-null list
     * is returned as is.
     */
    private static <T> List<T> childrenOf(List<T> children) {
        return children == null ? new ArrayList<T>() : children;
    }

    @Override
    public void showEmpty() {
        // Empty and error share one layout and differ only in which state it is told to show.
        categoryList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void showError() {
        categoryList.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists or after it is gone, so the visibility change
        // is guarded by the view check.
        super.setUserVisibleHint(isVisibleToUser);
        // Like the other tabs, the page hides itself while another tab is shown.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
