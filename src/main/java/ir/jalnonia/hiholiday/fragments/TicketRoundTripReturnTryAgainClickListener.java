/*
 * Bridges a tap on a view to the round-trip fragment's reload of its return flights.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

/**
 * Reaches the fragment through the pager adapter; every tap reloads the return flights.
 */
class TicketRoundTripReturnTryAgainClickListener implements View.OnClickListener {
  final FragmentTicketRoundTrip.TicketPagerAdapter holder;

  TicketRoundTripReturnTryAgainClickListener(FragmentTicketRoundTrip.TicketPagerAdapter holder) {
    this.holder = holder;
  }

  @Override 
  public void onClick(View view) {
    // The adapter's fragment field is read on every tap, so whichever fragment it holds at that
    // moment gets the reload.
    holder.fragment.reloadReturnFlights();
  }
}
