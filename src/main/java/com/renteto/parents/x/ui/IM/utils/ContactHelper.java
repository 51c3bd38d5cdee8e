/*
 * Keeps weak references to open contact-picking pages so they can all be closed together. init
 * clears the list, each page registers through setListener, and sendCard finishes every page still
 * alive and then clears the list again.
 */
package com.renteto.parents.x.ui.IM.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选人页面的共同管理：每个打开的组织页面登记在这里，发送名片后一起关闭，
 * 最外层页面关闭时把选中的人带回会话。
 */
public class ContactHelper {

    private static ContactHelper instance;

    /**
     * Weak references let a page that was closed some other way be garbage collected.
     */
    private final List<WeakReference<Activity>> pages = new ArrayList<>();

    public static ContactHelper getInstance() {
        if (instance == null) {
            instance = new ContactHelper();
        }
        return instance;
    }

    /**
     * 开始新一轮选择：之前登记的页面不再管理
     */
    public void init(Activity activity) {
        pages.clear();
    }

    /**
     * 登记一个打开的选择页面
     */
    public void setListener(Activity page) {
        pages.add(new WeakReference<>(page));
    }

    /**
     * 名片已选定：从最里层到最外层关闭所有登记的页面
     */
    public void sendCard() {
        // Walks from newest to oldest, skipping pages that were already collected or are
        // finishing.
        for (int i = pages.size() - 1; i >= 0; i--) {
            Activity page = pages.get(i).get();
            if (page != null && !page.isFinishing()) {
                page.finish();
            }
        }
        pages.clear();
    }
}
