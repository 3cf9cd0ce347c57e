/*
 * Hides the special-tours fragment's info text whenever the RecyclerView's scroll state changes,
 * after calling the base method.
 */
package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TourSpecialScrollHider extends RecyclerView.OnScrollListener {
    final FragmentTourSpecial fragment;

    TourSpecialScrollHider(FragmentTourSpecial fragmentTourSpecial) {
        this.fragment = fragmentTourSpecial;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Every state, idle included, hides it, so scrolling never brings the text back.
        this.fragment.mTxtInfo.setVisibility(View.INVISIBLE);
    }
}
