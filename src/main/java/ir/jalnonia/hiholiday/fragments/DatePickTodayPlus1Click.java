/*
 * Forwards a click to the date-picking fragment's onTodayPlus1; the ButterKnife debouncing base
 * class turns a burst of quick taps into a single doClick, so the handler runs once.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatePickTodayPlus1Click extends DebouncingOnClickListener {
    final FragmentDatePick fragment;
    final FragmentDatePick$$ViewBinder binder;

    DatePickTodayPlus1Click(FragmentDatePick$$ViewBinder fragmentDatePick$$ViewBinder, FragmentDatePick fragmentDatePick) {
        this.binder = fragmentDatePick$$ViewBinder;
        this.fragment = fragmentDatePick;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTodayPlus1();
    }
}
