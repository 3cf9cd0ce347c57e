/*
 * Hides the info text of FragmentTourIntExt whenever the RecyclerView's scroll state changes,
 * after calling the base method.
 */
package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TourIntExtScrollHider extends RecyclerView.OnScrollListener {
    final FragmentTourIntExt fragment;

    TourIntExtScrollHider(FragmentTourIntExt fragmentTourIntExt) {
        this.fragment = fragmentTourIntExt;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Every state, idle included, hides it, so scrolling never brings the text back.
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    }
}
