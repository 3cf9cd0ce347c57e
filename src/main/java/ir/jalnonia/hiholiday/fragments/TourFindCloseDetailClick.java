/*
 * Forwards a click on the detail close control to the tour search fragment's onCloseDetailClick;
 * ButterKnife's debouncing base class drops rapid repeat taps before the first is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourFindCloseDetailClick extends DebouncingOnClickListener {
    final FragmentTourFind fragment;
    final FragmentTourFind$$ViewBinder binder;

    TourFindCloseDetailClick(FragmentTourFind$$ViewBinder fragmentTourFind$$ViewBinder, FragmentTourFind fragmentTourFind) {
        this.binder = fragmentTourFind$$ViewBinder;
        this.fragment = fragmentTourFind;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCloseDetailClick();
    }
}
