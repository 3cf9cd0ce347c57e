/*
 * Turns a Gregorian date range into a scrolling list of Persian months, and keeps the picked days
 * as local midnights in one sorted set. init runs min and max through DateConverter to fix the
 * first Persian year and month and the month count. MonthAdapter turns these into list positions,
 * and MonthView.bind turns each position back into a Persian year and month. Every bind repaints
 * its day cells from selectedDates, so every change to the selection ends in notifyDataSetChanged.
 * Each day cell carries its Date as a tag, and a tap reaches select through DayClickListener. init
 * must run first: until then the list is empty and select refuses every date.
 */
package ir.jalnonia.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeSet;

/**
 * A Persian (Jalali) calendar: a list with one item per month from the month of the min date to
 * the month of the max date, each a grid of day cells with Saturday on the right. Days outside
 * [min, max] are greyed and cannot be picked. Dates go in and out as the local midnight of their
 * day.
 * <p>
 * Set up with {@code init(min, max).inMode(mode).withSelectedDate(date)}. A tap on a day changes
 * the selection by the mode and tells the listener; selectDate does the same without telling it.
 */
public class PersianDatePickerView extends ListView {

    /**
     * SINGLE keeps one date. MULTIPLE adds each tapped date, and a second tap removes it. RANGE
     * keeps every day from the first tapped date to the second; a tap before the first date, or
     * after a complete range, starts over from the tapped date.
     */
    public enum DatePickerMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /**
     * Resource ids of the month names, indexed by Persian month minus one in bind.
     */
    private static final int[] MONTH_NAMES = {
            R.string.persian_month_name_1, R.string.persian_month_name_2, R.string.persian_month_name_3,
            R.string.persian_month_name_4, R.string.persian_month_name_5, R.string.persian_month_name_6,
            R.string.persian_month_name_7, R.string.persian_month_name_8, R.string.persian_month_name_9,
            R.string.persian_month_name_10, R.string.persian_month_name_11, R.string.persian_month_name_12
    };

    /**
     * Saturday first, as DateConverter.getWeekDayIndex counts.
     */
    private static final String[] WEEK_DAY_LETTERS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};

    /**
     * Digit strings read from R.array.persian_numbers_array. toPersianDigits indexes this array by
     * digit value, so it needs at least ten entries.
     */
    private final String[] persianDigits;
    /**
     * Sorted by time, which makes first() the earliest day for RANGE and gives getSelectedDates
     * its order. Every key is made through dayOf, so contains() in bind finds a day only when both
     * sides are the same local midnight.
     */
    private final TreeSet<Date> selectedDates = new TreeSet<>();
    /**
     * One adapter and one click listener serve every month view, so all months read and change the
     * same selection.
     */
    private final MonthAdapter adapter = new MonthAdapter();
    private final DayClickListener dayClickListener = new DayClickListener();
    /**
     * Both stay null until init. select and MonthAdapter check minDate to tell whether init has
     * run.
     */
    private Date minDate, maxDate;
    /**
     * Persian year and 1-based month of minDate, and the number of months up to and including
     * maxDate's month.
     */
    private int firstYear, firstMonth, monthCount;
    private DatePickerMode mode = DatePickerMode.SINGLE;
    private OnDateSelectedListener listener;
    private Typeface typeface;

    public PersianDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        persianDigits = getResources().getStringArray(R.array.persian_numbers_array);
        setDivider(null);
        // Only the day cells react to taps, so the month items show no pressed state
        setSelector(android.R.color.transparent);
    }

    /**
     * Shows the months from min to max, with nothing selected, in SINGLE mode. A null date or a
     * max before min throws.
     */
    public FluentInitializer init(Date min, Date max) {
        // Cutting both ends to midnight lets the bound checks in select and bind compare whole
        // days, so a max that has a time of day still includes that day.
        Date first = startOfDay(min), last = startOfDay(max);
        if (last.before(first))
            throw new IllegalArgumentException("max date is before min date");
        minDate = first;
        maxDate = last;
        DateConverter firstDay = toConverter(first), lastDay = toConverter(last);
        firstYear = firstDay.getYear();
        firstMonth = firstDay.getMonth();
        // Counts the months inclusively across Persian years: from month 11 of year Y to month 2
        // of year Y + 1 gives 1 * 12 + 2 - 11 + 1 = 4 items.
        monthCount = (lastDay.getYear() - firstYear) * 12 + lastDay.getMonth() - firstMonth + 1;
        mode = DatePickerMode.SINGLE;
        selectedDates.clear();
        // Setting the adapter again on each init makes the list rebuild every item from the new
        // bounds.
        setAdapter(adapter);
        return new FluentInitializer();
    }

    public class FluentInitializer {
        /**
         * Sets the mode and clears the selection.
         */
        public FluentInitializer inMode(DatePickerMode pickerMode) {
            // Order matters in the chain: inMode clears the selection, so withSelectedDate has to
            // come after it, or its date is lost.
            mode = pickerMode;
            selectedDates.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            selectDate(date);
            return this;
        }
    }

    /**
     * Selects the date's day as a tap would (in MULTIPLE it only adds), without telling the
     * listener. Returns false, changing nothing, for a day outside [min, max].
     */
    public boolean selectDate(Date date) {
        // Passing false is what stops MULTIPLE from removing a day that is already picked.
        return select(startOfDay(date), false);
    }

    /**
     * The selected days, earliest first.
     */
    public List<Date> getSelectedDates() {
        // Returns a copy, so callers can change the list without touching the selection.
        return new ArrayList<>(selectedDates);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Used for the month titles and the day numbers; null gives the default font.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Rebinds the visible months so their titles and cells take the new font.
        adapter.notifyDataSetChanged();
    }

    private boolean select(Date day, boolean tapped) {
        // Refuses every day before init, and any day outside [minDate, maxDate]. In that case
        // nothing is redrawn or reported.
        if (minDate == null || day.before(minDate) || day.after(maxDate))
            return false;
        // Stays true except for a MULTIPLE tap that removes a day. It decides both the return
        // value and which listener method runs.
        boolean selected = true;
        switch (mode) {
            case MULTIPLE:
                // Only a tap toggles. A selectDate call with a day already picked adds it again,
                // which the set ignores.
                if (tapped && selectedDates.contains(day)) {
                    selectedDates.remove(day);
                    selected = false;
                } else {
                    selectedDates.add(day);
                }
                break;
            case RANGE:
                // A range is completed only when exactly one day is picked and the new day is
                // later. A tap on that same day, on an earlier day, or any tap after the range is
                // filled goes to the else branch and starts over from the tapped day.
                if (selectedDates.size() == 1 && day.after(selectedDates.first())) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectedDates.first());
                    // Walks one day at a time from the start day to the tapped day, both included.
                    // Deriving next again through startOfDay keeps each key a local midnight made
                    // by dayOf, so it matches the dates in bind. Example: start on the 10th and
                    // tap the 13th, and the 10th, 11th, 12th and 13th are stored, four days.
                    for (Date next = selectedDates.first(); !next.after(day); next = startOfDay(calendar.getTime())) {
                        selectedDates.add(next);
                        calendar.add(Calendar.DATE, 1);
                    }
                } else {
                    selectedDates.clear();
                    selectedDates.add(day);
                }
                break;
            default:
                selectedDates.clear();
                selectedDates.add(day);
                break;
        }
        // Every accepted change rebinds the visible months, because cell colours are read from
        // selectedDates at bind time.
        adapter.notifyDataSetChanged();
        // Only taps are reported, and only the tapped day: in RANGE the days filled in between get
        // no call of their own.
        if (tapped && listener != null) {
            if (selected)
                listener.onDateSelected(day);
            else
                listener.onDateUnselected(day);
        }
        return selected;
    }

    /**
     * Local midnight of the given Gregorian day; month is 0-based as in Calendar, and a day past
     * the month's end rolls into the next month.
     */
    private static Date dayOf(int year, int month, int day) {
        // Midnight in the default time zone. GregorianCalendar is lenient by default, which is
        // what lets bind add a day count to a month's first date.
        return new GregorianCalendar(year, month, day).getTime();
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Drops the time of day by building the date again from its local year, month and day.
        return dayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    private static DateConverter toConverter(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months are 0-based and DateConverter months are 1-based, hence the + 1.
        return new DateConverter(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    private String toPersianDigits(int number) {
        StringBuilder text = new StringBuilder();
        // Maps each decimal character to the digit string at that index, so 1403 takes entries 1,
        // 4, 0 and 3.
        for (char c : String.valueOf(number).toCharArray())
            text.append(persianDigits[c - '0']);
        return text.toString();
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen. The int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class DayClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // Blank cells have a null tag. Only cells bound to a day carry a Date.
            if (view.getTag() instanceof Date)
                select((Date) view.getTag(), true);
        }
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Shows no months until init has set minDate.
            return minDate == null ? 0 : monthCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled month view when the list offers one, and binds it to the new
            // position either way.
            MonthView monthView = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            monthView.bind(position);
            return monthView;
        }
    }

    /**
     * A title, a row of week-day letters and six rows of seven day cells. Cell i is week day i % 7
     * (0 = Saturday) of week i / 7; each row holds its cells right to left.
     */
    private class MonthView extends LinearLayout {
        private final TextView title;
        private final TextView[] weekDays = new TextView[7];
        private final LinearLayout[] weeks = new LinearLayout[6];
        /**
         * Index is week * 7 + week day. The constructor fills it in that order and bind reads it
         * in that order.
         */
        private final TextView[] cells = new TextView[42];

        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(dp(8), dp(8), dp(8), dp(16));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(ContextCompat.getColor(context, R.color.primary));
            title.setPadding(0, dp(4), 0, dp(8));
            addView(title);
            LinearLayout header = addRow(context);
            // Adding from index 6 down puts Friday first in the row and Saturday (index 0) last.
            for (int i = 6; i >= 0; i--) {
                weekDays[i] = addCell(context, header);
                weekDays[i].setText(WEEK_DAY_LETTERS[i]);
                weekDays[i].setTextColor(Color.GRAY);
            }
            for (int week = 0; week < 6; week++) {
                weeks[week] = addRow(context);
                for (int i = 6; i >= 0; i--) {
                    TextView cell = addCell(context, weeks[week]);
                    // All cells share one listener; bind decides which cells are clickable.
                    cell.setOnClickListener(dayClickListener);
                    cells[week * 7 + i] = cell;
                }
            }
        }

        private LinearLayout addRow(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return row;
        }

        private TextView addCell(Context context, LinearLayout row) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LayoutParams params = new LayoutParams(0, dp(40), 1);
            params.setMargins(dp(1), dp(1), dp(1), dp(1));
            row.addView(cell, params);
            return cell;
        }

        void bind(int position) {
            // Maps a list position back to a Persian month: a 0-based month count from the first
            // month, split into a year and a month. With firstYear Y, firstMonth 11 and position
            // 3, index is 13, which gives year Y + 1 and month 2.
            int index = firstMonth - 1 + position;
            int year = firstYear + index / 12, month = index % 12 + 1;
            title.setText(getResources().getString(MONTH_NAMES[month - 1]) + " " + toPersianDigits(year));
            title.setTypeface(typeface);
            for (TextView weekDay : weekDays)
                weekDay.setTypeface(typeface);

            // The no-argument constructor starts at today; setPersianDate then replaces that with
            // day 1 of the month being shown.
            DateConverter firstDay = new DateConverter();
            firstDay.setPersianDate(year, month, 1);
            // Saturday-based column of day 1. This is also the number of blank cells before it.
            int offset = firstDay.getWeekDayIndex();
            int length = DateConverter.getMonthLength(year, month);
            // A week row is shown only if some day falls in it. With offset 0 and 29 days, rows 0
            // to 4 are shown (28 < 29). With offset 5 and 31 days, row 5 is shown too (35 < 36).
            for (int week = 0; week < 6; week++)
                weeks[week].setVisibility(week * 7 < offset + length ? VISIBLE : GONE);

            int selectedColor = ContextCompat.getColor(getContext(), R.color.accent);
            for (int i = 0; i < cells.length; i++) {
                TextView cell = cells[i];
                // Day number for cell i. With offset 3, cells 0 to 2 stay blank and cell 3 is day
                // 1.
                int day = i - offset + 1;
                if (day < 1 || day > length) {
                    cell.setText("");
                    // Tag, background and click state are reset because a recycled view may still
                    // hold the previous month's values.
                    cell.setTag(null);
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    cell.setClickable(false);
                    continue;
                }
                // Builds the Gregorian date by adding day - 1 to the month's first day, and lets
                // the calendar roll past the end of a Gregorian month. Example: a start on the
                // 21st plus 14 asks for day 35, which in a 31-day month becomes the 4th of the
                // next month.
                Date date = dayOf(firstDay.getGregorianYear(), firstDay.getGregorianMonth() - 1, firstDay.getGregorianDay() + day - 1);
                // Uses the same whole-day bounds as select, so the greyed cells are exactly the
                // days that select would refuse.
                boolean enabled = !date.before(minDate) && !date.after(maxDate);
                boolean selected = selectedDates.contains(date);
                cell.setText(toPersianDigits(day));
                cell.setTypeface(typeface);
                cell.setTag(date);
                // Disabled days take no clicks, so a tap never passes them to select.
                cell.setClickable(enabled);
                cell.setTextColor(selected ? Color.WHITE : enabled ? Color.DKGRAY : Color.LTGRAY);
                cell.setBackgroundColor(selected ? selectedColor : Color.TRANSPARENT);
            }
        }
    }
}
