/*
 * Forwards a click on the retry control to the special-tours fragment's onTryAgain; ButterKnife's
 * debouncing base class drops repeat taps that arrive before the first click is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourSpecialTryAgainClick extends DebouncingOnClickListener {
    final FragmentTourSpecial fragment;
    final FragmentTourSpecial$$ViewBinder binder;

    TourSpecialTryAgainClick(FragmentTourSpecial$$ViewBinder fragmentTourSpecial$$ViewBinder, FragmentTourSpecial fragmentTourSpecial) {
        this.binder = fragmentTourSpecial$$ViewBinder;
        this.fragment = fragmentTourSpecial;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTryAgain();
    }
}
