/*
 * Forwards a click to the date-picking fragment's onAfterTomorrowClick; the ButterKnife debouncing
 * base class calls doClick once for a burst of rapid taps, so the handler does not run twice.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatePickAfterTomorrowClick extends DebouncingOnClickListener {
    final FragmentDatePick fragment;
    final FragmentDatePick$$ViewBinder binder;

    DatePickAfterTomorrowClick(FragmentDatePick$$ViewBinder fragmentDatePick$$ViewBinder, FragmentDatePick fragmentDatePick) {
        this.binder = fragmentDatePick$$ViewBinder;
        this.fragment = fragmentDatePick;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onAfterTomorrowClick();
    }
}
