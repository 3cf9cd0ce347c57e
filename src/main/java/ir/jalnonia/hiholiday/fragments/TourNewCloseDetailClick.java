/*
 * Forwards a click on the detail close control to the new-tours fragment's onCloseDetailClick;
 * ButterKnife's debouncing base class drops rapid repeat taps before the first is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourNewCloseDetailClick extends DebouncingOnClickListener {
    final FragmentTourNew fragment;
    final FragmentTourNew$$ViewBinder binder;

    TourNewCloseDetailClick(FragmentTourNew$$ViewBinder fragmentTourNew$$ViewBinder, FragmentTourNew fragmentTourNew) {
        this.binder = fragmentTourNew$$ViewBinder;
        this.fragment = fragmentTourNew;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCloseDetailClick();
    }
}
