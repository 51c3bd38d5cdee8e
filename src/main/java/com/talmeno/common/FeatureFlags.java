/*
 * Reads single positions of a shared string of '0' and '1' characters, where '1' marks the feature
 * at that index as enabled. Each isFlagNNSet method checks index NN and returns false instead of
 * throwing when the string is null, empty or no longer than NN. flagBits is public, static and
 * mutable, so each check reads its value at call time.
 */
package com.talmeno.common;

import android.text.TextUtils;

public class FeatureFlags {
    // 功能开关位串，某一位为 '1' 表示支持对应功能
    public static String flagBits = "1111111001101111101000010000000000000000";


    /**
     * Needs at least 33 characters, since index 32 is the 33rd; a shorter string gives false
     * before charAt runs.
     */
    public static boolean isFlag32Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 32 && flagBits.charAt(32) == '1';
    }

    public static boolean isFlag38Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 38 && flagBits.charAt(38) == '1';
    }

    public static boolean isFlag47Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 47 && flagBits.charAt(47) == '1';
    }

    public static boolean isFlag56Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 56 && flagBits.charAt(56) == '1';
    }

    public static boolean isFlag81Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 81 && flagBits.charAt(81) == '1';
    }

    public static boolean isFlag50Set() {
        // A plain null check replaces TextUtils.isEmpty here; an empty string still fails the
        // length test, so the result matches.
        return flagBits != null && flagBits.length() > 50 && flagBits.charAt(50) == '1';
    }

    public static boolean isFlag58Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 58 && flagBits.charAt(58) == '1';
    }

    public static boolean isFlag112Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 112 && flagBits.charAt(112) == '1';
    }

    public static boolean isFlag42Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 42 && flagBits.charAt(42) == '1';
    }

    public static boolean isFlag43Set() {
        return !TextUtils.isEmpty(flagBits) && flagBits.length() > 43 && flagBits.charAt(43) == '1';
    }

}
