/*
 * Reads owner.fragment when the click happens rather than at construction, so the reload goes to
 * the adapter's current fragment. The clicked view itself is not used.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

/**
 * A click on the view reloads the departing flights through the adapter's fragment.
 */
class TicketRoundTripGoTryAgainClickListener implements View.OnClickListener {
    final FragmentTicketRoundTrip.TicketPagerAdapter owner;

    TicketRoundTripGoTryAgainClickListener(FragmentTicketRoundTrip.TicketPagerAdapter ticketPagerAdapter) {
        this.owner = ticketPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.owner.fragment.reloadGoFlights();
    }
}
