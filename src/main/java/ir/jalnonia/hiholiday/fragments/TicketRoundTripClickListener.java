package ir.jalnonia.hiholiday.fragments;

import android.view.View;

/**
 * Reaches the fragment through the pager adapter; every tap reloads the return flights.
 */
class TicketRoundTripClickListener implements View.OnClickListener {
  final FragmentTicketRoundTrip.TicketPagerAdapter holder;

  TicketRoundTripClickListener(FragmentTicketRoundTrip.TicketPagerAdapter holder) {
    this.holder = holder;
  }

  @Override 
  public void onClick(View view) {
    holder.fragment.reloadReturnFlights();
  }
}
