/*
 * Hides the job opportunity fragment's info text when the list's scroll state changes; onScroll
 * does nothing.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;
import android.widget.AbsListView;

class JobOpportunityScrollHider implements AbsListView.OnScrollListener {
    final FragmentJobOpportunity fragment;

    JobOpportunityScrollHider(FragmentJobOpportunity fragmentJobOpportunity) {
        this.fragment = fragmentJobOpportunity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // This runs on every state change, including the return to idle, so scrolling alone never
        // shows the text again.
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    }
}
