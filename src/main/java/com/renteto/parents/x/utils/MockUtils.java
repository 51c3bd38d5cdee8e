package com.renteto.parents.x.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for a list that has no data source yet: one entry per row, holding its number from 1.
 */
public final class MockUtils {

    private MockUtils() {
    }

    public static List<Integer> mockData(int count) {
        List<Integer> rows = new ArrayList<>(Math.max(0, count));
        for (int i = 1; i <= count; i++) {
            rows.add(i);
        }
        return rows;
    }
}
