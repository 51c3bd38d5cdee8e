/*
 * Caches the category tree from a CategoryResponse when the server marks it changed. It deletes
 * the old JSON file and all Category rows, flattens the three-level tree into one list inserted in
 * a transaction, then writes the whole response out again as JSON. A response with status false or
 * is_update other than "1" leaves both caches as they are. Errors while saving are swallowed, so
 * the cache that failed is left empty.
 */
package com.renteto.parents.api.subscriber.action;

import android.util.Log;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.ContextHolder;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @Description: 缓存分类数据
 */
public class CategoryAction implements Action1<CategoryResponse> {

    @Override
    public void call(CategoryResponse categoryResponse) {
        onCategoryResponse(categoryResponse);
    }

    public void onCategoryResponse(CategoryResponse response) {
        // Once status is true, result must be non-null, or reading is_update throws before
        // anything is deleted.
        if (!response.status || !"1".equals(response.result.is_update)) return;
        File oldCategoryFile = new File(ContextHolder.context.getFilesDir(), "categories.json");
        // If the file can't be deleted now it is marked for deletion when the process ends;
        // saveCategoriesToFile writes a new one either way.
        if (!oldCategoryFile.delete()) oldCategoryFile.deleteOnExit();
        DaoSessionHelper.getDaoSession().getCategoryDao().deleteAll();
        saveCategoriesToDb(response);
        saveCategoriesToFile(response);
    }

    private void saveCategoriesToDb(CategoryResponse response) {
        long ts = System.currentTimeMillis();
        CategoryDao dao = DaoSessionHelper.getDaoSession().getCategoryDao();
        dao.deleteAll();
        try {
            //分类
            List<Category> categories = new ArrayList<>();
            // Parents are listed before their children, depth first: one root with two children,
            // each with one grandchild, gives root, child1, grandchild1, child2, grandchild2. A
            // null child list throws, and the catch leaves the table empty.
            if (response.result.category != null) {
                for (CategoryResponse.Result.Level0Category level0Category : response.result.category) {
                    categories.add(level0Category);
                    for (CategoryResponse.Result.Level0Category.Level1Category level1Category : level0Category.child) {
                        categories.add(level1Category);
                        for (CategoryResponse.Result.Level0Category.Level1Category.Level2Category level2Category : level1Category.child) {
                            categories.add(level2Category);
                        }
                    }
                }
            }
            if (categories.size() != 0) {
                // insertInTx writes every row in one transaction; an empty tree skips the insert.
                dao.insertInTx(categories);
            }
        } catch (Exception ignore) {

        }
        Log.i("Api.OnCategoryAction", String.format("Cache categories to db cost %sms", System.currentTimeMillis() - ts));
    }

    private void saveCategoriesToFile(CategoryResponse response) {
        long ts = System.currentTimeMillis();
        File file = null;
        try {
            file = new File(ApiInitializer.appContext.getFilesDir(), "categories.json");
            // An existing file is recreated empty; otherwise FileOutputStream creates it.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            Gson gson = new Gson();
            //convert java object to JSON format,
            // and returned as JSON formatted string
            String json = gson.toJson(response);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                BufferedWriter bw = new BufferedWriter(osw);
                bw.write(json);
                // Closing bw also closes osw and fos, so the later close calls do nothing more;
                // the finally still closes fos if writing fails.
                bw.close();
                osw.close();
            } finally {
                fos.close();
            }
            Log.i("Api.OnCategoryAction", String.format("Cache categories to file cost %sms", System.currentTimeMillis() - ts));
        } catch (Exception ignore) {
            // On failure the partly written file is deleted, or marked for deletion at process
            // exit if delete fails, so no half-written JSON is kept.
            if (file != null && file.exists()) {
                if (!file.delete()) file.deleteOnExit();
            }
        }
    }


}
