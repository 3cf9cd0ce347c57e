/*
 * Forwards a click on the retry control to the job seeker fragment's onTryAgain; ButterKnife's
 * debouncing base class drops repeat taps until the first click is handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobSeekerTryAgainClick extends DebouncingOnClickListener {
    final FragmentJobSeeker fragment;
    final FragmentJobSeeker$$ViewBinder binder;

    JobSeekerTryAgainClick(FragmentJobSeeker$$ViewBinder fragmentJobSeeker$$ViewBinder, FragmentJobSeeker fragmentJobSeeker) {
        this.binder = fragmentJobSeeker$$ViewBinder;
        this.fragment = fragmentJobSeeker;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTryAgain();
    }
}
