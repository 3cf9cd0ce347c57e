/*
 * Makes a click on the attached view call loadMore on the FragmentTicketPeriod it holds.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

class TicketPeriodClickListener implements View.OnClickListener {
  final FragmentTicketPeriod fragment;

  TicketPeriodClickListener(FragmentTicketPeriod fragment) {
    this.fragment = fragment;
  }

  @Override 
  public void onClick(View view) {
    fragment.loadMore();
  }
}
