/*
 * Forwards a click on the retry control to the job opportunity fragment's onTryAgain;
 * ButterKnife's debouncing base class ignores repeat clicks arriving before the first has been
 * handled.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobOpportunityTryAgainClick extends DebouncingOnClickListener {
    final FragmentJobOpportunity fragment;
    final FragmentJobOpportunity$$ViewBinder binder;

    JobOpportunityTryAgainClick(FragmentJobOpportunity$$ViewBinder fragmentJobOpportunity$$ViewBinder, FragmentJobOpportunity fragmentJobOpportunity) {
        this.binder = fragmentJobOpportunity$$ViewBinder;
        this.fragment = fragmentJobOpportunity;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTryAgain();
    }
}
