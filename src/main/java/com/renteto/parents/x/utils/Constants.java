/*
 * Holds app-wide fixed values: sort ids and options, banner images per build flavor, storage
 * paths, contact and page URLs, and colors. Static fields and blocks run in the order written when
 * the class is first used. Some of them read AppConfig, ApiConfig or app resources, so those must
 * be ready by then.
 */
package com.renteto.parents.x.utils;

import android.graphics.Color;
import android.os.Environment;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LogUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.appconfig.AppConfig;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {
    public static List<String> sortIds = new ArrayList<>();
    static {
        sortIds.add(0, "1");
        // Each add inserts at the front, so the list ends as ["5", "1"].
        sortIds.add(0, "5");
    }

    public static List<Integer> jerryBannerResIds = new ArrayList<>();
    public static List<Integer> defaultBannerResIds = new ArrayList<>();
    static {
        // Only the list for the current flavor gets an image; the other list stays empty.
        switch (AppConfig.flavor){
            case Jerry:
                jerryBannerResIds.add(R.mipmap.banner_jerry);
                break;

            case JiaYi:
                defaultBannerResIds.add(R.mipmap.default_banner);
                break;
        };
    }

    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String appRootDir = externalStorageDir + "/parentRenteto/";
    /**
     * Built on appRootDir, so the path repeats the folder name:
     * <external>/parentRenteto/parentRenteto/images/.
     */
    public static final String imagesDir = appRootDir + "parentRenteto/images/";
    public static final String fileDir = appRootDir + "parentRenteto/file/";
    public static final String telUri = "tel:" + AppConfig.getServicePhone();
    /**
     * Ends with "id:", so a plan id is appended after it.
     */
    public static final String discountPlanDetailUrl = ApiConfig.mobileUrl + "Guides/discountPlanDetail/id:";

    /**
     * A fixed two-entry list. Every add method throws, size is always 2, and get does not read
     * stored items but returns labelAt.
     */
    public static final ArrayList<String> filterTypes = new ArrayList<String>(2) {
        @Override
        public void add(int location, String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean add(String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(int location, Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public String get(int location) {
            return labelAt(location);
        }

        @Override
        public int size() {
            return 2;
        }

        public String labelAt(int location) {
            // Index 0 gives the teacher label, and any other index, even 5 or -1, gives the campus
            // label.
            return location == 0 ? "老师" : "校区";
        }
    };


    /**
     * Each row pairs a sort id with its label; this set uses ids 1, 2 and 5.
     */
    public static final String[][] sortOptions = new String[][]{
            {"1", "智能排序"},
            {"2", "离我最近"},
            {"5", "人气最高"}

    };

    public static final String[][] teacherSortOptions = new String[][]{
            {"1", "智能排序"},
            {"2", "离我最近"},
            {"3", "人气最高"},
            {"4", "老师好评"},
            {"5", "价格最高"},
            {"6", "价格最低"}

    };

    public enum UnselectedOption {
        /**
         * The one placeholder choice, with an empty value.
         */
        DEFAULT("暂未选择", "");

        private String label;
        private String value;

        UnselectedOption(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
    /**
     * 适性化查询条件
     */
    public static final Map<String, String[][]> sortOptionsByType = new HashMap<String, String[][]>() {
        // put throws, so the map is never filled and get answers only through sortOptionsFor.
        @Override
        public String[][] put(String key, String[][] value) {
            throw new IllegalArgumentException("Final map can't do put operation.");
        }

        @Override
        public String[][] get(Object key) {
            return sortOptionsFor(key);
        }

        // Compares key.toString(), so both "2" and the Integer 2 return teacherSortOptions, and 1
        // returns sortOptions. Any other key is logged and gives null.
        public String[][] sortOptionsFor(Object type) {
            String[][] options = null;
            if ("2".equals(type.toString())) {
                options = teacherSortOptions;
            } else if ("1".equals(type.toString())) {
                options = sortOptions;
            } else {
                LogUtils.logger.log("Constants", "Teachers list needn't sort filter.");
            }

            return options;
        }

    };

    /**
     * Read from resources during class loading, so ParentApplication.getContext() must already
     * return a context.
     */
    public static final int themeColor = ParentApplication.getContext().getResources().getColor(R.color.themeColor);
    public static final int backgroundColor = Color.parseColor("#f5f5f5");
}
