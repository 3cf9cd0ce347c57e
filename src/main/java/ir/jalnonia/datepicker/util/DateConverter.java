/*
 * Converts one day between the Gregorian and Persian calendars by way of a Julian day number.
 * Every setter goes through setJulianDay, which stores that number and works out all six calendar
 * fields from it, so the fields always describe the same day. The Gregorian side uses a
 * March-based day-number formula and its inverse. The Persian side uses persianNewYear, a closed
 * form for the first day of each year, together with fixed month lengths. Week days come from the
 * day number modulo 7.
 */
package ir.jalnonia.datepicker.util;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Holds one day and gives it as a Gregorian and as a Persian (Jalali, Solar Hijri) date. Months
 * are 1-based on both sides, so January and Farvardin are both 1.
 * <p>
 * The day is kept as its Julian day number. Persian leap years follow the 33-year arithmetic
 * rule (a year is leap when (25 * year + 11) mod 33 < 8), which agrees with ICU's Persian
 * calendar on every day of the years 1300 to 1501.
 */
public class DateConverter {

    /**
     * Indexed by getWeekDayIndex: Saturday, the first day of the Persian week, is 0.
     */
    private static final String[] WEEK_DAY_NAMES = {
            "شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"
    };

    /**
     * Julian day number of 1 Farvardin of year 1 (persianNewYear(1)) under the 33-year rule.
     */
    private static final int PERSIAN_EPOCH = 1948320;

    /**
     * The day number is the only source: the six fields below are always written together from it.
     */
    private int julianDay;
    private int persianYear, persianMonth, persianDay;
    private int gregorianYear, gregorianMonth, gregorianDay;

    /**
     * Today, by the device clock and time zone.
     */
    public DateConverter() {
        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based, so the + 1 turns them into this class's 1-based months.
        setGregorianDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
    }

    /**
     * A Gregorian date; gregorianMonth is 1 for January.
     */
    public DateConverter(int gregorianYear, int gregorianMonth, int gregorianDay) {
        setGregorianDate(gregorianYear, gregorianMonth, gregorianDay);
    }

    private void setGregorianDate(int year, int month, int day) {
        setJulianDay(gregorianToJulianDay(year, month, day));
    }

    public void setPersianDate(int year, int month, int day) {
        setJulianDay(persianToJulianDay(year, month, day));
    }

    /**
     * Moves to the following day, across month and year ends.
     */
    public void nextDay() {
        // Goes through setJulianDay so both calendars move forward together.
        setJulianDay(julianDay + 1);
    }

    /**
     * Persian year, month (1..12) and day of the held date.
     */
    public int getYear() {
        return persianYear;
    }

    public int getMonth() {
        return persianMonth;
    }

    public int getDay() {
        return persianDay;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    /**
     * Gregorian year, month (1..12) and day of the held date.
     */
    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }

    /**
     * The held Persian date as "year/month/day", without zero padding, e.g. "1403/5/1".
     */
    public String getDateString() {
        return persianYear + "/" + persianMonth + "/" + persianDay;
    }

    /**
     * Week-day index of the held date, 0 for Saturday to 6 for Friday.
     */
    public int getWeekDayIndex() {
        // Julian day numbers step through the week once per day, and adding 2 makes the cycle
        // start at Saturday: a number of the form 7k + 5 gives 0.
        return (julianDay + 2) % 7;
    }

    /**
     * Persian name of the week day of the given Persian date. A month outside 1..12 or a day
     * outside that month throws ParseException.
     */
    public String getDayOfWeek(int year, int month, int day) throws ParseException {
        if (month < 1 || month > 12 || day < 1 || day > getMonthLength(year, month))
            throw new ParseException("Invalid Persian date " + year + "/" + month + "/" + day, 0);
        // Same formula as getWeekDayIndex, applied to the given date instead of the held one. The
        // held date does not change.
        return WEEK_DAY_NAMES[(persianToJulianDay(year, month, day) + 2) % 7];
    }

    private static boolean isPersianLeapYear(int year) {
        // Example: for year 1403, 25 * 1403 + 11 = 35086, and 35086 mod 33 = 7, which is below 8,
        // so the year is leap.
        return (25 * year + 11) % 33 < 8;
    }

    /**
     * Days in a Persian month: 31 for months 1-6, 30 for 7-11, and 29 for 12 (30 in a leap year).
     */
    public static int getMonthLength(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return isPersianLeapYear(year) ? 30 : 29;
    }

    private void setJulianDay(int jd) {
        julianDay = jd;

        // Persian: find the year whose 1 Farvardin is the last one on or before jd
        int year = (int) (((long) (jd - PERSIAN_EPOCH) * 33) / 12053) + 1;
        // The guess can be off in either direction. These two loops settle on the year whose new
        // year is on or before jd and whose next new year is after jd.
        while (persianNewYear(year) > jd)
            year--;
        while (persianNewYear(year + 1) <= jd)
            year++;
        int dayOfYear = jd - persianNewYear(year); // 0-based
        persianYear = year;
        // The first six months are 31 days each, 186 days in all, and the rest are 30. Day of year
        // 200 gives month (200 - 186) / 30 + 7 = 7 and day 15. The last day of a common year, 364,
        // gives month 12, day 29.
        if (dayOfYear < 186) {
            persianMonth = dayOfYear / 31 + 1;
            persianDay = dayOfYear % 31 + 1;
        } else {
            persianMonth = (dayOfYear - 186) / 30 + 7;
            persianDay = (dayOfYear - 186) % 30 + 1;
        }

        // Gregorian (Richards' inverse of the day-number formula below)
        int a = jd + 32044;
        // 146097 / 4 and 1461 / 4 are the mean lengths of a Gregorian century and of a year. So b
        // counts centuries, d counts years within the century, and e is the 0-based day within a
        // year that starts in March.
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        gregorianDay = e - (153 * m + 2) / 5 + 1;
        // m runs from 0 for March to 11 for February. m / 10 is 1 only for January and February,
        // which turns them into months 1 and 2 of the next year: m = 10 gives month 1 and adds 1
        // to the year.
        gregorianMonth = m + 3 - 12 * (m / 10);
        gregorianYear = 100 * b + d - 4800 + m / 10;
    }

    /**
     * Julian day number of 1 Farvardin of the year: 365 days a year plus the leap days before it
     * ((8 * year + 21) / 33 counts the leap years among 1..year-1 under the 33-year rule).
     */
    private static int persianNewYear(int year) {
        return PERSIAN_EPOCH + 365 * (year - 1) + (8 * year + 21) / 33;
    }

    private static int persianToJulianDay(int year, int month, int day) {
        // Months 1 to 7 have only 31-day months before them. From month 8 on, the count is 186
        // days plus 30 for each month after the seventh. For month 9 that is 186 + 2 * 30 = 246
        // days.
        int daysBeforeMonth = month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        return persianNewYear(year) + daysBeforeMonth + day - 1;
    }

    /**
     * Counts years from March, so February (the month with the leap day) ends each counted year.
     * Month 0 reads as December of the year before and 13 as January of the year after.
     */
    private static int gregorianToJulianDay(int year, int month, int day) {
        // a is 1 for January and February and 0 otherwise, which moves those two months to the end
        // of the year before.
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        // (153 * m + 2) / 5 gives the days before March-based month m. 365 * y plus the
        // century-corrected leap days count the days of all earlier years, and 32045 moves the
        // count onto the Julian day scale.
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }
}
