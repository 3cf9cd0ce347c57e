/*
 * holder.fragment is looked up on every tap rather than stored, so the tap follows whichever
 * fragment the adapter holds at that moment. The clicked view is ignored.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

/**
 * Reaches the fragment through the pager adapter; every tap hides the return progress.
 */
class TicketRoundTripReturnCloseClickListener implements View.OnClickListener {
  final FragmentTicketRoundTrip.TicketPagerAdapter holder;

  TicketRoundTripReturnCloseClickListener(FragmentTicketRoundTrip.TicketPagerAdapter holder) {
    this.holder = holder;
  }

  @Override 
  public void onClick(View view) {
    holder.fragment.hideReturnProgress();
  }
}
