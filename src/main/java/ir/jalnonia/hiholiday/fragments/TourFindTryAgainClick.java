/*
 * Forwards a click on the retry control to the tour search fragment's onTryAgain; ButterKnife's
 * debouncing base class drops repeat taps that arrive before the first click is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourFindTryAgainClick extends DebouncingOnClickListener {
    final FragmentTourFind fragment;
    final FragmentTourFind$$ViewBinder binder;

    TourFindTryAgainClick(FragmentTourFind$$ViewBinder fragmentTourFind$$ViewBinder, FragmentTourFind fragmentTourFind) {
        this.binder = fragmentTourFind$$ViewBinder;
        this.fragment = fragmentTourFind;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTryAgain();
    }
}
