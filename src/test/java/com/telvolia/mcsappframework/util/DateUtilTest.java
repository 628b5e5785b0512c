/*
 * Pins down DateUtil's day arithmetic on fixed strings in its DATE_FORMAT and DATETIME_FORMAT
 * patterns. It covers adding days across a leap February and a year end, the picker's minimum-date
 * comparison after normalizeDate, and signed whole-day differences, including what each returns
 * for input it cannot read.
 */
package com.telvolia.mcsappframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void addDaysCrossesMonthAndYearEnds() {
        // 2024 is a leap year, so February 28 plus one is the 29th, and March 1 minus two lands on
        // the 28th.
        assertEquals("2024-02-29", DateUtil.addDays("2024-02-28", 1, DateUtil.DATE_FORMAT));
        assertEquals("2025-01-03", DateUtil.addDays("2024-12-31", 3, DateUtil.DATE_FORMAT));
        assertEquals("2024-02-28", DateUtil.addDays("2024-03-01", -2, DateUtil.DATE_FORMAT));
        // A date in another format gives no date.
        assertNull(DateUtil.addDays("2024/01/01", 1, DateUtil.DATE_FORMAT));
    }

    /** The date item's min check, as InspectPickerAdapter makes it. */
    @Test
    public void isOnOrBeforeSetsNoBoundForAnUnreadableDate() {
        // A min after the picked date stops it; one in another format, or too short to read, sets no bound.
        assertFalse(DateUtil.isOnOrBefore(DateUtil.normalizeDate("2024-03-01T00:00:00", DateUtil.DATE_FORMAT), "2024-02-28", DateUtil.DATE_FORMAT));
        assertTrue(DateUtil.isOnOrBefore(DateUtil.normalizeDate("2024/03/01", DateUtil.DATE_FORMAT), "2024-02-28", DateUtil.DATE_FORMAT));
        assertTrue(DateUtil.isOnOrBefore(DateUtil.normalizeDate("abc", DateUtil.DATE_FORMAT), "2024-02-28", DateUtil.DATE_FORMAT));
    }

    @Test
    public void daysBetweenCountsWholeDaysAndFailsOnBadInput() {
        // From 27 February to 2 March 2024 counts 28, 29, 1 and 2, four days; two times within one
        // day give 0, and an unreadable date gives -1.
        assertEquals(4, DateUtil.daysBetween("2024-02-27", "2024-03-02", DateUtil.DATE_FORMAT));
        assertEquals(-3, DateUtil.daysBetween("2024-01-04", "2024-01-01", DateUtil.DATE_FORMAT));
        assertEquals(0, DateUtil.daysBetween("2024-01-01 08:00:00", "2024-01-01 23:59:59", DateUtil.DATETIME_FORMAT));
        assertEquals(-1, DateUtil.daysBetween("2024/01/01", "2024-01-02", DateUtil.DATE_FORMAT));
    }
}
