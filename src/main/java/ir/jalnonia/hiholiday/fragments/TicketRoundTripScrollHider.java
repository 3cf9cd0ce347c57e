/*
 * Hides the round-trip fragment's goInfoText whenever the RecyclerView's scroll state changes,
 * reaching the fragment through the pager adapter that owns this listener.
 */
package ir.jalnonia.hiholiday.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TicketRoundTripScrollHider extends RecyclerView.OnScrollListener {
    final FragmentTicketRoundTrip.TicketPagerAdapter owner;

    TicketRoundTripScrollHider(FragmentTicketRoundTrip.TicketPagerAdapter ticketPagerAdapter) {
        this.owner = ticketPagerAdapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any new state, idle included, hides the text, so scrolling never makes it reappear.
        super.onScrollStateChanged(recyclerView, newState);
        // INVISIBLE, so the text keeps its layout space and nothing shifts.
        this.owner.fragment.goInfoText.setVisibility(View.INVISIBLE);
    }
}
