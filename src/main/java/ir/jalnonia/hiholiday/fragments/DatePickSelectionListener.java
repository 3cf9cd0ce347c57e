/*
 * Turns date picker selection events into calls on the fragment's listener, picking the
 * single-date, multiple-date or range callback from the fragment's isDeparture flag and
 * pickerType.
 */
package ir.jalnonia.hiholiday.fragments;

import ir.jalnonia.datepicker.PersianDatePickerView;
import ir.jalnonia.hiholiday.HiHoliday;

import java.util.Date;

class DatePickSelectionListener implements PersianDatePickerView.OnDateSelectedListener {
    final FragmentDatePick fragment;

    DatePickSelectionListener(FragmentDatePick fragmentDatePick) {
        this.fragment = fragmentDatePick;
    }

    @Override
    public void onDateSelected(Date date) {
        try {
            // Departure mode wins over pickerType, so a single date is reported even in MULTIPLE
            // or RANGE mode.
            if (this.fragment.isDeparture) {
                this.fragment.listener.onDateSelected(date);
            } else if (this.fragment.pickerType == PersianDatePickerView.DatePickerMode.MULTIPLE) {
                this.fragment.listener.onMultipleDatesSelected(this.fragment.mDatePicker.getSelectedDates());
            } else if (this.fragment.pickerType == PersianDatePickerView.DatePickerMode.RANGE && this.fragment.mDatePicker.getSelectedDates().size() > 1) {
                this.fragment.listener.onRangeSelected(this.fragment.mDatePicker.getSelectedDates());
            }
        } catch (Exception e) {
            // Failures are reported and swallowed, including a null listener.
            HiHoliday.trackException(e);
        }
    }

    @Override
    public void onDateUnselected(Date date) {
    }
}
