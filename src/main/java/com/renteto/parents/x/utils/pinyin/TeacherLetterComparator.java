package com.renteto.parents.x.utils.pinyin;

import com.renteto.parents.api.response.GoodsTeacherListResponse;

import java.util.Comparator;

/**
 * Orders teachers by the initial letter set on them (character): A to Z, then "#" (names not
 * starting with a letter) last; teachers with the same letter keep their order.
 */
public class TeacherLetterComparator implements Comparator<GoodsTeacherListResponse.ResultBean.DataBean> {

    @Override
    public int compare(GoodsTeacherListResponse.ResultBean.DataBean a, GoodsTeacherListResponse.ResultBean.DataBean b) {
        return Integer.compare(rank(a.character), rank(b.character));
    }

    private static int rank(String letter) {
        if (letter == null || letter.isEmpty() || "#".equals(letter)) return Integer.MAX_VALUE;
        return Character.toUpperCase(letter.charAt(0));
    }
}
