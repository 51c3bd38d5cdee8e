/*
 * Helpers for category screens. One throttles clicks, one reads the cached category JSON
 * asynchronously, and one turns a Category into a 1-based position in the three-level category
 * tree.
 */
package com.renteto.parents.x.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.ContextHolder;
import com.renteto.parents.x.ui.category.widget.CategoryFilterPopup;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * - 按照level查询
 */
public class CategoryHelper {

    /**
     * 防抖动辅助
     */
    public static <T> Observable.Transformer<T, T> throttleClicks() {
        // Passes the first item and drops any item arriving in the next 500 ms, so a burst of taps
        // yields one event.
        return observable -> {
            return observable.throttleFirst(500, TimeUnit.MILLISECONDS);
        };
    }

    /**
     * The categories cached by CategoryAction (files/categories.json), read off the main thread
     * and delivered on it; an error when nothing is cached yet.
     */
    public static Observable<CategoryResponse> loadLocalCategories() {
        // fromCallable reads the file again on each subscription. A missing file reaches onError
        // as FileNotFoundException. A file that Gson parses to null, such as an empty one, reaches
        // onError as IllegalStateException.
        return Observable.fromCallable(new Callable<CategoryResponse>() {
            @Override
            public CategoryResponse call() throws Exception {
                File file = new File(ContextHolder.context.getFilesDir(), "categories.json");
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    CategoryResponse response = new Gson().fromJson(reader, CategoryResponse.class);
                    if (response == null) throw new IllegalStateException("empty category cache");
                    return response;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns 1-based indices into the group, child and grandchild lists. An empty Position means
     * the category, list or level was missing, or nothing matched. The number of dash-separated
     * parts in level sets the depth. The leading parts pick the ancestors, and the category's own
     * id is matched at the deepest level.
     */
    public static CategoryFilterPopup.Position findCategoryPosition(List<CategoryResponse.Result.Level0Category> categoryGroups,
                                                                    Category category) {
        if (category == null) {
            return new CategoryFilterPopup.Position();
        }
        if (null == categoryGroups || categoryGroups.size() == 0) {
            return new CategoryFilterPopup.Position();
        }
        String level = category.getLevel();
        //二级分类
        if (TextUtils.isEmpty(level)) {
            return new CategoryFilterPopup.Position();
        } else if (!level.contains("-")) {
            for (int i = 0; i < categoryGroups.size(); i++) {
                if (categoryGroups.get(i).getId().equals(category.getId())) {
                    return new CategoryFilterPopup.Position(i + 1);
                }
            }
        } else if (level.split("-").length == 2) {//三级分类
            for (int i = 0; i < categoryGroups.size(); i++) {
                // For a level like "4-48", the group with id "4" is found first. Its children are
                // then searched for the category id, not for "48". If no child matches, the scan
                // continues through later groups.
                if (categoryGroups.get(i).getId().equals(level.split("-")[0])) {
                    List<CategoryResponse.Result.Level0Category.Level1Category> childs = categoryGroups.get(i).child;
                    for (int j = 0; j < childs.size(); j++) {
                        if (childs.get(j).getId().equals(category.getId())) {
                            return new CategoryFilterPopup.Position(i + 1, j + 1);
                        }
                    }
                }
            }
        } else { // level: 4-48-182
            // Only the first two parts are used as the group and child ids. For example, with
            // "4-48-182", group "4" at index 0, child "48" at index 2 and the category at
            // grandchild index 5 give Position(1, 3, 6).
            for (int i = 0; i < categoryGroups.size(); i++) {
                if (categoryGroups.get(i).getId().equals(level.split("-")[0])) {
                    List<CategoryResponse.Result.Level0Category.Level1Category> childs1 = categoryGroups.get(i).child;
                    for (int j = 0; j < childs1.size(); j++) {
                        if (childs1.get(j).getId().equals(level.split("-")[1])) {
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> childs2 = childs1.get(j).child;
                            for (int k = 0; k < childs2.size(); k++) {
                                if (childs2.get(k).getId().equals(category.getId())) {
                                    return new CategoryFilterPopup.Position(i + 1, j + 1, k + 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        return new CategoryFilterPopup.Position();
    }
}
