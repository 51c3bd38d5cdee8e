/*
 * Checks how DateUtils.formatCountDown turns milliseconds into a countdown text.
 */
package com.renteto.parents.x.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void countdownShowsDaysOnlyFromOneDayAndNeverGoesBelowZero() {
        // 90061000 = 86400000 + 3600000 + 60000 + 1000; 86399999 falls 1 ms short of a day, so the
        // remainder is truncated.
        assertEquals("1天01:01:01", DateUtils.formatCountDown(90061000L));
        assertEquals("23:59:59", DateUtils.formatCountDown(86399999L));
        assertEquals("00:00:00", DateUtils.formatCountDown(-5000L));
    }
}
