/*
 * Holds a static Rong IM on/off flag that setEnabled overwrites.
 */
package com.renteto.parents.x.ui.IM.utils;

/**
 * 融云开关：应用启动时打开
 */
public class RongUtils {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        RongUtils.enabled = enabled;
    }
}
