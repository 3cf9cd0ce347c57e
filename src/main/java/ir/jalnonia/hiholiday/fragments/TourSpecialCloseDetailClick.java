/*
 * Forwards a click on the detail close control to the special-tours fragment's onCloseDetailClick;
 * ButterKnife's debouncing base class drops rapid repeat taps that arrive before the first one is
 * handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourSpecialCloseDetailClick extends DebouncingOnClickListener {
    final FragmentTourSpecial fragment;
    final FragmentTourSpecial$$ViewBinder binder;

    TourSpecialCloseDetailClick(FragmentTourSpecial$$ViewBinder fragmentTourSpecial$$ViewBinder, FragmentTourSpecial fragmentTourSpecial) {
        this.binder = fragmentTourSpecial$$ViewBinder;
        this.fragment = fragmentTourSpecial;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCloseDetailClick();
    }
}
