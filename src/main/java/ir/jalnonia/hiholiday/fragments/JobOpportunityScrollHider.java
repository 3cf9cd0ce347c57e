package ir.jalnonia.hiholiday.fragments;

import android.view.View;
import android.widget.AbsListView;

/**
 * onScroll stays empty, so only scroll state changes hide mTxtInfo, not each position update.
 */
class JobOpportunityScrollHider implements AbsListView.OnScrollListener {
    final FragmentJobOpportunity fragment;

    JobOpportunityScrollHider(FragmentJobOpportunity fragmentJobOpportunity) {
        this.fragment = fragmentJobOpportunity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    }
}
