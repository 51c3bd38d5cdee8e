package com.renteto.parents.x.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * School grades for the grade picker: the school levels, and for each level its grades.
 */
public final class GradeUtils {

    private GradeUtils() {
    }

    public static final class GradeOptions {
        private static final List<String> LEVELS = Arrays.asList("幼儿园", "小学", "初中", "高中");
        private static final List<List<String>> GRADES = new ArrayList<>();

        static {
            GRADES.add(Arrays.asList("小班", "中班", "大班"));
            GRADES.add(Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级", "六年级"));
            GRADES.add(Arrays.asList("初一", "初二", "初三"));
            GRADES.add(Arrays.asList("高一", "高二", "高三"));
        }

        private GradeOptions() {
        }

        public static List<String> getLevels() {
            return new ArrayList<>(LEVELS);
        }

        /**
         * The grades of each level, in the order of getLevels.
         */
        public static List<List<String>> getGrades() {
            List<List<String>> copy = new ArrayList<>();
            for (List<String> grades : GRADES) {
                copy.add(new ArrayList<>(grades));
            }
            return copy;
        }

        /**
         * The grade at the picked positions, e.g. (1, 2) is "三年级".
         */
        public static String getGrade(int level, int grade) {
            return GRADES.get(level).get(grade);
        }
    }
}
