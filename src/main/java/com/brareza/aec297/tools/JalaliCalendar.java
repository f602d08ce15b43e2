package com.brareza.aec297.tools;

/**
 * Gregorian to Persian (Jalali) date conversion with the arithmetic 33-year leap cycle.
 * Months are zero-based on both sides, as java.util.Calendar.MONTH is: callers pass
 * Calendar.MONTH unchanged, and toString prints the month one-based for display.
 */
public class JalaliCalendar {

    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public static class YearMonthDate {

        private final int year;
        private final int month;
        private final int date;

        public YearMonthDate(int year, int month, int date) {
            this.year = year;
            this.month = month;
            this.date = date;
        }

        @Override
        public String toString() {
            return year + "/" + (month + 1) + "/" + date;
        }
    }

    public static YearMonthDate gregorianToJalali(YearMonthDate gregorian) {
        int gy = gregorian.year;
        int gm = gregorian.month; // zero-based
        int gd = gregorian.date;

        // Days from a fixed epoch; the leap day of a year counts from March on.
        int gy2 = (gm > 1) ? gy + 1 : gy;
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm];

        // 12053 days in 33 Jalali years, 1461 in each 4-year group.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm, jd;
        if (days < 186) {
            // the first six months have 31 days
            jm = (int) (days / 31);
            jd = (int) (days % 31) + 1;
        } else {
            jm = 6 + (int) ((days - 186) / 30);
            jd = (int) ((days - 186) % 30) + 1;
        }
        return new YearMonthDate((int) jy, jm, jd);
    }
}
