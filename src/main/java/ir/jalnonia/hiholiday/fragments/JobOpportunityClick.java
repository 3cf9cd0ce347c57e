package ir.jalnonia.hiholiday.fragments;

import android.view.View;

/**
 * A click on the view loads the next page of the list.
 */
class JobOpportunityClick implements View.OnClickListener {
    final FragmentJobOpportunity fragment;

    JobOpportunityClick(FragmentJobOpportunity fragmentJobOpportunity) {
        this.fragment = fragmentJobOpportunity;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadMore();
    }
}
