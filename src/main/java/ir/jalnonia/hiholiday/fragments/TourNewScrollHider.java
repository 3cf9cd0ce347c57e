/*
 * Hides the new-tours fragment's info text whenever the RecyclerView's scroll state changes,
 * calling the base method first.
 */
package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TourNewScrollHider extends RecyclerView.OnScrollListener {
    final FragmentTourNew fragment;

    TourNewScrollHider(FragmentTourNew fragmentTourNew) {
        this.fragment = fragmentTourNew;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Every state, idle included, hides it, so scrolling never shows the text again.
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    }
}
