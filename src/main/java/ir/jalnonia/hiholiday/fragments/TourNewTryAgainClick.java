/*
 * Forwards a click on the retry control to the new-tours fragment's onTryAgain; ButterKnife's
 * debouncing base class drops repeat taps arriving before the first click is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourNewTryAgainClick extends DebouncingOnClickListener {
    final FragmentTourNew fragment;
    final FragmentTourNew$$ViewBinder binder;

    TourNewTryAgainClick(FragmentTourNew$$ViewBinder fragmentTourNew$$ViewBinder, FragmentTourNew fragmentTourNew) {
        this.binder = fragmentTourNew$$ViewBinder;
        this.fragment = fragmentTourNew;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTryAgain();
    }
}
