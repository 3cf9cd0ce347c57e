/*
 * Reads the fragment from the pager adapter at each click, so the call reaches whatever fragment
 * the adapter holds then. The clicked view itself is not used.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

/**
 * A click on the view hides the departing progress through the adapter's fragment.
 */
class TicketRoundTripGoCloseClickListener implements View.OnClickListener {
    final FragmentTicketRoundTrip.TicketPagerAdapter owner;

    TicketRoundTripGoCloseClickListener(FragmentTicketRoundTrip.TicketPagerAdapter ticketPagerAdapter) {
        this.owner = ticketPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.owner.fragment.hideGoProgress();
    }
}
