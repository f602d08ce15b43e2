package com.brareza.aec297.tools;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class JalaliCalendarTest {

    /** Converts as the screens do: Calendar.MONTH passed unchanged, the result shown by toString. */
    private static String shown(int year, int calendarMonth, int day) {
        return JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(year, calendarMonth, day)).toString();
    }

    @Test
    public void nowruzAndLeapYears() {
        // 1399 is a Jalali leap year, so Esfand has a 30th day before Nowruz 1400.
        assertEquals("1399/12/30", shown(2021, Calendar.MARCH, 20));
        assertEquals("1400/1/1", shown(2021, Calendar.MARCH, 21));
        // 1402 is not: Nowruz 1403 falls on March 20.
        assertEquals("1402/12/29", shown(2024, Calendar.MARCH, 19));
        assertEquals("1403/1/1", shown(2024, Calendar.MARCH, 20));
        // Gregorian leap day, and the 30th of Esfand of leap year 1403.
        assertEquals("1402/12/10", shown(2024, Calendar.FEBRUARY, 29));
        assertEquals("1403/12/30", shown(2025, Calendar.MARCH, 20));
        assertEquals("1404/1/1", shown(2025, Calendar.MARCH, 21));
    }

    @Test
    public void monthBoundaries() {
        // Shahrivar is the last 31-day month; Mehr starts the 30-day ones.
        assertEquals("1402/6/31", shown(2023, Calendar.SEPTEMBER, 22));
        assertEquals("1402/7/1", shown(2023, Calendar.SEPTEMBER, 23));
        // Gregorian new year falls inside Dey.
        assertEquals("1403/10/11", shown(2024, Calendar.DECEMBER, 31));
        assertEquals("1403/10/12", shown(2025, Calendar.JANUARY, 1));
    }
}
