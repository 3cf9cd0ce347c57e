/*
 * Forwards a click on the retry control to the onTryAgain of FragmentTourIntExt; ButterKnife's
 * debouncing base class drops repeat taps that arrive before the first click is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourIntExtTryAgainClick extends DebouncingOnClickListener {
    final FragmentTourIntExt fragment;
    final FragmentTourIntExt$$ViewBinder binder;

    TourIntExtTryAgainClick(FragmentTourIntExt$$ViewBinder fragmentTourIntExt$$ViewBinder, FragmentTourIntExt fragmentTourIntExt) {
        this.binder = fragmentTourIntExt$$ViewBinder;
        this.fragment = fragmentTourIntExt;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTryAgain();
    }
}
