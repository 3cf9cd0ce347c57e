/*
 * Formats dates, times and numbers for display in Persian, using the month names and digit strings
 * held in the app's resources. It also offers static helpers for commas, the airports asset, the
 * database file and HTML text. The date methods split a slash-separated date, ask DateConverter
 * for the weekday, then build the day with toPersianDigits and the month with getPersianMonthName.
 * Instance methods read resources through the context given to the constructor. Every method
 * catches its own exceptions, tracks them and returns a fallback such as an empty string, null,
 * false or -1.
 */
package ir.jalnonia.hiholiday.util;

import android.content.Context;
import android.text.Html;

import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.R;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

public class AppUtils {

    /**
     * Used by the instance methods for resource lookups. A null context makes each of them fall
     * back to its default value.
     */
    private Context context;

    public AppUtils(Context context) {

        try {
            this.context = context;
        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

    /***************************************
     *           P E R S I A N             *
     ***************************************/
    public String formatDayMonth(int month, int day) {

        // Puts the day first, then the month name: (2, 15) gives the digits of 15, a space and the
        // name of month 2. A month outside 1 to 12 leaves a trailing space with no name.
        String str = "";

        try {

            String day_str = toPersianDigits(day);
            String month_str = getPersianMonthName(month);

            str = day_str + " " + month_str;

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return str;
    }

    /**
     * Expects year/month/day with numeric parts, for example 1398/5/12. The year only feeds the
     * weekday lookup and is not printed.
     */
    public String formatDate(String date) {

        String result = "";

        try {

            // Fewer than three parts, or a part that is not a number, throws here; the catch below
            // handles it and the method returns an empty string.
            String[] d = date.split("/");

            int year = Integer.valueOf(d[0]);
            int month = Integer.valueOf(d[1]);
            int day = Integer.valueOf(d[2]);

            DateConverter dateConverter = new DateConverter();

            String weekday_str = null;
            String day_str = null;
            String month_str = null;

            // If getDayOfWeek throws ParseException, the day and month are not converted either,
            // and the result becomes "null null null".
            try {

                weekday_str = dateConverter.getDayOfWeek(year, month, day);

                day_str = toPersianDigits(day);
                month_str = getPersianMonthName(month);

            } catch (ParseException e) {
                // Exceptions of other types skip this catch and reach the outer one, which leaves
                // the result empty.
                HiHoliday.trackException(e);
            }

            result = weekday_str + " " + day_str + " " + month_str;

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return result;
    }

    /**
     * Accepts a date and a time separated by a space, such as 1398/05/12 10:30, and formats only
     * the date, the same way formatDate does.
     */
    public String formatDateTime(String dateTime_string) {

        String date_string = "";

        try {

            // Keeps the text before the first space; with no space, the whole string is used.
            dateTime_string = dateTime_string.split(" ")[0];

            String[] dArr = dateTime_string.split("/");

            int year = Integer.valueOf(dArr[0]);
            int month = Integer.valueOf(dArr[1]);
            int day = Integer.valueOf(dArr[2]);

            DateConverter dateConverter = new DateConverter();

            String weekday_str = null;
            String day_str = null;
            String month_str = null;

            try {

                weekday_str = dateConverter.getDayOfWeek(year, month, day);

                day_str = toPersianDigits(day);
                month_str = getPersianMonthName(month);

            } catch (ParseException e) {
                HiHoliday.trackException(e);
            }

            date_string = weekday_str + " " + day_str + " " + month_str;

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return date_string;
    }

    /**
     * Reads the time after a T, as in a value ending in T09:05:00, and returns hour:minute in
     * Persian digits. Leading zeros are not kept, so that example gives 9:5.
     */
    public String formatTime(String dateTime_string) {

        String time_string = "";

        try {

            // With no T in the input, index 1 is out of range; the exception is tracked and an
            // empty string is returned.
            dateTime_string = dateTime_string.split("T")[1];

            String[] dArr = dateTime_string.split(":");

            int hour = Integer.valueOf(dArr[0]);
            int minute = Integer.valueOf(dArr[1]);

            String hour_str = toPersianDigits(hour);
            String minute_str = toPersianDigits(minute);

            time_string = hour_str + ":" + minute_str;

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return time_string;
    }

    /**
     * Maps 1 to 12 onto the month name resources, and any other number returns an empty string.
     */
    public String getPersianMonthName(int month) {

        String month_name = "";

        try {

            switch (month) {
                case 1:
                    month_name = context.getResources().getString(R.string.persian_month_name_1);
                    break;
                case 2:
                    month_name = context.getResources().getString(R.string.persian_month_name_2);
                    break;
                case 3:
                    month_name = context.getResources().getString(R.string.persian_month_name_3);
                    break;
                case 4:
                    month_name = context.getResources().getString(R.string.persian_month_name_4);
                    break;
                case 5:
                    month_name = context.getResources().getString(R.string.persian_month_name_5);
                    break;
                case 6:
                    month_name = context.getResources().getString(R.string.persian_month_name_6);
                    break;
                case 7:
                    month_name = context.getResources().getString(R.string.persian_month_name_7);
                    break;
                case 8:
                    month_name = context.getResources().getString(R.string.persian_month_name_8);
                    break;
                case 9:
                    month_name = context.getResources().getString(R.string.persian_month_name_9);
                    break;
                case 10:
                    month_name = context.getResources().getString(R.string.persian_month_name_10);
                    break;
                case 11:
                    month_name = context.getResources().getString(R.string.persian_month_name_11);
                    break;
                case 12:
                    month_name = context.getResources().getString(R.string.persian_month_name_12);
                    break;

            }

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return month_name;
    }

    /**
     * Collects the digits least significant first, then reverses them: 205 yields 5, 0, 2, which
     * reverses to 2, 0, 5. The do-while makes zero produce one digit. A negative number yields an
     * empty string, because its remainder matches no case and the loop stops after one pass.
     */
    public String toPersianDigits(int number) {

        int reminder;
        ArrayList<String> list = new ArrayList<>();

        StringBuilder builder = new StringBuilder();

        String result = "";

        try {

            // Entry i of this array is taken as the display form of digit i, so the array needs at
            // least ten entries.
            String[] numbers_str_array = context.getResources().getStringArray(R.array.persian_numbers_array);

            do {

                reminder = number % 10;

                switch (reminder) {

                    case 0:
                        list.add(numbers_str_array[0]);
                        break;
                    case 1:
                        list.add(numbers_str_array[1]);
                        break;
                    case 2:
                        list.add(numbers_str_array[2]);
                        break;
                    case 3:
                        list.add(numbers_str_array[3]);
                        break;
                    case 4:
                        list.add(numbers_str_array[4]);
                        break;
                    case 5:
                        list.add(numbers_str_array[5]);
                        break;
                    case 6:
                        list.add(numbers_str_array[6]);
                        break;
                    case 7:
                        list.add(numbers_str_array[7]);
                        break;
                    case 8:
                        list.add(numbers_str_array[8]);
                        break;
                    case 9:
                        list.add(numbers_str_array[9]);
                        break;

                }

                number = number / 10;

            } while (number > 0);

            // The digits were collected in reverse order, so this step puts the most significant
            // digit first.
            Collections.reverse(list);

            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
            }

            result = builder.toString();

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return result;
    }

    /**
     * Uses the same algorithm as toPersianDigits, but for values beyond the int range.
     */
    public String toPersianDigitsLong(long number) {

        long reminder;
        ArrayList<String> list = new ArrayList<>();

        StringBuilder builder = new StringBuilder();

        String result = "";

        try {

            String[] numbers_str_array = context.getResources().getStringArray(R.array.persian_numbers_array);

            do {

                reminder = number % 10;

                if (reminder == 0)
                    list.add(numbers_str_array[0]);
                else if (reminder == 1)
                    list.add(numbers_str_array[1]);
                else if (reminder == 2)
                    list.add(numbers_str_array[2]);
                else if (reminder == 3)
                    list.add(numbers_str_array[3]);
                else if (reminder == 4)
                    list.add(numbers_str_array[4]);
                else if (reminder == 5)
                    list.add(numbers_str_array[5]);
                else if (reminder == 6)
                    list.add(numbers_str_array[6]);
                else if (reminder == 7)
                    list.add(numbers_str_array[7]);
                else if (reminder == 8)
                    list.add(numbers_str_array[8]);
                else if (reminder == 9)
                    list.add(numbers_str_array[9]);


                number = number / 10;

            } while (number > 0);

            Collections.reverse(list);

            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
            }

            result = builder.toString();

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return result;
    }

    /**
     * Turns each character equal to entry i of the digit array into the ASCII digit i and skips
     * any other character, then parses the result. With no matching characters, or a value too
     * large for an int, parsing fails and -1 is returned.
     */
    public int toEnglishInt(String persian_number) {

        String[] english_numbers = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        StringBuilder builder = new StringBuilder();

        int en_number = -1;

        try {

            String[] numbers_str_array = context.getResources().getStringArray(R.array.persian_numbers_array);

            for (int i = 0; i < persian_number.length(); i++) {

                String c = String.valueOf(persian_number.charAt(i));

                if (c.equalsIgnoreCase(numbers_str_array[0]))
                    builder.append(english_numbers[0]);
                else if (c.equalsIgnoreCase(numbers_str_array[1]))
                    builder.append(english_numbers[1]);
                else if (c.equalsIgnoreCase(numbers_str_array[2]))
                    builder.append(english_numbers[2]);
                else if (c.equalsIgnoreCase(numbers_str_array[3]))
                    builder.append(english_numbers[3]);
                else if (c.equalsIgnoreCase(numbers_str_array[4]))
                    builder.append(english_numbers[4]);
                else if (c.equalsIgnoreCase(numbers_str_array[5]))
                    builder.append(english_numbers[5]);
                else if (c.equalsIgnoreCase(numbers_str_array[6]))
                    builder.append(english_numbers[6]);
                else if (c.equalsIgnoreCase(numbers_str_array[7]))
                    builder.append(english_numbers[7]);
                else if (c.equalsIgnoreCase(numbers_str_array[8]))
                    builder.append(english_numbers[8]);
                else if (c.equalsIgnoreCase(numbers_str_array[9]))
                    builder.append(english_numbers[9]);

            }

            en_number = Integer.parseInt(builder.toString());

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return en_number;
    }

    /**
     * Inserts a comma after every third character counted from the right, working on any
     * characters, not only digits. Tracing 1234567: reading backwards gives 765,432,1, and
     * reversing that gives 1,234,567. The i != 1 check stops a leading comma, so 123456 gives
     * 123,456.
     */
    public static String formatWithCommas(String number) {

        // A null input throws on toCharArray, and this null is then what the method returns.
        String result = null;

        try {

            char[] ch = number.toCharArray();
            String newStr = "";
            int counter = 0;

            for (int i = ch.length; i > 0; i--) {
                newStr += ch[i - 1];
                counter++;
                if (counter % 3 == 0 && i != 1) {
                    newStr += ",";
                    counter = 0;
                }
            }
            // Returning here skips the final return, so result stays null only on failure.
            return new StringBuilder(newStr).reverse().toString();

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return result;
    }

    /**
     * Reads the airports.json asset into one UTF-8 string, or returns null if opening or reading
     * it fails.
     */
    public static String loadAirportsJson(Context context) {

        String json = null;

        try {

            InputStream is = context.getAssets().open("airports.json");

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return json;
    }

    /**
     * Checks for the HiHoDb file at the app's database path; it neither opens nor creates the
     * database.
     */
    public static boolean isDatabaseExists(Context context) {

        boolean result = false;

        try {

            File database = context.getApplicationContext().getDatabasePath("HiHoDb");

            result = database.exists();

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return result;
    }

    /**
     * Html.fromHtml parses the markup, toString keeps only its text, and trim drops the
     * surrounding whitespace. Returns an empty string if parsing throws.
     */
    public static String stripHtml(String html) {

        String str = "";

        try {

            str = Html.fromHtml(html).toString().trim();

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }

        return str;
    }

}
