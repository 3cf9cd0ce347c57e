/*
 * Forwards a click on the detail close control to the onCloseDetailClick of FragmentTourIntExt;
 * ButterKnife's debouncing base class drops rapid repeat taps arriving before the first is
 * handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourIntExtCloseDetailClick extends DebouncingOnClickListener {
    final FragmentTourIntExt fragment;
    final FragmentTourIntExt$$ViewBinder binder;

    TourIntExtCloseDetailClick(FragmentTourIntExt$$ViewBinder fragmentTourIntExt$$ViewBinder, FragmentTourIntExt fragmentTourIntExt) {
        this.binder = fragmentTourIntExt$$ViewBinder;
        this.fragment = fragmentTourIntExt;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCloseDetailClick();
    }
}
